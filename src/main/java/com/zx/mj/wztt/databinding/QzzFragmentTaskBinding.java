package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.zx.mj.wztt.R;

/**
 * Holds the views of layout qzz_fragment_task, whose root must be a RelativeLayout. qzzTaskWebview
 * is typed only as a FrameLayout.
 */
public final class QzzFragmentTaskBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final SuperTextView qzzTaskBtn;

  @NonNull
  public final TextView qzzTaskDesc;

  @NonNull
  public final ImageView qzzTaskImg;

  @NonNull
  public final ConstraintLayout qzzTaskLayout;

  @NonNull
  public final TextView qzzTaskTitle;

  @NonNull
  public final FrameLayout qzzTaskWebview;

  public QzzFragmentTaskBinding(@NonNull RelativeLayout rootView, @NonNull SuperTextView qzzTaskBtn,
      @NonNull TextView qzzTaskDesc, @NonNull ImageView qzzTaskImg,
      @NonNull ConstraintLayout qzzTaskLayout, @NonNull TextView qzzTaskTitle,
      @NonNull FrameLayout qzzTaskWebview) {
    this.rootView = rootView;
    this.qzzTaskBtn = qzzTaskBtn;
    this.qzzTaskDesc = qzzTaskDesc;
    this.qzzTaskImg = qzzTaskImg;
    this.qzzTaskLayout = qzzTaskLayout;
    this.qzzTaskTitle = qzzTaskTitle;
    this.qzzTaskWebview = qzzTaskWebview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used here only for layout parameters. Attaching is done separately below, so
    // the returned binding always wraps this root.
    View root = inflater.inflate(R.layout.qzz_fragment_task, parent, false);
    // Passing true with a null parent fails with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentTaskBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // The first null lookup leaves the block with id still set to that view's id, and the message
    // reports it.
    missingId: {
      id = R.id.qzz_task_btn;
      SuperTextView qzzTaskBtn = rootView.findViewById(id);
      if (qzzTaskBtn == null) {
        break missingId;
      }

      id = R.id.qzz_task_desc;
      TextView qzzTaskDesc = rootView.findViewById(id);
      if (qzzTaskDesc == null) {
        break missingId;
      }

      id = R.id.qzz_task_img;
      ImageView qzzTaskImg = rootView.findViewById(id);
      if (qzzTaskImg == null) {
        break missingId;
      }

      id = R.id.qzz_task_layout;
      ConstraintLayout qzzTaskLayout = rootView.findViewById(id);
      if (qzzTaskLayout == null) {
        break missingId;
      }

      id = R.id.qzz_task_title;
      TextView qzzTaskTitle = rootView.findViewById(id);
      if (qzzTaskTitle == null) {
        break missingId;
      }

      id = R.id.qzz_task_webview;
      FrameLayout qzzTaskWebview = rootView.findViewById(id);
      if (qzzTaskWebview == null) {
        break missingId;
      }

      // If the root is not a RelativeLayout, this cast throws ClassCastException.
      return new QzzFragmentTaskBinding((RelativeLayout) rootView, qzzTaskBtn, qzzTaskDesc,
          qzzTaskImg, qzzTaskLayout, qzzTaskTitle, qzzTaskWebview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
