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
 * Binds the pay failed screen: two SuperTextView buttons, content text, a divider view, an icon
 * and a title bar.
 */
public final class QzzFragmentPayFailedBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final SuperTextView backBtn;

  @NonNull
  public final TextView content;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SuperTextView retryBtn;

  @NonNull
  public final LeftBackCenterTextTitleView title;

  public QzzFragmentPayFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView backBtn, @NonNull TextView content, @NonNull View divider,
      @NonNull ImageView icon, @NonNull SuperTextView retryBtn,
      @NonNull LeftBackCenterTextTitleView title) {
    this.root = rootView;
    this.backBtn = backBtn;
    this.content = content;
    this.divider = divider;
    this.icon = icon;
    this.retryBtn = retryBtn;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QzzFragmentPayFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentPayFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens only through the flag below, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.qzz_fragment_pay_failed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentPayFailedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qzz_pay_failed_back_btn;
      SuperTextView backBtn = rootView.findViewById(id);
      if (backBtn == null) {
        break missingId;
      }

      id = R.id.qzz_pay_failed_content;
      TextView content = rootView.findViewById(id);
      if (content == null) {
        break missingId;
      }

      // The id is spelled devider while the field is divider, so a search for one spelling misses
      // the other.
      id = R.id.qzz_pay_failed_devider;
      // Typed as plain View, so the divider may be any view class.
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.qzz_pay_failed_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.qzz_pay_failed_retry_btn;
      SuperTextView retryBtn = rootView.findViewById(id);
      if (retryBtn == null) {
        break missingId;
      }

      id = R.id.qzz_pay_failed_title;
      LeftBackCenterTextTitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Constructor argument order must follow field order. The root must be a ConstraintLayout,
      // or the cast throws.
      return new QzzFragmentPayFailedBinding((ConstraintLayout) rootView, backBtn, content, divider,
          icon, retryBtn, title);
    }
    // Names the first missing view in lookup order. Views after it were not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
