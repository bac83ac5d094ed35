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
import com.valvozo.business.view.title.LeftBackCenterTextTitleView;
import com.zx.mj.wztt.R;

/**
 * Holds the views of the qzz_fragment_pay_success layout. Each field is looked up once in bind and
 * never reassigned.
 */
public final class QzzFragmentPaySuccessBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView btn;

  @NonNull
  public final TextView content;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView money;

  @NonNull
  public final LeftBackCenterTextTitleView title;

  public QzzFragmentPaySuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView btn, @NonNull TextView content, @NonNull View divider,
      @NonNull ImageView icon, @NonNull TextView money, @NonNull LeftBackCenterTextTitleView title) {
    this.rootView = rootView;
    this.btn = btn;
    this.content = content;
    this.divider = divider;
    this.icon = icon;
    this.money = money;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root the parent's layout params without attaching it.
    // Attaching is left to the next step, so it happens at most once.
    View root = inflater.inflate(R.layout.qzz_fragment_pay_success, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentPaySuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.qzz_pay_success_btn;
      SuperTextView btn = rootView.findViewById(id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.qzz_pay_success_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The divider field reads the id spelled qzz_pay_success_devider. The layout must keep that
      // exact name.
      id = R.id.qzz_pay_success_devider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.qzz_pay_success_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.qzz_pay_success_money;
      TextView money = rootView.findViewById(id);
      if (money == null) {
        break missingId;
      }

      id = R.id.qzz_pay_success_title;
      LeftBackCenterTextTitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new QzzFragmentPaySuccessBinding((ConstraintLayout) rootView, btn, content, divider,
          icon, money, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
