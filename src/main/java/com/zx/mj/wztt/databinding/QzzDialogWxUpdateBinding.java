/*
 * Binds the WeChat id edit field, the notice text and the confirm and guide buttons of the update
 * dialog layout. inflate builds the tree and calls bind, which looks up four ids in order. It
 * throws a NullPointerException with the resource name of the first id absent. Otherwise the views
 * go into a new binding with the LinearLayout root.
 */
package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.mj.wztt.R;

/**
 * Views of R.layout.qzz_dialog_wx_update, the dialog that sets the WeChat id.
 */
public final class QzzDialogWxUpdateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView guideButton;

  @NonNull
  public final TextView qzzDialogWxUpdateNotice;

  @NonNull
  public final EditText wxEdit;

  public QzzDialogWxUpdateBinding(@NonNull LinearLayout rootView, @NonNull TextView confirmButton, @NonNull TextView guideButton, @NonNull TextView qzzDialogWxUpdateNotice, @NonNull EditText wxEdit) {
    this.rootView = rootView;
    this.confirmButton = confirmButton;
    this.guideButton = guideButton;
    this.qzzDialogWxUpdateNotice = qzzDialogWxUpdateNotice;
    this.wxEdit = wxEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzDialogWxUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned detached, with no parent for its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzDialogWxUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is manual, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.qzz_dialog_wx_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzDialogWxUpdateBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves id on the failed lookup. If confirm_button, guide_button and the notice are
    // found but wx_edit is not, the message names wx_edit.
    missingId: {
      id = R.id.confirm_button;
      TextView confirmButton = rootView.findViewById(id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.guide_button;
      TextView guideButton = rootView.findViewById(id);
      if (guideButton == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_wx_update_notice;
      TextView qzzDialogWxUpdateNotice = rootView.findViewById(id);
      if (qzzDialogWxUpdateNotice == null) {
        break missingId;
      }

      id = R.id.wx_edit;
      // findViewById infers the EditText type here, so a view of another class under this id
      // throws ClassCastException on assignment.
      EditText wxEdit = rootView.findViewById(id);
      if (wxEdit == null) {
        break missingId;
      }

      return new QzzDialogWxUpdateBinding((LinearLayout) rootView, confirmButton, guideButton, qzzDialogWxUpdateNotice, wxEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
