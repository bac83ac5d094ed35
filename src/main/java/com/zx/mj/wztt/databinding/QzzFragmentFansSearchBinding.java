/*
 * Binds the fan search page: an EditText, a TextView, an ImageView, a LinearLayout, a
 * RecyclerView, a SmartRefreshLayout and an included section. The included section is exposed as a
 * nested binding, not as a raw view. bind resolves each child under the root, and for the included
 * view it hands the found view to QzzLayoutItemFragmentTitleBinding.bind. Both inflate overloads
 * end in bind, so callers get a binding only when every lookup in this class has succeeded.
 */
package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zx.mj.wztt.R;

/**
 * Views of R.layout.qzz_fragment_fans_search, with its included title bound as its own binding.
 */
public final class QzzFragmentFansSearchBinding implements ViewBinding {
  /**
   * This is the view that bind was given, cast to LinearLayout, and getRoot returns this same
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView qzzFansSearchButton;

  @NonNull
  public final ImageView qzzFansSearchClear;

  @NonNull
  public final EditText qzzFansSearchContent;

  @NonNull
  public final LinearLayout qzzFansSearchEmpty;

  @NonNull
  public final RecyclerView qzzFansSearchRecycler;

  @NonNull
  public final SmartRefreshLayout qzzFansSearchRefresh;

  /**
   * Holds the binding that bind builds from the view with id qzz_fans_search_title, not that view
   * itself.
   */
  @NonNull
  public final QzzLayoutItemFragmentTitleBinding qzzFansSearchTitle;

  /**
   * Stores its arguments as given. Only bind ensures they are non-null, by calling this after
   * every lookup has passed.
   */
  public QzzFragmentFansSearchBinding(@NonNull LinearLayout rootView, @NonNull TextView qzzFansSearchButton, @NonNull ImageView qzzFansSearchClear, @NonNull EditText qzzFansSearchContent, @NonNull LinearLayout qzzFansSearchEmpty, @NonNull RecyclerView qzzFansSearchRecycler, @NonNull SmartRefreshLayout qzzFansSearchRefresh, @NonNull QzzLayoutItemFragmentTitleBinding qzzFansSearchTitle) {
    this.rootView = rootView;
    this.qzzFansSearchButton = qzzFansSearchButton;
    this.qzzFansSearchClear = qzzFansSearchClear;
    this.qzzFansSearchContent = qzzFansSearchContent;
    this.qzzFansSearchEmpty = qzzFansSearchEmpty;
    this.qzzFansSearchRecycler = qzzFansSearchRecycler;
    this.qzzFansSearchRefresh = qzzFansSearchRefresh;
    this.qzzFansSearchTitle = qzzFansSearchTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentFansSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentFansSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params during inflation but is not attached to here. Attaching
    // happens just below, so passing true for attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.qzz_fragment_fans_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentFansSearchBinding bind(@NonNull View rootView) {
    int id;
    // The seven lookups run in field order, and the first null one breaks out with id still set to
    // its resource. For example, if both the clear view and the recycler were missing, only
    // qzz_fans_search_clear would be reported.
    missingId: {
      id = R.id.qzz_fans_search_button;
      TextView qzzFansSearchButton = rootView.findViewById(id);
      if (qzzFansSearchButton == null) {
        break missingId;
      }

      id = R.id.qzz_fans_search_clear;
      ImageView qzzFansSearchClear = rootView.findViewById(id);
      if (qzzFansSearchClear == null) {
        break missingId;
      }

      id = R.id.qzz_fans_search_content;
      EditText qzzFansSearchContent = rootView.findViewById(id);
      if (qzzFansSearchContent == null) {
        break missingId;
      }

      id = R.id.qzz_fans_search_empty;
      LinearLayout qzzFansSearchEmpty = rootView.findViewById(id);
      if (qzzFansSearchEmpty == null) {
        break missingId;
      }

      id = R.id.qzz_fans_search_recycler;
      // findViewById is generic, so the declared type decides the cast. A view with this id but of
      // another class fails here with ClassCastException rather than giving null.
      RecyclerView qzzFansSearchRecycler = rootView.findViewById(id);
      if (qzzFansSearchRecycler == null) {
        break missingId;
      }

      id = R.id.qzz_fans_search_refresh;
      SmartRefreshLayout qzzFansSearchRefresh = rootView.findViewById(id);
      if (qzzFansSearchRefresh == null) {
        break missingId;
      }

      id = R.id.qzz_fans_search_title;
      // Looked up as a plain View because only the nested binding needs a concrete type for it.
      View qzzFansSearchTitleView = rootView.findViewById(id);
      if (qzzFansSearchTitleView == null) {
        break missingId;
      }
      // Runs after the null check, so a missing included view is reported with this class's id.
      // Any failure inside the nested bind comes from that class instead.
      QzzLayoutItemFragmentTitleBinding qzzFansSearchTitle = QzzLayoutItemFragmentTitleBinding.bind(qzzFansSearchTitleView);

      // Casting the root to LinearLayout comes last, so a root of another class fails only after
      // all children and the nested binding resolved.
      return new QzzFragmentFansSearchBinding((LinearLayout) rootView, qzzFansSearchButton, qzzFansSearchClear, qzzFansSearchContent, qzzFansSearchEmpty, qzzFansSearchRecycler, qzzFansSearchRefresh, qzzFansSearchTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
