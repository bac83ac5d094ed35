/*
 * Binds the income overview layout: a ConstraintLayout root holding two ImageViews, two TextViews
 * and a RecyclerView. bind resolves the five children in field order. Both inflate overloads reach
 * bind after inflating, so each entry point applies the same checks. A returned binding has every
 * field non-null. A missing child raises NullPointerException naming its resource, and a root that
 * is not a ConstraintLayout raises ClassCastException.
 */
package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.zx.mj.wztt.R;

/**
 * Holds the views of layout qzz_fragment_income_main: the header image, the back button, the
 * total-profit title and amount (tapped to hide or show it) and the income list.
 */
public final class QzzFragmentIncomeMainBinding implements ViewBinding {
  /**
   * Typed ConstraintLayout because bind casts the given root to that class, and getRoot returns it
   * with the same type.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView qzzIncomeMainBack;

  @NonNull
  public final ImageView qzzIncomeMainHeaderBg;

  @NonNull
  public final RecyclerView qzzIncomeMainList;

  @NonNull
  public final TextView qzzIncomeMainTotal;

  @NonNull
  public final TextView qzzIncomeMainTotalTitle;

  /**
   * Assigns the fields without checking them. The non-null guarantee holds only for bindings made
   * by bind.
   */
  public QzzFragmentIncomeMainBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView qzzIncomeMainBack, @NonNull ImageView qzzIncomeMainHeaderBg, @NonNull RecyclerView qzzIncomeMainList, @NonNull TextView qzzIncomeMainTotal, @NonNull TextView qzzIncomeMainTotalTitle) {
    this.rootView = rootView;
    this.qzzIncomeMainBack = qzzIncomeMainBack;
    this.qzzIncomeMainHeaderBg = qzzIncomeMainHeaderBg;
    this.qzzIncomeMainList = qzzIncomeMainList;
    this.qzzIncomeMainTotal = qzzIncomeMainTotal;
    this.qzzIncomeMainTotalTitle = qzzIncomeMainTotalTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentIncomeMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentIncomeMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params while inflating, and attaching is done separately
    // below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.qzz_fragment_income_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentIncomeMainBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order the fields are declared. The first missing view stops the block
    // with id still holding its resource. For example, if both the list and the title view were
    // absent, only qzz_income_main_list is reported.
    missingId: {
      id = R.id.qzz_income_main_back;
      ImageView qzzIncomeMainBack = rootView.findViewById(id);
      if (qzzIncomeMainBack == null) {
        break missingId;
      }

      id = R.id.qzz_income_main_header_bg;
      ImageView qzzIncomeMainHeaderBg = rootView.findViewById(id);
      if (qzzIncomeMainHeaderBg == null) {
        break missingId;
      }

      id = R.id.qzz_income_main_list;
      // The generic findViewById casts to RecyclerView here. A view with this id of another class
      // throws ClassCastException rather than breaking out.
      RecyclerView qzzIncomeMainList = rootView.findViewById(id);
      if (qzzIncomeMainList == null) {
        break missingId;
      }

      id = R.id.qzz_income_main_total;
      TextView qzzIncomeMainTotal = rootView.findViewById(id);
      if (qzzIncomeMainTotal == null) {
        break missingId;
      }

      id = R.id.qzz_income_main_total_title;
      TextView qzzIncomeMainTotalTitle = rootView.findViewById(id);
      if (qzzIncomeMainTotalTitle == null) {
        break missingId;
      }

      // The root cast happens only after all five children were found.
      return new QzzFragmentIncomeMainBinding((ConstraintLayout) rootView, qzzIncomeMainBack, qzzIncomeMainHeaderBg, qzzIncomeMainList, qzzIncomeMainTotal, qzzIncomeMainTotalTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
