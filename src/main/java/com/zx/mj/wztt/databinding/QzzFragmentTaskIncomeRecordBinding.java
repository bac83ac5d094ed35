package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.coorchice.library.SuperTextView;
import com.google.android.material.tabs.TabLayout;
import com.valvozo.business.view.title.LeftBackCenterTextTitleView;
import com.zx.mj.wztt.R;

/**
 * Holds the views of layout qzz_fragment_task_income_record. All fifteen views, including the
 * Space and both divider Views, must exist for bind to succeed.
 */
public final class QzzFragmentTaskIncomeRecordBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final SuperTextView qzzTaskExchange;

  @NonNull
  public final TextView qzzTaskExchangeRate;

  @NonNull
  public final LinearLayout qzzTaskExchangeRateLayout;

  @NonNull
  public final TextView qzzTaskGolds;

  @NonNull
  public final TextView qzzTaskGoldsTitle;

  /**
   * Bound as a plain View, so any widget under this id is accepted.
   */
  @NonNull
  public final View qzzTaskIncomeDevider;

  @NonNull
  public final TabLayout qzzTaskIncomeTab;

  @NonNull
  public final ViewPager qzzTaskIncomeViewpager;

  /**
   * Only its presence is checked. A Space draws nothing.
   */
  @NonNull
  public final Space qzzTaskMiddleSpace;

  @NonNull
  public final TextView qzzTaskMoney;

  @NonNull
  public final TextView qzzTaskMoneyTitle;

  @NonNull
  public final SuperTextView qzzTaskWithdraw;

  @NonNull
  public final View toakeTaskIncomeDevider;

  @NonNull
  public final LeftBackCenterTextTitleView toakeTaskIncomeTitle;

  public QzzFragmentTaskIncomeRecordBinding(@NonNull ConstraintLayout rootView,
      @NonNull SuperTextView qzzTaskExchange, @NonNull TextView qzzTaskExchangeRate,
      @NonNull LinearLayout qzzTaskExchangeRateLayout, @NonNull TextView qzzTaskGolds,
      @NonNull TextView qzzTaskGoldsTitle, @NonNull View qzzTaskIncomeDevider,
      @NonNull TabLayout qzzTaskIncomeTab, @NonNull ViewPager qzzTaskIncomeViewpager,
      @NonNull Space qzzTaskMiddleSpace, @NonNull TextView qzzTaskMoney,
      @NonNull TextView qzzTaskMoneyTitle, @NonNull SuperTextView qzzTaskWithdraw,
      @NonNull View toakeTaskIncomeDevider,
      @NonNull LeftBackCenterTextTitleView toakeTaskIncomeTitle) {
    this.rootView = rootView;
    this.qzzTaskExchange = qzzTaskExchange;
    this.qzzTaskExchangeRate = qzzTaskExchangeRate;
    this.qzzTaskExchangeRateLayout = qzzTaskExchangeRateLayout;
    this.qzzTaskGolds = qzzTaskGolds;
    this.qzzTaskGoldsTitle = qzzTaskGoldsTitle;
    this.qzzTaskIncomeDevider = qzzTaskIncomeDevider;
    this.qzzTaskIncomeTab = qzzTaskIncomeTab;
    this.qzzTaskIncomeViewpager = qzzTaskIncomeViewpager;
    this.qzzTaskMiddleSpace = qzzTaskMiddleSpace;
    this.qzzTaskMoney = qzzTaskMoney;
    this.qzzTaskMoneyTitle = qzzTaskMoneyTitle;
    this.qzzTaskWithdraw = qzzTaskWithdraw;
    this.toakeTaskIncomeDevider = toakeTaskIncomeDevider;
    this.toakeTaskIncomeTitle = toakeTaskIncomeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentTaskIncomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentTaskIncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only resolves layout parameters; attaching happens separately below.
    View root = inflater.inflate(R.layout.qzz_fragment_task_income_record, parent, false);
    // A null parent with attachToParent true throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentTaskIncomeRecordBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below.
    int id;
    // id always holds the last id tried, so the exception names the first missing view in this
    // order.
    missingId: {
      id = R.id.qzz_task_exchange;
      SuperTextView qzzTaskExchange = rootView.findViewById(id);
      if (qzzTaskExchange == null) {
        break missingId;
      }

      id = R.id.qzz_task_exchange_rate;
      TextView qzzTaskExchangeRate = rootView.findViewById(id);
      if (qzzTaskExchangeRate == null) {
        break missingId;
      }

      id = R.id.qzz_task_exchange_rate_layout;
      LinearLayout qzzTaskExchangeRateLayout = rootView.findViewById(id);
      if (qzzTaskExchangeRateLayout == null) {
        break missingId;
      }

      id = R.id.qzz_task_golds;
      TextView qzzTaskGolds = rootView.findViewById(id);
      if (qzzTaskGolds == null) {
        break missingId;
      }

      id = R.id.qzz_task_golds_title;
      TextView qzzTaskGoldsTitle = rootView.findViewById(id);
      if (qzzTaskGoldsTitle == null) {
        break missingId;
      }

      id = R.id.qzz_task_income_devider;
      View qzzTaskIncomeDevider = rootView.findViewById(id);
      if (qzzTaskIncomeDevider == null) {
        break missingId;
      }

      id = R.id.qzz_task_income_tab;
      // Each lookup result is cast to the local's type. Another widget type under this id throws
      // ClassCastException here instead of reporting a missing view.
      TabLayout qzzTaskIncomeTab = rootView.findViewById(id);
      if (qzzTaskIncomeTab == null) {
        break missingId;
      }

      id = R.id.qzz_task_income_viewpager;
      // Only the ViewPager is bound here. Pages and adapter are left to the caller.
      ViewPager qzzTaskIncomeViewpager = rootView.findViewById(id);
      if (qzzTaskIncomeViewpager == null) {
        break missingId;
      }

      id = R.id.qzz_task_middle_space;
      Space qzzTaskMiddleSpace = rootView.findViewById(id);
      if (qzzTaskMiddleSpace == null) {
        break missingId;
      }

      id = R.id.qzz_task_money;
      TextView qzzTaskMoney = rootView.findViewById(id);
      if (qzzTaskMoney == null) {
        break missingId;
      }

      id = R.id.qzz_task_money_title;
      TextView qzzTaskMoneyTitle = rootView.findViewById(id);
      if (qzzTaskMoneyTitle == null) {
        break missingId;
      }

      id = R.id.qzz_task_withdraw;
      SuperTextView qzzTaskWithdraw = rootView.findViewById(id);
      if (qzzTaskWithdraw == null) {
        break missingId;
      }

      id = R.id.toake_task_income_devider;
      View toakeTaskIncomeDevider = rootView.findViewById(id);
      if (toakeTaskIncomeDevider == null) {
        break missingId;
      }

      id = R.id.toake_task_income_title;
      LeftBackCenterTextTitleView toakeTaskIncomeTitle = rootView.findViewById(id);
      if (toakeTaskIncomeTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException, after every child lookup
      // has passed.
      return new QzzFragmentTaskIncomeRecordBinding((ConstraintLayout) rootView, qzzTaskExchange,
          qzzTaskExchangeRate, qzzTaskExchangeRateLayout, qzzTaskGolds, qzzTaskGoldsTitle,
          qzzTaskIncomeDevider, qzzTaskIncomeTab, qzzTaskIncomeViewpager, qzzTaskMiddleSpace,
          qzzTaskMoney, qzzTaskMoneyTitle, qzzTaskWithdraw, toakeTaskIncomeDevider,
          toakeTaskIncomeTitle);
    }
    // getResourceName yields the full package:type/entry form of the missing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
