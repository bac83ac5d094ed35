package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.zx.mj.wztt.R;

/**
 * Holds direct references to every view in the qzz_fragment_me layout that this screen needs. All
 * fields are final and non-null, because bind() only builds an instance after every lookup
 * succeeds.
 */
public final class QzzFragmentMeBinding implements ViewBinding {

  /**
   * Root of the inflated layout and the value getRoot() returns. bind() casts the view it is given
   * to CoordinatorLayout, so the layout's top-level element must stay one.
   */
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout adInteractive;

  @NonNull
  public final ConstraintLayout adInteractiveCard;

  @NonNull
  public final ConstraintLayout adInteractiveBanner;

  @NonNull
  public final TextView dfw;

  @NonNull
  public final TextView elm;

  @NonNull
  public final TextView empty;

  @NonNull
  public final TextView estimateLastMonth;

  @NonNull
  public final TextView estimateLastMonthTitle;

  @NonNull
  public final TextView estimateThisMonth;

  @NonNull
  public final TextView estimateThisMonthTitle;

  @NonNull
  public final TextView estimateToday;

  @NonNull
  public final TextView estimateTodayTitle;

  @NonNull
  public final TextView estimateYesterday;

  @NonNull
  public final TextView estimateYesterdayTitle;

  @NonNull
  public final TextView exchange;

  @NonNull
  public final TextView fans;

  @NonNull
  public final TextView funTitle;

  @NonNull
  public final TextView hbnc;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView income;

  @NonNull
  public final TextView invite;

  @NonNull
  public final LinearLayout inviteLayout;

  @NonNull
  public final TextView inviteCode;

  @NonNull
  public final TextView inviteCodeCopy;

  @NonNull
  public final ImageView inviteCodeHide;

  @NonNull
  public final TextView klhg;

  @NonNull
  public final Space middle;

  @NonNull
  public final TextView miniprog;

  @NonNull
  public final ConstraintLayout moneyLayout;

  @NonNull
  public final TextView mthb;

  @NonNull
  public final TextView myOrders;

  @NonNull
  public final TextView nickname;

  @NonNull
  public final TextView novel;

  @NonNull
  public final TextView passwordApply;

  @NonNull
  public final TextView rewardTitle;

  @NonNull
  public final TextView rewardVideo;

  @NonNull
  public final TextView rule;

  @NonNull
  public final TextView service;

  @NonNull
  public final TextView settleExchangeTitle;

  @NonNull
  public final TextView settleTotal;

  @NonNull
  public final TextView settleTotalTitle;

  @NonNull
  public final ConstraintLayout shoppingLayout;

  @NonNull
  public final TextView shoppingTitle;

  @NonNull
  public final TextView snyg;

  @NonNull
  public final TextView taskHappy;

  @NonNull
  public final ConstraintLayout taskLayout;

  @NonNull
  public final TextView taskNews;

  @NonNull
  public final TextView taskNovel;

  @NonNull
  public final TextView taskTitle;

  @NonNull
  public final TextView taskWx;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolsTitle;

  @NonNull
  public final ImageView upgrade;

  @NonNull
  public final TextView upgrade2;

  @NonNull
  public final ImageView userInfo;

  @NonNull
  public final TextView withdrawAmount;

  @NonNull
  public final SuperTextView withdrawBtn;

  @NonNull
  public final View withdrawClickArea;

  @NonNull
  public final ConstraintLayout withdrawLayout;

  @NonNull
  public final TextView withdrawTx;

  @NonNull
  public final TextView wph;

  @NonNull
  public final TextView zjd;

  @NonNull
  public final TextView taskCommon;

