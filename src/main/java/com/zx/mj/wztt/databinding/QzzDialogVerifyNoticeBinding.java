package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zx.mj.wztt.R;

/**
 * Typed references to the six TextViews of R.layout.qzz_dialog_verify_notice. All of them are
 * required by bind().
 */
public final class QzzDialogVerifyNoticeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView confirmButton;

  @NonNull
  public final TextView desc1Text;

  @NonNull
  public final TextView qzzDialogVerifyNoticeDesc2;

  @NonNull
  public final TextView ruleText;

  @NonNull
  public final TextView selectText;

  @NonNull
  public final TextView titleText;

  public QzzDialogVerifyNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView qzzDialogVerifyNoticeBtn, @NonNull TextView qzzDialogVerifyNoticeDesc1,
      @NonNull TextView qzzDialogVerifyNoticeDesc2, @NonNull TextView qzzDialogVerifyNoticeRule,
      @NonNull TextView qzzDialogVerifyNoticeSelect, @NonNull TextView qzzDialogVerifyNoticeTitle) {
    this.rootView = rootView;
    this.confirmButton = qzzDialogVerifyNoticeBtn;
    this.desc1Text = qzzDialogVerifyNoticeDesc1;
    this.qzzDialogVerifyNoticeDesc2 = qzzDialogVerifyNoticeDesc2;
    this.ruleText = qzzDialogVerifyNoticeRule;
    this.selectText = qzzDialogVerifyNoticeSelect;
    this.titleText = qzzDialogVerifyNoticeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzDialogVerifyNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzDialogVerifyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies LayoutParams only. Attaching happens manually below, so the returned
    // root is always the layout's own.
    View root = inflater.inflate(R.layout.qzz_dialog_verify_notice, parent, false);
    // Calling this with attachToParent true and a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzDialogVerifyNoticeBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block at the first one missing.
    int id;
    missingId: {
      // Each lookup first records its id. The first null ends the block with id naming that view,
      // so later views are never searched.
      id = R.id.qzz_dialog_verify_notice_btn;
      TextView qzzDialogVerifyNoticeBtn = rootView.findViewById(id);
      if (qzzDialogVerifyNoticeBtn == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_verify_notice_desc1;
      TextView qzzDialogVerifyNoticeDesc1 = rootView.findViewById(id);
      if (qzzDialogVerifyNoticeDesc1 == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_verify_notice_desc2;
      TextView qzzDialogVerifyNoticeDesc2 = rootView.findViewById(id);
      if (qzzDialogVerifyNoticeDesc2 == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_verify_notice_rule;
      TextView qzzDialogVerifyNoticeRule = rootView.findViewById(id);
      if (qzzDialogVerifyNoticeRule == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_verify_notice_select;
      TextView qzzDialogVerifyNoticeSelect = rootView.findViewById(id);
      if (qzzDialogVerifyNoticeSelect == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_verify_notice_title;
      TextView qzzDialogVerifyNoticeTitle = rootView.findViewById(id);
      if (qzzDialogVerifyNoticeTitle == null) {
        break missingId;
      }

      // Only reached when all six views are present. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new QzzDialogVerifyNoticeBinding((ConstraintLayout) rootView, qzzDialogVerifyNoticeBtn,
          qzzDialogVerifyNoticeDesc1, qzzDialogVerifyNoticeDesc2, qzzDialogVerifyNoticeRule,
          qzzDialogVerifyNoticeSelect, qzzDialogVerifyNoticeTitle);
    }
    // The message carries the full resource name of the first missing id, for example
    // "package:id/entry".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
