package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.zx.common.view.DownloadProgressBar;
import com.zx.mj.wztt.R;

/**
 * Typed references to the six views of R.layout.qzz_dialog_update, including the
 * DownloadProgressBar. All six are required.
 */
public final class QzzDialogUpdateBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Space qzzDialogUpdateBottom;

  @NonNull
  public final SuperTextView qzzDialogUpdateConfirmBtn;

  @NonNull
  public final TextView qzzDialogUpdateDesc;

  @NonNull
  public final ImageView qzzDialogUpdateHeader;

  @NonNull
  public final DownloadProgressBar qzzDialogUpdateProgress;

  @NonNull
  public final TextView qzzDialogUpdateTitle;

  public QzzDialogUpdateBinding(@NonNull ConstraintLayout rootView,
      @NonNull Space qzzDialogUpdateBottom, @NonNull SuperTextView qzzDialogUpdateConfirmBtn,
      @NonNull TextView qzzDialogUpdateDesc, @NonNull ImageView qzzDialogUpdateHeader,
      @NonNull DownloadProgressBar qzzDialogUpdateProgress, @NonNull TextView qzzDialogUpdateTitle) {
    this.rootView = rootView;
    this.qzzDialogUpdateBottom = qzzDialogUpdateBottom;
    this.qzzDialogUpdateConfirmBtn = qzzDialogUpdateConfirmBtn;
    this.qzzDialogUpdateDesc = qzzDialogUpdateDesc;
    this.qzzDialogUpdateHeader = qzzDialogUpdateHeader;
    this.qzzDialogUpdateProgress = qzzDialogUpdateProgress;
    this.qzzDialogUpdateTitle = qzzDialogUpdateTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzDialogUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzDialogUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses the parent only for LayoutParams and attaches below, so bind() always gets the layout
    // root.
    View root = inflater.inflate(R.layout.qzz_dialog_update, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzDialogUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block at the first one missing.
    int id;
    missingId: {
      // Setting id first makes a break report this view. The Space is required like any other
      // child.
      id = R.id.qzz_dialog_update_bottom;
      Space qzzDialogUpdateBottom = rootView.findViewById(id);
      if (qzzDialogUpdateBottom == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_update_confirm_btn;
      SuperTextView qzzDialogUpdateConfirmBtn = rootView.findViewById(id);
      if (qzzDialogUpdateConfirmBtn == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_update_desc;
      TextView qzzDialogUpdateDesc = rootView.findViewById(id);
      if (qzzDialogUpdateDesc == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_update_header;
      ImageView qzzDialogUpdateHeader = rootView.findViewById(id);
      if (qzzDialogUpdateHeader == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_update_progress;
      DownloadProgressBar qzzDialogUpdateProgress = rootView.findViewById(id);
      if (qzzDialogUpdateProgress == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_update_title;
      TextView qzzDialogUpdateTitle = rootView.findViewById(id);
      if (qzzDialogUpdateTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the inflated root is not a ConstraintLayout.
      return new QzzDialogUpdateBinding((ConstraintLayout) rootView, qzzDialogUpdateBottom,
          qzzDialogUpdateConfirmBtn, qzzDialogUpdateDesc, qzzDialogUpdateHeader,
          qzzDialogUpdateProgress, qzzDialogUpdateTitle);
    }
    // Only a failed lookup reaches here, so id names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
