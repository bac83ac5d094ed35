package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.zx.mj.wztt.R;

/**
 * Holds the root and ten child views of qzz_dialog_alipay_editor_new, all required. bind sets each
 * field once, and none is ever null.
 */
public final class QzzDialogAlipayEditorNewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final View qzzDialogAlipayAccountDevider1;

  @NonNull
  public final View qzzDialogAlipayAccountDevider2;

  @NonNull
  public final EditText qzzDialogAlipayAccountEditor;

  @NonNull
  public final EditText qzzDialogAlipayCodeEditor;

  @NonNull
  public final SuperTextView qzzDialogAlipayConfirm;

  @NonNull
  public final SuperTextView qzzDialogAlipayGetCode;

  @NonNull
  public final TextView qzzDialogAlipayMobile;

  @NonNull
  public final TextView qzzQzzDialogAlipayAccountTitle;

  @NonNull
  public final TextView qzzQzzDialogAlipayName;

  @NonNull
  public final TextView qzzQzzDialogAlipayNameTitle;

  /**
   * Stores the references as given, with no lookup or check. A caller other than bind must pass
   * real views of the right layout.
   */
  public QzzDialogAlipayEditorNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View qzzDialogAlipayAccountDevider1, @NonNull View qzzDialogAlipayAccountDevider2,
      @NonNull EditText qzzDialogAlipayAccountEditor, @NonNull EditText qzzDialogAlipayCodeEditor,
      @NonNull SuperTextView qzzDialogAlipayConfirm, @NonNull SuperTextView qzzDialogAlipayGetCode,
      @NonNull TextView qzzDialogAlipayMobile, @NonNull TextView qzzQzzDialogAlipayAccountTitle,
      @NonNull TextView qzzQzzDialogAlipayName, @NonNull TextView qzzQzzDialogAlipayNameTitle) {
    this.rootView = rootView;
    this.qzzDialogAlipayAccountDevider1 = qzzDialogAlipayAccountDevider1;
    this.qzzDialogAlipayAccountDevider2 = qzzDialogAlipayAccountDevider2;
    this.qzzDialogAlipayAccountEditor = qzzDialogAlipayAccountEditor;
    this.qzzDialogAlipayCodeEditor = qzzDialogAlipayCodeEditor;
    this.qzzDialogAlipayConfirm = qzzDialogAlipayConfirm;
    this.qzzDialogAlipayGetCode = qzzDialogAlipayGetCode;
    this.qzzDialogAlipayMobile = qzzDialogAlipayMobile;
    this.qzzQzzDialogAlipayAccountTitle = qzzQzzDialogAlipayAccountTitle;
    this.qzzQzzDialogAlipayName = qzzQzzDialogAlipayName;
    this.qzzQzzDialogAlipayNameTitle = qzzQzzDialogAlipayNameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzDialogAlipayEditorNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout attributes on the root element have no container to be resolved
    // against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzDialogAlipayEditorNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attach false still resolves the root's layout attributes, and
    // adding happens separately. If attachToParent is true and parent is null, this throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.qzz_dialog_alipay_editor_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzDialogAlipayEditorNewBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order and stop at the first id that is not found, and id still holds
    // that value. For example, if both dividers are missing, the message names
    // qzz_dialog_alipay_account_devider_1.
    missingId: {
      id = R.id.qzz_dialog_alipay_account_devider_1;
      View qzzDialogAlipayAccountDevider1 = rootView.findViewById(id);
      if (qzzDialogAlipayAccountDevider1 == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_alipay_account_devider_2;
      View qzzDialogAlipayAccountDevider2 = rootView.findViewById(id);
      if (qzzDialogAlipayAccountDevider2 == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_alipay_account_editor;
      EditText qzzDialogAlipayAccountEditor = rootView.findViewById(id);
      if (qzzDialogAlipayAccountEditor == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_alipay_code_editor;
      EditText qzzDialogAlipayCodeEditor = rootView.findViewById(id);
      if (qzzDialogAlipayCodeEditor == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_alipay_confirm;
      SuperTextView qzzDialogAlipayConfirm = rootView.findViewById(id);
      if (qzzDialogAlipayConfirm == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_alipay_get_code;
      SuperTextView qzzDialogAlipayGetCode = rootView.findViewById(id);
      if (qzzDialogAlipayGetCode == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_alipay_mobile;
      TextView qzzDialogAlipayMobile = rootView.findViewById(id);
      if (qzzDialogAlipayMobile == null) {
        break missingId;
      }

      id = R.id.qzz_qzz_dialog_alipay_account_title;
      TextView qzzQzzDialogAlipayAccountTitle = rootView.findViewById(id);
      if (qzzQzzDialogAlipayAccountTitle == null) {
        break missingId;
      }

      id = R.id.qzz_qzz_dialog_alipay_name;
      TextView qzzQzzDialogAlipayName = rootView.findViewById(id);
      if (qzzQzzDialogAlipayName == null) {
        break missingId;
      }

      id = R.id.qzz_qzz_dialog_alipay_name_title;
      TextView qzzQzzDialogAlipayNameTitle = rootView.findViewById(id);
      if (qzzQzzDialogAlipayNameTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a different root type throws ClassCastException.
      return new QzzDialogAlipayEditorNewBinding((ConstraintLayout) rootView,
          qzzDialogAlipayAccountDevider1, qzzDialogAlipayAccountDevider2,
          qzzDialogAlipayAccountEditor, qzzDialogAlipayCodeEditor, qzzDialogAlipayConfirm,
          qzzDialogAlipayGetCode, qzzDialogAlipayMobile, qzzQzzDialogAlipayAccountTitle,
          qzzQzzDialogAlipayName, qzzQzzDialogAlipayNameTitle);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
