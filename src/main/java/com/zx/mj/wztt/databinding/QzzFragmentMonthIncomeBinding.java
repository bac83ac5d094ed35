package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zx.mj.wztt.R;

/**
 * Holds the views of qzz_fragment_month_income, looked up once in bind so callers avoid repeated
 * findViewById calls.
 */
public final class QzzFragmentMonthIncomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView monthIncomeBack;

  @NonNull
  public final LinearLayout monthIncomeEmpty;

  @NonNull
  public final ConstraintLayout monthIncomeHelp;

  @NonNull
  public final RecyclerView monthIncomeRecycler;

  @NonNull
  public final SmartRefreshLayout monthIncomeRefresh;

  @NonNull
  public final TextView monthIncomeTitle;

  @NonNull
  public final TextView monthIncomeTotal;

  @NonNull
  public final TextView monthIncomeTotalTitle;

  public QzzFragmentMonthIncomeBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView monthIncomeBack, @NonNull LinearLayout monthIncomeEmpty,
      @NonNull ConstraintLayout monthIncomeHelp, @NonNull RecyclerView monthIncomeRecycler,
      @NonNull SmartRefreshLayout monthIncomeRefresh, @NonNull TextView monthIncomeTitle,
      @NonNull TextView monthIncomeTotal, @NonNull TextView monthIncomeTotalTitle) {
    this.root = rootView;
    this.monthIncomeBack = monthIncomeBack;
    this.monthIncomeEmpty = monthIncomeEmpty;
    this.monthIncomeHelp = monthIncomeHelp;
    this.monthIncomeRecycler = monthIncomeRecycler;
    this.monthIncomeRefresh = monthIncomeRefresh;
    this.monthIncomeTitle = monthIncomeTitle;
    this.monthIncomeTotal = monthIncomeTotal;
    this.monthIncomeTotalTitle = monthIncomeTotalTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static QzzFragmentMonthIncomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentMonthIncomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the root's layout params resolve against it. false keeps inflation from
    // attaching; attaching happens below, and only when asked.
    View root = inflater.inflate(R.layout.qzz_fragment_month_income, parent, false);
    // A true flag needs a non-null parent, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentMonthIncomeBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so after a break it names the first missing view.
    int id;
    // Lookups run in this order and stop at the first null; later views are never checked.
    missingId: {
      id = R.id.qzz_month_income_back;
      // The result is cast to the variable's type, so a view of another class under this id throws
      // ClassCastException.
      ImageView monthIncomeBack = rootView.findViewById(id);
      if (monthIncomeBack == null) {
        break missingId;
      }

      id = R.id.qzz_month_income_empty;
      LinearLayout monthIncomeEmpty = rootView.findViewById(id);
      if (monthIncomeEmpty == null) {
        break missingId;
      }

      id = R.id.qzz_month_income_help;
      ConstraintLayout monthIncomeHelp = rootView.findViewById(id);
      if (monthIncomeHelp == null) {
        break missingId;
      }

      id = R.id.qzz_month_income_recycler;
      RecyclerView monthIncomeRecycler = rootView.findViewById(id);
      if (monthIncomeRecycler == null) {
        break missingId;
      }

      id = R.id.qzz_month_income_refresh;
      SmartRefreshLayout monthIncomeRefresh = rootView.findViewById(id);
      if (monthIncomeRefresh == null) {
        break missingId;
      }

      id = R.id.qzz_month_income_title;
      TextView monthIncomeTitle = rootView.findViewById(id);
      if (monthIncomeTitle == null) {
        break missingId;
      }

      id = R.id.qzz_month_income_total;
      TextView monthIncomeTotal = rootView.findViewById(id);
      if (monthIncomeTotal == null) {
        break missingId;
      }

      id = R.id.qzz_month_income_total_title;
      TextView monthIncomeTotalTitle = rootView.findViewById(id);
      if (monthIncomeTotalTitle == null) {
        break missingId;
      }

      // The layout root must itself be a LinearLayout, or this cast throws ClassCastException.
      return new QzzFragmentMonthIncomeBinding((LinearLayout) rootView, monthIncomeBack,
          monthIncomeEmpty, monthIncomeHelp, monthIncomeRecycler, monthIncomeRefresh,
          monthIncomeTitle, monthIncomeTotal, monthIncomeTotalTitle);
    }
    // Reached only through a break. getResourceName gives the id's readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
