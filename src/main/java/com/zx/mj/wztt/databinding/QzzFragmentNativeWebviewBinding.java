package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.common.widget.CommonWebView;
import com.zx.mj.wztt.R;

/**
 * Binds the in-app web page screen: the CommonWebView, back and close buttons, a title text and a
 * ProgressBar.
 */
public final class QzzFragmentNativeWebviewBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final CommonWebView webview;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView title;

  @NonNull
  public final ProgressBar progress;

  public QzzFragmentNativeWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull CommonWebView webview, @NonNull ImageView back, @NonNull ImageView close,
      @NonNull TextView title, @NonNull ProgressBar progress) {
    this.root = rootView;
    this.webview = webview;
    this.back = back;
    this.close = close;
    this.title = title;
    this.progress = progress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static QzzFragmentNativeWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentNativeWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps attachment under the control of the flag below, which then needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.qzz_fragment_native_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentNativeWebviewBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order decides which view is reported when several are missing.
    missingId: {
      id = R.id.qzz_native_webview;
      CommonWebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      id = R.id.qzz_native_webview_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.qzz_native_webview_close;
      ImageView close = rootView.findViewById(id);
      if (close == null) {
        break missingId;
      }

      id = R.id.qzz_native_webview_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // This id lacks the native part the other ids carry; the field is named progress.
      id = R.id.qzz_webview_progress;
      ProgressBar progress = rootView.findViewById(id);
      if (progress == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws.
      return new QzzFragmentNativeWebviewBinding((LinearLayout) rootView, webview, back, close,
          title, progress);
    }
    // id still holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
