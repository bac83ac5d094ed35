package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zx.mj.wztt.R;

/**
 * Binds the withdraw record layout. The empty, refresh and recycler views are all required, so a
 * layout lacking any of them fails in bind.
 */
public final class QzzFragmentWithdrawRecordBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QzzLayoutItemFragmentTitleBinding titleBinding;

  @NonNull
  public final LinearLayout empty;

  @NonNull
  public final SmartRefreshLayout refresh;

  @NonNull
  public final RecyclerView recycler;

  public QzzFragmentWithdrawRecordBinding(@NonNull LinearLayout rootView,
      @NonNull QzzLayoutItemFragmentTitleBinding titleBinding, @NonNull LinearLayout empty,
      @NonNull SmartRefreshLayout refresh, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.empty = empty;
    this.refresh = refresh;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentWithdrawRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qzz_fragment_withdraw_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentWithdrawRecordBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.qzz_record_title;
      View clLayoutItemFragmentTitle = rootView.findViewById(id);
      if (clLayoutItemFragmentTitle == null) {
        break missingId;
      }
      // The title here is found by a different id than in the failed and success layouts. The
      // nested bind reports missing title children by their own ids, not this one.
      QzzLayoutItemFragmentTitleBinding titleBinding = QzzLayoutItemFragmentTitleBinding.bind(clLayoutItemFragmentTitle);

      id = R.id.qzz_record_empty;
      LinearLayout empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.qzz_record_refresh;
      SmartRefreshLayout refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_record_recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new QzzFragmentWithdrawRecordBinding((LinearLayout) rootView, titleBinding, empty,
          refresh, recycler);
    }
    // Only reached by a break, so id holds the last lookup tried, which is the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
