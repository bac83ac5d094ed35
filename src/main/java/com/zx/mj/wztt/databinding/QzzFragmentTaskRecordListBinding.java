package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zx.mj.wztt.R;

/**
 * Holds the views of layout qzz_fragment_task_record_list. The empty-state layout, list and
 * refresh container are all required, whatever the list holds.
 */
public final class QzzFragmentTaskRecordListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout qzzTaskRecordEmpty;

  @NonNull
  public final RecyclerView qzzTaskRecordRecycler;

  @NonNull
  public final SmartRefreshLayout qzzTaskRecordRefresh;

  public QzzFragmentTaskRecordListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout qzzTaskRecordEmpty, @NonNull RecyclerView qzzTaskRecordRecycler,
      @NonNull SmartRefreshLayout qzzTaskRecordRefresh) {
    this.rootView = rootView;
    this.qzzTaskRecordEmpty = qzzTaskRecordEmpty;
    this.qzzTaskRecordRecycler = qzzTaskRecordRecycler;
    this.qzzTaskRecordRefresh = qzzTaskRecordRefresh;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentTaskRecordListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentTaskRecordListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached, and any parent only resolves layout parameters.
    View root = inflater.inflate(R.layout.qzz_fragment_task_record_list, parent, false);
    // attachToParent true with a null parent throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentTaskRecordListBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // The first missing view exits with id still set to it, and the exception names it.
    missingId: {
      id = R.id.qzz_task_record_empty;
      LinearLayout qzzTaskRecordEmpty = rootView.findViewById(id);
      if (qzzTaskRecordEmpty == null) {
        break missingId;
      }

      id = R.id.qzz_task_record_recycler;
      RecyclerView qzzTaskRecordRecycler = rootView.findViewById(id);
      if (qzzTaskRecordRecycler == null) {
        break missingId;
      }

      id = R.id.qzz_task_record_refresh;
      SmartRefreshLayout qzzTaskRecordRefresh = rootView.findViewById(id);
      if (qzzTaskRecordRefresh == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a RelativeLayout.
      return new QzzFragmentTaskRecordListBinding((RelativeLayout) rootView, qzzTaskRecordEmpty,
          qzzTaskRecordRecycler, qzzTaskRecordRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
