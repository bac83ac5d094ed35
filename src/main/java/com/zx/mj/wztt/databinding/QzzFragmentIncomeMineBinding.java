package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zx.mj.wztt.R;

/**
 * 我的收益
 */
public final class QzzFragmentIncomeMineBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  // 返回按钮
  @NonNull
  public final ImageView backButton;

  // 背景
  @NonNull
  public final View bg1;

  // 分割线
  @NonNull
  public final View divider1;

  // 分割线
  @NonNull
  public final View divider2;

  // 分割线
  @NonNull
  public final View divider3;

  // 分割线
  @NonNull
  public final View divider4;

  // 帮助按钮
  @NonNull
  public final ImageView helpButton;

  // 上月收益
  @NonNull
  public final TextView lastMonthVerify;

  // 上月收益的标题
  @NonNull
  public final TextView lastMonthVerifyTitle;

  // 本月收益
  @NonNull
  public final TextView thisMonthVerify;

  // 本月收益标题
  @NonNull
  public final TextView thisMonthVerifyTitle;

  // 标题栏
  @NonNull
  public final RelativeLayout titleLayout;

  // 列表的tab
  @NonNull
  public final TabLayout incomeTab;

  // 收益分页
  @NonNull
  public final ViewPager incomeViewPager;

  /**
   * Arguments are positional and must follow the order bind passes them. Each maps a layout id,
   * spelled "devider" there, to a differently named field; for example qzzIncomeMineDevider1
   * becomes divider1.
   */
  public QzzFragmentIncomeMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView qzzIncomeMineBack, @NonNull View qzzIncomeMineBg1,
      @NonNull View qzzIncomeMineDevider1, @NonNull View qzzIncomeMineDevider2,
      @NonNull View qzzIncomeMineDevider3, @NonNull View qzzIncomeMineDevider4,
      @NonNull ImageView qzzIncomeMineHelp, @NonNull TextView qzzIncomeMineLastmonthVerify,
      @NonNull TextView qzzIncomeMineLastmonthVerifyTitle,
      @NonNull TextView qzzIncomeMineThismonthVerify,
      @NonNull TextView qzzIncomeMineThismonthVerifyTitle,
      @NonNull RelativeLayout qzzIncomeMineTitle, @NonNull TabLayout qzzIncomeTab,
      @NonNull ViewPager qzzIncomeViewpager) {
    this.rootView = rootView;
    this.backButton = qzzIncomeMineBack;
    this.bg1 = qzzIncomeMineBg1;
    this.divider1 = qzzIncomeMineDevider1;
    this.divider2 = qzzIncomeMineDevider2;
    this.divider3 = qzzIncomeMineDevider3;
    this.divider4 = qzzIncomeMineDevider4;
    this.helpButton = qzzIncomeMineHelp;
    this.lastMonthVerify = qzzIncomeMineLastmonthVerify;
    this.lastMonthVerifyTitle = qzzIncomeMineLastmonthVerifyTitle;
    this.thisMonthVerify = qzzIncomeMineThismonthVerify;
    this.thisMonthVerifyTitle = qzzIncomeMineThismonthVerifyTitle;
    this.titleLayout = qzzIncomeMineTitle;
    this.incomeTab = qzzIncomeTab;
    this.incomeViewPager = qzzIncomeViewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_* attributes from the XML have nothing to resolve against
   * and are dropped.
   */
  @NonNull
  public static QzzFragmentIncomeMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentIncomeMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so it can build the root's layout params. Attaching is left to the
    // next step so the view is added exactly once.
    View root = inflater.inflate(R.layout.qzz_fragment_income_mine, parent, false);
    // Passing true with a null parent fails with a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every listed view is required. The first one not found under rootView stops binding and is
   * reported by resource name, so the lookup order decides which id the error names.
   */
  @NonNull
  public static QzzFragmentIncomeMineBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    // Each break leaves this block and falls through to the throw below. The only normal exit is
    // the return at the end of the block.
    missingId: {
      id = R.id.qzz_income_mine_back;
      ImageView qzzIncomeMineBack = rootView.findViewById(id);
      if (qzzIncomeMineBack == null) {
        break missingId;
      }

      id = R.id.qzz_income_mine_bg1;
      View qzzIncomeMineBg1 = rootView.findViewById(id);
      if (qzzIncomeMineBg1 == null) {
        break missingId;
      }

      id = R.id.qzz_income_mine_devider1;
      View qzzIncomeMineDevider1 = rootView.findViewById(id);
      if (qzzIncomeMineDevider1 == null) {
        break missingId;
      }

      id = R.id.qzz_income_mine_devider2;
      View qzzIncomeMineDevider2 = rootView.findViewById(id);
      if (qzzIncomeMineDevider2 == null) {
        break missingId;
      }

      id = R.id.qzz_income_mine_devider3;
      View qzzIncomeMineDevider3 = rootView.findViewById(id);
      if (qzzIncomeMineDevider3 == null) {
        break missingId;
      }

      id = R.id.qzz_income_mine_devider4;
      View qzzIncomeMineDevider4 = rootView.findViewById(id);
      if (qzzIncomeMineDevider4 == null) {
        break missingId;
      }

      id = R.id.qzz_income_mine_help;
      ImageView qzzIncomeMineHelp = rootView.findViewById(id);
      if (qzzIncomeMineHelp == null) {
        break missingId;
      }

      id = R.id.qzz_income_mine_lastmonth_verify;
      TextView qzzIncomeMineLastmonthVerify = rootView.findViewById(id);
      if (qzzIncomeMineLastmonthVerify == null) {
        break missingId;
      }

      id = R.id.qzz_income_mine_lastmonth_verify_title;
      TextView qzzIncomeMineLastmonthVerifyTitle = rootView.findViewById(id);
      if (qzzIncomeMineLastmonthVerifyTitle == null) {
        break missingId;
      }

      id = R.id.qzz_income_mine_thismonth_verify;
      TextView qzzIncomeMineThismonthVerify = rootView.findViewById(id);
      if (qzzIncomeMineThismonthVerify == null) {
        break missingId;
      }

      id = R.id.qzz_income_mine_thismonth_verify_title;
      TextView qzzIncomeMineThismonthVerifyTitle = rootView.findViewById(id);
      if (qzzIncomeMineThismonthVerifyTitle == null) {
        break missingId;
      }

      id = R.id.qzz_income_mine_title;
      RelativeLayout qzzIncomeMineTitle = rootView.findViewById(id);
      if (qzzIncomeMineTitle == null) {
        break missingId;
      }

      id = R.id.qzz_income_tab;
      TabLayout qzzIncomeTab = rootView.findViewById(id);
      if (qzzIncomeTab == null) {
        break missingId;
      }

      id = R.id.qzz_income_viewpager;
      ViewPager qzzIncomeViewpager = rootView.findViewById(id);
      if (qzzIncomeViewpager == null) {
        break missingId;
      }

      // The layout root must be a ConstraintLayout. Otherwise this cast throws ClassCastException
      // instead of the missing-view error.
      return new QzzFragmentIncomeMineBinding((ConstraintLayout) rootView, qzzIncomeMineBack,
          qzzIncomeMineBg1, qzzIncomeMineDevider1, qzzIncomeMineDevider2, qzzIncomeMineDevider3,
          qzzIncomeMineDevider4, qzzIncomeMineHelp, qzzIncomeMineLastmonthVerify,
          qzzIncomeMineLastmonthVerifyTitle, qzzIncomeMineThismonthVerify,
          qzzIncomeMineThismonthVerifyTitle, qzzIncomeMineTitle, qzzIncomeTab,
          qzzIncomeViewpager);
    }
    // id still holds the failed lookup. For example, it is qzz_income_mine_devider3 when the first
    // five views exist and that one does not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
