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
 * Binding for qzz_dialog_common_bottom_btn_1. QzzDialogIdVerifyBinding binds its include of this
 * layout through this class.
 */
public final class QzzDialogCommonBottomBtn1Binding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView qzzDialogCommonBtnConfirm;

  public QzzDialogCommonBottomBtn1Binding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView qzzDialogCommonBtnConfirm) {
    this.rootView = rootView;
    this.qzzDialogCommonBtnConfirm = qzzDialogCommonBtnConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzDialogCommonBottomBtn1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzDialogCommonBottomBtn1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qzz_dialog_common_bottom_btn_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzDialogCommonBottomBtn1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only required view. If it is absent, id already holds its value, so the
      // message names it.
      id = R.id.qzz_dialog_common_btn_confirm;
      SuperTextView qzzDialogCommonBtnConfirm = rootView.findViewById(id);
      if (qzzDialogCommonBtnConfirm == null) {
        break missingId;
      }

      // bind must receive the layout root itself. If that root is not a ConstraintLayout, this
      // throws ClassCastException.
      return new QzzDialogCommonBottomBtn1Binding((ConstraintLayout) rootView,
          qzzDialogCommonBtnConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
