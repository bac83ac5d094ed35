/*
 * Binds the WeChat service layout: bind looks up eight children of mixed widget types under a
 * LinearLayout root and stores them in final fields. Both inflate overloads inflate the layout and
 * then call bind. A returned binding has every field non-null. If a lookup fails, the exception
 * names the first id in lookup order that was missing.
 */
package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.mj.wztt.R;

/**
 * Views of R.layout.qzz_fragment_service_wx, the WeChat customer service page.
 */
public final class QzzFragmentServiceWxBinding implements ViewBinding {
  /**
   * This is the root that bind received, cast to LinearLayout, and getRoot returns this same
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final FrameLayout c;

  @NonNull
  public final TextView d;

  @NonNull
  public final ImageView k;

  @NonNull
  public final ImageView l;

  @NonNull
  public final LinearLayout m;

  @NonNull
  public final ImageView n;

  @NonNull
  public final ImageView s;

  @NonNull
  public final TextView t;

  /**
   * Stores the given views as they are. Only bind checks them, and it calls this constructor after
   * every lookup has succeeded.
   */
  public QzzFragmentServiceWxBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout c, @NonNull TextView d, @NonNull ImageView k, @NonNull ImageView l, @NonNull LinearLayout m, @NonNull ImageView n, @NonNull ImageView s, @NonNull TextView t) {
    this.rootView = rootView;
    this.c = c;
    this.d = d;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
    this.s = s;
    this.t = t;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentServiceWxBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentServiceWxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with parent and false keeps the parent's layout params without attaching. The
    // manual addView below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.qzz_fragment_service_wx, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentServiceWxBinding bind(@NonNull View rootView) {
    int id;
    // The block is left early on the first null, and id then still holds that lookup's resource.
    // For example, if the views for R.id.l and R.id.t were both missing, only the first would be
    // named.
    missingId: {
      id = R.id.c;
      // The declared type sets the cast applied to findViewById's result. A view with this id of
      // another class throws ClassCastException here rather than being treated as missing.
      FrameLayout c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.k;
      ImageView k = rootView.findViewById(id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      ImageView l = rootView.findViewById(id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      LinearLayout m = rootView.findViewById(id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      ImageView n = rootView.findViewById(id);
      if (n == null) {
        break missingId;
      }

      id = R.id.s;
      ImageView s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.t;
      TextView t = rootView.findViewById(id);
      if (t == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all eight children were found.
      return new QzzFragmentServiceWxBinding((LinearLayout) rootView, c, d, k, l, m, n, s, t);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
