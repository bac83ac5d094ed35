package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.zx.mj.wztt.R;

/**
 * Typed references to the three views of R.layout.qzz_dialog_upgrade_success. Missing any of them
 * makes bind() throw.
 */
public final class QzzDialogUpgradeSuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView qzzDialogUpgradeSuccessBtn;

  @NonNull
  public final TextView qzzDialogUpgradeSuccessContent;

  @NonNull
  public final ImageView qzzDialogUpgradeSuccessImg;

  public QzzDialogUpgradeSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView qzzDialogUpgradeSuccessBtn,
      @NonNull TextView qzzDialogUpgradeSuccessContent, @NonNull ImageView qzzDialogUpgradeSuccessImg) {
    this.rootView = rootView;
    this.qzzDialogUpgradeSuccessBtn = qzzDialogUpgradeSuccessBtn;
    this.qzzDialogUpgradeSuccessContent = qzzDialogUpgradeSuccessContent;
    this.qzzDialogUpgradeSuccessImg = qzzDialogUpgradeSuccessImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzDialogUpgradeSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzDialogUpgradeSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against the parent for LayoutParams but returns the layout root, which bind()
    // requires.
    View root = inflater.inflate(R.layout.qzz_dialog_upgrade_success, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzDialogUpgradeSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block at the first one missing.
    int id;
    missingId: {
      // id always names the view being sought, so a break reports the right one.
      id = R.id.qzz_dialog_upgrade_success_btn;
      SuperTextView qzzDialogUpgradeSuccessBtn = rootView.findViewById(id);
      if (qzzDialogUpgradeSuccessBtn == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_upgrade_success_content;
      TextView qzzDialogUpgradeSuccessContent = rootView.findViewById(id);
      if (qzzDialogUpgradeSuccessContent == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_upgrade_success_img;
      ImageView qzzDialogUpgradeSuccessImg = rootView.findViewById(id);
      if (qzzDialogUpgradeSuccessImg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new QzzDialogUpgradeSuccessBinding((ConstraintLayout) rootView,
          qzzDialogUpgradeSuccessBtn, qzzDialogUpgradeSuccessContent, qzzDialogUpgradeSuccessImg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
