/*
 * Binds the sign-in record layout: a FrameLayout root with an empty-state view, a RecyclerView and
 * a SmartRefreshLayout. Both inflate overloads end in bind. bind resolves the three ids in order
 * and throws a NullPointerException naming the first missing one. Every field of a returned
 * binding is non-null.
 */
package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.recyclerview.widget.RecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.zx.mj.wztt.R;

/**
 * Holds the views of layout qzz_fragment_sign_record: the sign-in income list inside its refresh
 * layout, and the view shown while the list is empty.
 */
public final class QzzFragmentSignRecordBinding implements ViewBinding {
  /**
   * Typed FrameLayout because bind casts the given root to that class, and getRoot returns it with
   * the same type.
   */
  @NonNull
  public final FrameLayout rootView;

  /**
   * Plain View type, so any widget with this id is accepted. Callers can toggle its visibility
   * without a cast.
   */
  @NonNull
  public final View emptyView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public QzzFragmentSignRecordBinding(@NonNull FrameLayout rootView, @NonNull View emptyView, @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.emptyView = emptyView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentSignRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentSignRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation borrows parent's layout params but does not attach. The attach step below needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.qzz_fragment_sign_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentSignRecordBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so a break reports the exact missing view. For example, if
    // the recycler and the refresh layout were both absent, the error would name recycler_view
    // only.
    missingId: {
      id = R.id.empty_view;
      View emptyView = rootView.findViewById(id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refresh_layout;
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws ClassCastException.
      return new QzzFragmentSignRecordBinding((FrameLayout) rootView, emptyView, recyclerView, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
