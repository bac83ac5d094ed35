package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.common.widget.CommonWebView;
import com.zx.mj.wztt.R;

/**
 * Holds the views of qzz_activity_webview. Each field is found once in bind and is never null.
 */
public final class QzzActivityWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CommonWebView webview;

  @NonNull
  public final QzzLayoutItemActivityTitleBinding titleBinding;

  @NonNull
  public final ProgressBar progress;

  public QzzActivityWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull CommonWebView qzzActivityWebview,
      @NonNull QzzLayoutItemActivityTitleBinding qzzLayoutItemActivityTitle,
      @NonNull ProgressBar qzzWebviewProgress) {
    this.rootView = rootView;
    this.webview = qzzActivityWebview;
    this.titleBinding = qzzLayoutItemActivityTitle;
    this.progress = qzzWebviewProgress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzActivityWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzActivityWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so bind receives the layout root itself. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.qzz_activity_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzActivityWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching. A break therefore leaves id on the first missing
    // view, and the exception names that view.
    missingId: {
      id = R.id.qzz_activity_webview;
      CommonWebView qzzActivityWebview = rootView.findViewById(id);
      if (qzzActivityWebview == null) {
        break missingId;
      }

      id = R.id.qzz_layout_item_activity_title;
      View qzzLayoutItemActivityTitle = rootView.findViewById(id);
      if (qzzLayoutItemActivityTitle == null) {
        break missingId;
      }
      // The included title is bound as its own binding, which throws in the same way if its inner
      // views are missing.
      QzzLayoutItemActivityTitleBinding binding_qzzLayoutItemActivityTitle = QzzLayoutItemActivityTitleBinding.bind(qzzLayoutItemActivityTitle);

      id = R.id.qzz_webview_progress;
      ProgressBar qzzWebviewProgress = rootView.findViewById(id);
      if (qzzWebviewProgress == null) {
        break missingId;
      }

      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException.
      return new QzzActivityWebviewBinding((LinearLayout) rootView, qzzActivityWebview,
          binding_qzzLayoutItemActivityTitle, qzzWebviewProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
