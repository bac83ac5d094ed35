package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.zx.mj.wztt.R;

/**
 * Binding for qzz_dialog_common_bottom_btn_2. QzzDialogInvitecodeComfirmBinding binds its include
 * of this layout through this class.
 */
public final class QzzDialogCommonBottomBtn2Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView qzzDialogCommonBtnConfirm;

  @NonNull
  public final SuperTextView qzzDialogCommonBtnQuite;

  public QzzDialogCommonBottomBtn2Binding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView qzzDialogCommonBtnConfirm, @NonNull SuperTextView qzzDialogCommonBtnQuite) {
    this.rootView = rootView;
    this.qzzDialogCommonBtnConfirm = qzzDialogCommonBtnConfirm;
    this.qzzDialogCommonBtnQuite = qzzDialogCommonBtnQuite;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzDialogCommonBottomBtn2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzDialogCommonBottomBtn2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.qzz_dialog_common_bottom_btn_2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzDialogCommonBottomBtn2Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The one-button binding uses this same confirm id. Each binding searches only under its own
      // root, so the two never mix.
      id = R.id.qzz_dialog_common_btn_confirm;
      SuperTextView qzzDialogCommonBtnConfirm = rootView.findViewById(id);
      if (qzzDialogCommonBtnConfirm == null) {
        break missingId;
      }

      // This is checked after confirm, so if both views are missing the message names
      // qzz_dialog_common_btn_confirm.
      id = R.id.qzz_dialog_common_btn_quite;
      SuperTextView qzzDialogCommonBtnQuite = rootView.findViewById(id);
      if (qzzDialogCommonBtnQuite == null) {
        break missingId;
      }

      return new QzzDialogCommonBottomBtn2Binding((ConstraintLayout) rootView,
          qzzDialogCommonBtnConfirm, qzzDialogCommonBtnQuite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