  /**
   * Arguments are matched by position, not by name. Most of them are TextView, so two swapped
   * arguments still compile and silently point fields at the wrong views. Keep this order in step
   * with the call at the end of bind().
   */
  public QzzFragmentMeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout qzzMeAdInteractive, @NonNull ConstraintLayout qzzMeAdInteractive1,
      @NonNull ConstraintLayout qzzMeAdInteractive2, @NonNull TextView qzzMeDfw,
      @NonNull TextView qzzMeElm, @NonNull TextView qzzMeEmpty1,
      @NonNull TextView qzzMeEstimateLastMonth, @NonNull TextView qzzMeEstimateLastMonthTitle,
      @NonNull TextView qzzMeEstimateThisMonth, @NonNull TextView qzzMeEstimateThisMonthTitle,
      @NonNull TextView qzzMeEstimateToday, @NonNull TextView qzzMeEstimateTodayTitle,
      @NonNull TextView qzzMeEstimateYesterday, @NonNull TextView qzzMeEstimateYesterdayTitle,
      @NonNull TextView qzzMeExchange, @NonNull TextView qzzMeFans,
      @NonNull TextView qzzMeFunTitle, @NonNull TextView qzzMeHbnc, @NonNull ImageView qzzMeIcon,
      @NonNull TextView qzzMeIncome, @NonNull TextView qzzMeInvite,
      @NonNull LinearLayout qzzMeInviteLayout, @NonNull TextView qzzMeInvitecode,
      @NonNull TextView qzzMeInvitecodeCopy, @NonNull ImageView qzzMeInvitecodeHide,
      @NonNull TextView qzzMeKlhg, @NonNull Space qzzMeMiddle, @NonNull TextView qzzMeMiniprog,
      @NonNull ConstraintLayout qzzMeMoneyLayout, @NonNull TextView qzzMeMthb,
      @NonNull TextView qzzMeMyorders, @NonNull TextView qzzMeNikename,
      @NonNull TextView qzzMeNovel, @NonNull TextView qzzMePasswordApply,
      @NonNull TextView qzzMeRewardTitle, @NonNull TextView qzzMeRewardVideo,
      @NonNull TextView qzzMeRule, @NonNull TextView qzzMeService,
      @NonNull TextView qzzMeSettleExchangeTitle, @NonNull TextView qzzMeSettleTotal,
      @NonNull TextView qzzMeSettleTotalTitle, @NonNull ConstraintLayout qzzMeShoppingLayout,
      @NonNull TextView qzzMeShoppingTitle, @NonNull TextView qzzMeSnyg,
      @NonNull TextView qzzMeTaskHappy, @NonNull ConstraintLayout qzzMeTaskLayout,
      @NonNull TextView qzzMeTaskNews, @NonNull TextView qzzMeTaskNovel,
      @NonNull TextView qzzMeTaskTitle, @NonNull TextView qzzMeTaskWx,
      @NonNull Toolbar qzzMeToolbar, @NonNull TextView qzzMeToolsTitle,
      @NonNull ImageView qzzMeUpgrade, @NonNull TextView qzzMeUpgrade2,
      @NonNull ImageView qzzMeUserInfo, @NonNull TextView qzzMeWithdrawAmount,
      @NonNull SuperTextView qzzMeWithdrawBtn, @NonNull View qzzMeWithdrawClickArea,
      @NonNull ConstraintLayout qzzMeWithdrawLayout, @NonNull TextView qzzMeWithdrawTx,
      @NonNull TextView qzzMeWph, @NonNull TextView qzzMeZjd, @NonNull TextView qzzTaskCommon) {
    this.rootView = rootView;
    this.adInteractive = qzzMeAdInteractive;
    // The parameter ending in 1 becomes the card and the one ending in 2 becomes the banner.
    // Swapping the two ConstraintLayout arguments would not be caught by the compiler.
    this.adInteractiveCard = qzzMeAdInteractive1;
    this.adInteractiveBanner = qzzMeAdInteractive2;
    this.dfw = qzzMeDfw;
    this.elm = qzzMeElm;
    this.empty = qzzMeEmpty1;
    this.estimateLastMonth = qzzMeEstimateLastMonth;
    this.estimateLastMonthTitle = qzzMeEstimateLastMonthTitle;
    this.estimateThisMonth = qzzMeEstimateThisMonth;
    this.estimateThisMonthTitle = qzzMeEstimateThisMonthTitle;
    this.estimateToday = qzzMeEstimateToday;
    this.estimateTodayTitle = qzzMeEstimateTodayTitle;
    this.estimateYesterday = qzzMeEstimateYesterday;
    this.estimateYesterdayTitle = qzzMeEstimateYesterdayTitle;
    this.exchange = qzzMeExchange;
    this.fans = qzzMeFans;
    this.funTitle = qzzMeFunTitle;
    this.hbnc = qzzMeHbnc;
    this.icon = qzzMeIcon;
    this.income = qzzMeIncome;
    this.invite = qzzMeInvite;
    this.inviteLayout = qzzMeInviteLayout;
    this.inviteCode = qzzMeInvitecode;
    this.inviteCodeCopy = qzzMeInvitecodeCopy;
    this.inviteCodeHide = qzzMeInvitecodeHide;
    this.klhg = qzzMeKlhg;
    this.middle = qzzMeMiddle;
    this.miniprog = qzzMeMiniprog;
    this.moneyLayout = qzzMeMoneyLayout;
    this.mthb = qzzMeMthb;
    this.myOrders = qzzMeMyorders;
    // The parameter is spelled qzzMeNikename, but the field is nickname. Callers see only the
    // field name.
    this.nickname = qzzMeNikename;
    this.novel = qzzMeNovel;
    this.passwordApply = qzzMePasswordApply;
    this.rewardTitle = qzzMeRewardTitle;
    this.rewardVideo = qzzMeRewardVideo;
    this.rule = qzzMeRule;
    this.service = qzzMeService;
    this.settleExchangeTitle = qzzMeSettleExchangeTitle;
    this.settleTotal = qzzMeSettleTotal;
    this.settleTotalTitle = qzzMeSettleTotalTitle;
    this.shoppingLayout = qzzMeShoppingLayout;
    this.shoppingTitle = qzzMeShoppingTitle;
    this.snyg = qzzMeSnyg;
    this.taskHappy = qzzMeTaskHappy;
    this.taskLayout = qzzMeTaskLayout;
    this.taskNews = qzzMeTaskNews;
    this.taskNovel = qzzMeTaskNovel;
    this.taskTitle = qzzMeTaskTitle;
    this.taskWx = qzzMeTaskWx;
    this.toolbar = qzzMeToolbar;
    this.toolsTitle = qzzMeToolsTitle;
    this.upgrade = qzzMeUpgrade;
    this.upgrade2 = qzzMeUpgrade2;
    this.userInfo = qzzMeUserInfo;
    this.withdrawAmount = qzzMeWithdrawAmount;
    this.withdrawBtn = qzzMeWithdrawBtn;
    this.withdrawClickArea = qzzMeWithdrawClickArea;
    this.withdrawLayout = qzzMeWithdrawLayout;
    this.withdrawTx = qzzMeWithdrawTx;
    this.wph = qzzMeWph;
    this.zjd = qzzMeZjd;
    this.taskCommon = qzzTaskCommon;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same instance every time. A fragment typically hands this to the framework as
    // its content view.
    return rootView;
  }

  /**
   * Convenience overload with no parent. The root gets no layout params from a container, so its
   * own layout_width and layout_height are not applied until it is added somewhere.
   */
  @NonNull
  public static QzzFragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing null with false means the addView branch in the three-argument overload is never
    // reached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller wants attachment. With true,
    // LayoutInflater would return the parent rather than the new root, and bind() would then
    // search and cast the wrong view. Passing the parent still lets it supply layout params for
    // the root.
    View root = inflater.inflate(R.layout.qzz_fragment_me, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it. The
    // root is attached before binding, so the binding refers to views already in the parent's
    // hierarchy.
    if (attachToParent) {
      parent.addView(root);
    }
    // Every required view is resolved here. A layout missing any of them fails now rather than at
    // first use.
    return bind(root);
  }

  /**
   * Binds to a view that already exists, such as one inflated elsewhere. The view must be a
   * CoordinatorLayout and must contain every id looked up below, or this throws.
   */
  @NonNull
  public static QzzFragmentMeBinding bind(@NonNull View rootView) {
    // Looks up every required view in turn; the first one missing is reported by its id.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return. Control then
    // falls to the throw below, with id still holding the lookup that failed. Only the first
    // missing view is reported, so several missing views surface one at a time.
    missingId: {
      // These ids must match the ids in the inflated layout. If a resource changes, the
      // lookup returns null and bind() throws with the resource's name. findViewById casts to the
      // local's declared type, so a view of a different class under a matching id throws
      // ClassCastException instead of the missing-view error.
      id = R.id.qzz_me_ad_interactive;
      LinearLayout adInteractive = rootView.findViewById(id);
      if (adInteractive == null) {
        break missingId;
      }

      id = R.id.qzz_me_ad_interactive_card;
      ConstraintLayout adInteractiveCard = rootView.findViewById(id);
      if (adInteractiveCard == null) {
        break missingId;
      }

      id = R.id.qzz_me_ad_interactive_banner;
      ConstraintLayout adInteractiveBanner = rootView.findViewById(id);
      if (adInteractiveBanner == null) {
        break missingId;
      }

      id = R.id.qzz_me_dfw;
      TextView dfw = rootView.findViewById(id);
      if (dfw == null) {
        break missingId;
      }

      id = R.id.qzz_me_elm;
      TextView elm = rootView.findViewById(id);
      if (elm == null) {
        break missingId;
      }

      id = R.id.qzz_me_empty;
      TextView empty = rootView.findViewById(id);
      if (empty == null) {
        break missingId;
      }

      id = R.id.qzz_me_estimate_last_month;
      TextView estimateLastMonth = rootView.findViewById(id);
      if (estimateLastMonth == null) {
        break missingId;
      }

      id = R.id.qzz_me_estimate_last_month_title;
      TextView estimateLastMonthTitle = rootView.findViewById(id);
      if (estimateLastMonthTitle == null) {
        break missingId;
      }

      id = R.id.qzz_me_estimate_this_month;
      TextView estimateThisMonth = rootView.findViewById(id);
      if (estimateThisMonth == null) {
        break missingId;
      }

      id = R.id.qzz_me_estimate_this_month_title;
      TextView estimateThisMonthTitle = rootView.findViewById(id);
      if (estimateThisMonthTitle == null) {
        break missingId;
      }

      id = R.id.qzz_me_estimate_today;
      TextView estimateToday = rootView.findViewById(id);
      if (estimateToday == null) {
        break missingId;
      }

      id = R.id.qzz_me_estimate_today_title;
      TextView estimateTodayTitle = rootView.findViewById(id);
      if (estimateTodayTitle == null) {
        break missingId;
      }

      id = R.id.qzz_me_estimate_yesterday;
      TextView estimateYesterday = rootView.findViewById(id);
      if (estimateYesterday == null) {
        break missingId;
      }

      id = R.id.qzz_me_estimate_yesterday_title;
      TextView estimateYesterdayTitle = rootView.findViewById(id);
      if (estimateYesterdayTitle == null) {
        break missingId;
      }

      id = R.id.qzz_me_exchange;
      TextView exchange = rootView.findViewById(id);
      if (exchange == null) {
        break missingId;
      }

      id = R.id.qzz_me_fans;
      TextView fans = rootView.findViewById(id);
      if (fans == null) {
        break missingId;
      }

      id = R.id.qzz_me_fun_title;
      TextView funTitle = rootView.findViewById(id);
      if (funTitle == null) {
        break missingId;
      }

      id = R.id.qzz_me_hbnc;
      TextView hbnc = rootView.findViewById(id);
      if (hbnc == null) {
        break missingId;
      }

      id = R.id.qzz_me_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.qzz_me_income;
      TextView income = rootView.findViewById(id);
      if (income == null) {
        break missingId;
      }

      id = R.id.qzz_me_invite;
      TextView invite = rootView.findViewById(id);
      if (invite == null) {
        break missingId;
      }

      id = R.id.qzz_me_invite_layout;
      LinearLayout inviteLayout = rootView.findViewById(id);
      if (inviteLayout == null) {
        break missingId;
      }

      id = R.id.qzz_me_invite_code;
      TextView inviteCode = rootView.findViewById(id);
      if (inviteCode == null) {
        break missingId;
      }

      id = R.id.qzz_me_invite_code_copy;
      TextView inviteCodeCopy = rootView.findViewById(id);
      if (inviteCodeCopy == null) {
        break missingId;
      }

      id = R.id.qzz_me_invite_code_hide;
      ImageView inviteCodeHide = rootView.findViewById(id);
      if (inviteCodeHide == null) {
        break missingId;
      }

      id = R.id.qzz_me_klhg;
      TextView klhg = rootView.findViewById(id);
      if (klhg == null) {
        break missingId;
      }

      id = R.id.qzz_me_middle;
      Space middle = rootView.findViewById(id);
      if (middle == null) {
        break missingId;
      }

      id = R.id.qzz_me_miniprog;
      TextView miniprog = rootView.findViewById(id);
      if (miniprog == null) {
        break missingId;
      }

      id = R.id.qzz_me_money_layout;
      ConstraintLayout moneyLayout = rootView.findViewById(id);
      if (moneyLayout == null) {
        break missingId;
      }

      id = R.id.qzz_me_mthb;
      TextView mthb = rootView.findViewById(id);
      if (mthb == null) {
        break missingId;
      }

      id = R.id.qzz_me_my_orders;
      TextView myOrders = rootView.findViewById(id);
      if (myOrders == null) {
        break missingId;
      }

      id = R.id.qzz_me_nickname;
      TextView nickname = rootView.findViewById(id);
      if (nickname == null) {
        break missingId;
      }

      id = R.id.qzz_me_novel;
      TextView novel = rootView.findViewById(id);
      if (novel == null) {
        break missingId;
      }

      id = R.id.qzz_me_password_apply;
      TextView passwordApply = rootView.findViewById(id);
      if (passwordApply == null) {
        break missingId;
      }

      id = R.id.qzz_me_reward_title;
      TextView rewardTitle = rootView.findViewById(id);
      if (rewardTitle == null) {
        break missingId;
      }

      id = R.id.qzz_me_reward_video;
      TextView rewardVideo = rootView.findViewById(id);
      if (rewardVideo == null) {
        break missingId;
      }

      // Ids need not be consecutive. Lookups run in the order written here, which decides which
      // missing view is reported first.
      id = R.id.qzz_me_rule;
      TextView rule = rootView.findViewById(id);
      if (rule == null) {
        break missingId;
      }

      id = R.id.qzz_me_service;
      TextView service = rootView.findViewById(id);
      if (service == null) {
        break missingId;
      }

      id = R.id.qzz_me_settle_exchange_title;
      TextView settleExchangeTitle = rootView.findViewById(id);
      if (settleExchangeTitle == null) {
        break missingId;
      }

      id = R.id.qzz_me_settle_total;
      TextView settleTotal = rootView.findViewById(id);
      if (settleTotal == null) {
        break missingId;
      }

      id = R.id.qzz_me_settle_total_title;
      TextView settleTotalTitle = rootView.findViewById(id);
      if (settleTotalTitle == null) {
        break missingId;
      }

      id = R.id.qzz_me_shopping_layout;
      ConstraintLayout shoppingLayout = rootView.findViewById(id);
      if (shoppingLayout == null) {
        break missingId;
      }

      id = R.id.qzz_me_shopping_title;
      TextView shoppingTitle = rootView.findViewById(id);
      if (shoppingTitle == null) {
        break missingId;
      }

      id = R.id.qzz_me_snyg;
      TextView snyg = rootView.findViewById(id);
      if (snyg == null) {
        break missingId;
      }

      id = R.id.qzz_me_task_happy;
      TextView taskHappy = rootView.findViewById(id);
      if (taskHappy == null) {
        break missingId;
      }

      id = R.id.qzz_me_task_layout;
      ConstraintLayout taskLayout = rootView.findViewById(id);
      if (taskLayout == null) {
        break missingId;
      }

      id = R.id.qzz_me_task_news;
      TextView taskNews = rootView.findViewById(id);
      if (taskNews == null) {
        break missingId;
      }

      id = R.id.qzz_me_task_novel;
      TextView taskNovel = rootView.findViewById(id);
      if (taskNovel == null) {
        break missingId;
      }

      id = R.id.qzz_me_task_title;
      TextView taskTitle = rootView.findViewById(id);
      if (taskTitle == null) {
        break missingId;
      }

      id = R.id.qzz_me_task_wx;
      TextView taskWx = rootView.findViewById(id);
      if (taskWx == null) {
        break missingId;
      }

      id = R.id.qzz_me_toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.qzz_me_tools_title;
      TextView toolsTitle = rootView.findViewById(id);
      if (toolsTitle == null) {
        break missingId;
      }

      id = R.id.qzz_me_upgrade;
      ImageView upgrade = rootView.findViewById(id);
      if (upgrade == null) {
        break missingId;
      }

      id = R.id.qzz_me_upgrade2;
      TextView upgrade2 = rootView.findViewById(id);
      if (upgrade2 == null) {
        break missingId;
      }

      id = R.id.qzz_me_user_info;
      ImageView userInfo = rootView.findViewById(id);
      if (userInfo == null) {
        break missingId;
      }

      id = R.id.qzz_me_withdraw_amount;
      TextView withdrawAmount = rootView.findViewById(id);
      if (withdrawAmount == null) {
        break missingId;
      }

      id = R.id.qzz_me_withdraw_btn;
      SuperTextView withdrawBtn = rootView.findViewById(id);
      if (withdrawBtn == null) {
        break missingId;
      }

      id = R.id.qzz_me_withdraw_click_area;
      View withdrawClickArea = rootView.findViewById(id);
      if (withdrawClickArea == null) {
        break missingId;
      }

      id = R.id.qzz_me_withdraw_layout;
      ConstraintLayout withdrawLayout = rootView.findViewById(id);
      if (withdrawLayout == null) {
        break missingId;
      }

      id = R.id.qzz_me_withdraw_tx;
      TextView withdrawTx = rootView.findViewById(id);
      if (withdrawTx == null) {
        break missingId;
      }

      id = R.id.qzz_me_wph;
      TextView wph = rootView.findViewById(id);
      if (wph == null) {
        break missingId;
      }

      id = R.id.qzz_me_zjd;
      TextView zjd = rootView.findViewById(id);
      if (zjd == null) {
        break missingId;
      }

      // This id sits outside the run of the others. Its lookup still comes last, matching the
      // final constructor argument.
      id = R.id.qzz_task_common;
      TextView taskCommon = rootView.findViewById(id);
      if (taskCommon == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the given root is not a CoordinatorLayout. That
      // check happens only after every child lookup has succeeded.
      return new QzzFragmentMeBinding((CoordinatorLayout) rootView, adInteractive,
          adInteractiveCard, adInteractiveBanner, dfw, elm, empty, estimateLastMonth,
          estimateLastMonthTitle, estimateThisMonth, estimateThisMonthTitle, estimateToday,
          estimateTodayTitle, estimateYesterday, estimateYesterdayTitle, exchange, fans, funTitle,
          hbnc, icon, income, invite, inviteLayout, inviteCode, inviteCodeCopy, inviteCodeHide,
          klhg, middle, miniprog, moneyLayout, mthb, myOrders, nickname, novel, passwordApply,
          rewardTitle, rewardVideo, rule, service, settleExchangeTitle, settleTotal,
          settleTotalTitle, shoppingLayout, shoppingTitle, snyg, taskHappy, taskLayout, taskNews,
          taskNovel, taskTitle, taskWx, toolbar, toolsTitle, upgrade, upgrade2, userInfo,
          withdrawAmount, withdrawBtn, withdrawClickArea, withdrawLayout, withdrawTx, wph, zjd,
          taskCommon);
    }
    // Turns the failing id back into its resource name, so the message names the view rather than
    // a bare number. If the id is not a known resource, getResourceName throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException so callers see the same exception type whichever view is
    // missing.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
