package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zx.common.widget.CommonWebView;
import com.zx.mj.wztt.R;

/**
 * Holds the views of layout qzz_fragment_task_ad_web so callers look them up only once. Every
 * field is non-null once bind returns.
 */
public final class QzzFragmentTaskAdWebBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView qzzTaskAdWebBack;

  @NonNull
  public final ImageView qzzTaskAdWebClose;

  @NonNull
  public final ProgressBar qzzTaskAdWebProgress;

  @NonNull
  public final TextView qzzTaskAdWebTips;

  @NonNull
  public final ImageView qzzTaskAdWebTipsClose;

  @NonNull
  public final LinearLayout qzzTaskAdWebTipsLayout;

  @NonNull
  public final TextView qzzTaskAdWebTitle;

  @NonNull
  public final RelativeLayout qzzTaskAdWebTop;

  @NonNull
  public final CommonWebView qzzTaskAdWebview;

  public QzzFragmentTaskAdWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView qzzTaskAdWebBack, @NonNull ImageView qzzTaskAdWebClose,
      @NonNull ProgressBar qzzTaskAdWebProgress, @NonNull TextView qzzTaskAdWebTips,
      @NonNull ImageView qzzTaskAdWebTipsClose, @NonNull LinearLayout qzzTaskAdWebTipsLayout,
      @NonNull TextView qzzTaskAdWebTitle, @NonNull RelativeLayout qzzTaskAdWebTop,
      @NonNull CommonWebView qzzTaskAdWebview) {
    this.rootView = rootView;
    this.qzzTaskAdWebBack = qzzTaskAdWebBack;
    this.qzzTaskAdWebClose = qzzTaskAdWebClose;
    this.qzzTaskAdWebProgress = qzzTaskAdWebProgress;
    this.qzzTaskAdWebTips = qzzTaskAdWebTips;
    this.qzzTaskAdWebTipsClose = qzzTaskAdWebTipsClose;
    this.qzzTaskAdWebTipsLayout = qzzTaskAdWebTipsLayout;
    this.qzzTaskAdWebTitle = qzzTaskAdWebTitle;
    this.qzzTaskAdWebTop = qzzTaskAdWebTop;
    this.qzzTaskAdWebview = qzzTaskAdWebview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so layout parameters on the root element are not resolved against any
   * container. The caller supplies them when it adds the view.
   */
  @NonNull
  public static QzzFragmentTaskAdWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentTaskAdWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached, so bind runs on this root itself. A non-null parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.qzz_fragment_task_ad_web, parent, false);
    // A true attachToParent with a null parent throws NullPointerException on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentTaskAdWebBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // Views are checked in field order, and id holds the last one tried. The exception therefore
    // names the first missing view, even when several are absent.
    missingId: {
      id = R.id.qzz_task_ad_web_back;
      ImageView qzzTaskAdWebBack = rootView.findViewById(id);
      if (qzzTaskAdWebBack == null) {
        break missingId;
      }

      id = R.id.qzz_task_ad_web_close;
      ImageView qzzTaskAdWebClose = rootView.findViewById(id);
      if (qzzTaskAdWebClose == null) {
        break missingId;
      }

      id = R.id.qzz_task_ad_web_progress;
      ProgressBar qzzTaskAdWebProgress = rootView.findViewById(id);
      if (qzzTaskAdWebProgress == null) {
        break missingId;
      }

      id = R.id.qzz_task_ad_web_tips;
      TextView qzzTaskAdWebTips = rootView.findViewById(id);
      if (qzzTaskAdWebTips == null) {
        break missingId;
      }

      id = R.id.qzz_task_ad_web_tips_close;
      ImageView qzzTaskAdWebTipsClose = rootView.findViewById(id);
      if (qzzTaskAdWebTipsClose == null) {
        break missingId;
      }

      id = R.id.qzz_task_ad_web_tips_layout;
      LinearLayout qzzTaskAdWebTipsLayout = rootView.findViewById(id);
      if (qzzTaskAdWebTipsLayout == null) {
        break missingId;
      }

      id = R.id.qzz_task_ad_web_title;
      TextView qzzTaskAdWebTitle = rootView.findViewById(id);
      if (qzzTaskAdWebTitle == null) {
        break missingId;
      }

      id = R.id.qzz_task_ad_web_top;
      RelativeLayout qzzTaskAdWebTop = rootView.findViewById(id);
      if (qzzTaskAdWebTop == null) {
        break missingId;
      }

      id = R.id.qzz_task_ad_webview;
      CommonWebView qzzTaskAdWebview = rootView.findViewById(id);
      if (qzzTaskAdWebview == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, after every child
      // lookup has passed.
      return new QzzFragmentTaskAdWebBinding((ConstraintLayout) rootView, qzzTaskAdWebBack,
          qzzTaskAdWebClose, qzzTaskAdWebProgress, qzzTaskAdWebTips, qzzTaskAdWebTipsClose,
          qzzTaskAdWebTipsLayout, qzzTaskAdWebTitle, qzzTaskAdWebTop, qzzTaskAdWebview);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
