/*
 * Gives typed access to the four views of the qzz_fragment_takeout layout, whose root must be a
 * FrameLayout. Both inflate overloads end in bind(). bind() looks up each required id under the
 * root and throws if any is absent, so every field of a built binding holds a view.
 */
package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.mj.wztt.R;

/**
 * Holds the views of layout qzz_fragment_takeout: the web content container, the not-logged-in
 * layout with its retry button and the location-permission prompt.
 */
public final class QzzFragmentTakeoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final View noDataRetry;

  @NonNull
  public final View qzzTakeoutLayout;

  @NonNull
  public final View qzzTakeoutPermission;

  public QzzFragmentTakeoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout fragmentContainer, @NonNull View noDataRetry,
      @NonNull View qzzTakeoutLayout, @NonNull View qzzTakeoutPermission) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
    this.noDataRetry = noDataRetry;
    this.qzzTakeoutLayout = qzzTakeoutLayout;
    this.qzzTakeoutPermission = qzzTakeoutPermission;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentTakeoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentTakeoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and the view is added afterwards. parent still supplies
    // the LayoutParams, while bind() gets the layout's own root rather than parent. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.qzz_fragment_takeout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentTakeoutBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block runs the lookups in order. The first null lookup breaks out with id still
    // holding that view's id, and the code after the block turns it into a resource name for the
    // exception. When two ids are missing, the earlier one in this order is reported.
    missingId: {
      id = R.id.fragmentContainer;
      FrameLayout fragmentContainer = rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.no_data_retry;
      View noDataRetry = rootView.findViewById(id);
      if (noDataRetry == null) {
        break missingId;
      }

      id = R.id.qzz_takeout_layout;
      View qzzTakeoutLayout = rootView.findViewById(id);
      if (qzzTakeoutLayout == null) {
        break missingId;
      }

      id = R.id.qzz_takeout_permission;
      View qzzTakeoutPermission = rootView.findViewById(id);
      if (qzzTakeoutPermission == null) {
        break missingId;
      }

      // The cast needs the layout root to be a FrameLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new QzzFragmentTakeoutBinding((FrameLayout) rootView, fragmentContainer, noDataRetry,
          qzzTakeoutLayout, qzzTakeoutPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
