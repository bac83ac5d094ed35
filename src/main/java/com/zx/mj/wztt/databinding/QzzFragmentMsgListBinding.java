package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.valvozo.business.view.title.LeftBackCenterTextTitleView;
import com.zx.mj.wztt.R;

/**
 * Binds qzz_fragment_msg_list: a refreshable list, an empty-state block with its description, and
 * a title bar.
 */
public final class QzzFragmentMsgListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout msgEmpty;

  @NonNull
  public final TextView msgEmptyDesc;

  @NonNull
  public final RecyclerView msgRecycler;

  @NonNull
  public final SmartRefreshLayout msgRefresh;

  @NonNull
  public final LeftBackCenterTextTitleView title;

  public QzzFragmentMsgListBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout msgEmpty, @NonNull TextView msgEmptyDesc,
      @NonNull RecyclerView msgRecycler, @NonNull SmartRefreshLayout msgRefresh,
      @NonNull LeftBackCenterTextTitleView title) {
    this.root = rootView;
    this.msgEmpty = msgEmpty;
    this.msgEmptyDesc = msgEmptyDesc;
    this.msgRecycler = msgRecycler;
    this.msgRefresh = msgRefresh;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static QzzFragmentMsgListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentMsgListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the optional attach below is the only place the root joins
    // parent.
    View root = inflater.inflate(R.layout.qzz_fragment_msg_list, parent, false);
    // When the flag is true, parent must be non-null or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentMsgListBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup breaks out with id still set to that view's id. Later lookups are
    // skipped.
    missingId: {
      id = R.id.qzz_msg_empty;
      LinearLayout msgEmpty = rootView.findViewById(id);
      if (msgEmpty == null) {
        break missingId;
      }

      id = R.id.qzz_msg_empty_desc;
      TextView msgEmptyDesc = rootView.findViewById(id);
      if (msgEmptyDesc == null) {
        break missingId;
      }

      id = R.id.qzz_msg_recycler;
      RecyclerView msgRecycler = rootView.findViewById(id);
      if (msgRecycler == null) {
        break missingId;
      }

      id = R.id.qzz_msg_refresh;
      SmartRefreshLayout msgRefresh = rootView.findViewById(id);
      if (msgRefresh == null) {
        break missingId;
      }

      id = R.id.qzz_msg_title;
      LeftBackCenterTextTitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // Fails with ClassCastException unless the layout root is a LinearLayout.
      return new QzzFragmentMsgListBinding((LinearLayout) rootView, msgEmpty, msgEmptyDesc,
          msgRecycler, msgRefresh, title);
    }
    // Only reached by a break. The resource name points to the missing view in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
