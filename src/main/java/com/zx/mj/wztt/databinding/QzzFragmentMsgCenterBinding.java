package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.valvozo.business.view.title.LeftBackCenterTextTitleView;
import com.zx.mj.wztt.R;

/**
 * Binds the message center screen. It has three rows (activity, income, sys), each with an icon,
 * last info and time texts, a layout, and an unread background and flag. It also has the title,
 * clearUnread and unreadNum.
 */
public final class QzzFragmentMsgCenterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView activityIcon;

  @NonNull
  public final TextView activityLastInfo;

  @NonNull
  public final TextView activityLastTime;

  @NonNull
  public final ConstraintLayout activityLayout;

  /**
   * Typed as plain View, so any view class under this id passes bind.
   */
  @NonNull
  public final View activityUnreadBg;

  @NonNull
  public final View activityUnreadFlag;

  @NonNull
  public final TextView clearUnread;

  @NonNull
  public final ImageView incomeIcon;

  @NonNull
  public final TextView incomeLastInfo;

  @NonNull
  public final TextView incomeLastTime;

  @NonNull
  public final ConstraintLayout incomeLayout;

  @NonNull
  public final View incomeUnreadBg;

  @NonNull
  public final View incomeUnreadFlag;

  @NonNull
  public final ImageView sysIcon;

  @NonNull
  public final TextView sysLastInfo;

  @NonNull
  public final TextView sysLastTime;

  @NonNull
  public final ConstraintLayout sysLayout;

  @NonNull
  public final View sysUnreadBg;

  @NonNull
  public final View sysUnreadFlag;

  @NonNull
  public final LeftBackCenterTextTitleView title;

  @NonNull
  public final TextView unreadNum;

  /**
   * Argument order must match the order bind passes. All 21 child views are required and non-null.
   */
  public QzzFragmentMsgCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView activityIcon, @NonNull TextView activityLastInfo,
      @NonNull TextView activityLastTime, @NonNull ConstraintLayout activityLayout,
      @NonNull View activityUnreadBg, @NonNull View activityUnreadFlag,
      @NonNull TextView clearUnread, @NonNull ImageView incomeIcon,
      @NonNull TextView incomeLastInfo, @NonNull TextView incomeLastTime,
      @NonNull ConstraintLayout incomeLayout, @NonNull View incomeUnreadBg,
      @NonNull View incomeUnreadFlag, @NonNull ImageView sysIcon, @NonNull TextView sysLastInfo,
      @NonNull TextView sysLastTime, @NonNull ConstraintLayout sysLayout,
      @NonNull View sysUnreadBg, @NonNull View sysUnreadFlag,
      @NonNull LeftBackCenterTextTitleView title, @NonNull TextView unreadNum) {
    this.root = rootView;
    this.activityIcon = activityIcon;
    this.activityLastInfo = activityLastInfo;
    this.activityLastTime = activityLastTime;
    this.activityLayout = activityLayout;
    this.activityUnreadBg = activityUnreadBg;
    this.activityUnreadFlag = activityUnreadFlag;
    this.clearUnread = clearUnread;
    this.incomeIcon = incomeIcon;
    this.incomeLastInfo = incomeLastInfo;
    this.incomeLastTime = incomeLastTime;
    this.incomeLayout = incomeLayout;
    this.incomeUnreadBg = incomeUnreadBg;
    this.incomeUnreadFlag = incomeUnreadFlag;
    this.sysIcon = sysIcon;
    this.sysLastInfo = sysLastInfo;
    this.sysLastTime = sysLastTime;
    this.sysLayout = sysLayout;
    this.sysUnreadBg = sysUnreadBg;
    this.sysUnreadFlag = sysUnreadFlag;
    this.title = title;
    this.unreadNum = unreadNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static QzzFragmentMsgCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentMsgCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. Attaching happens next, and only on request.
    View root = inflater.inflate(R.layout.qzz_fragment_msg_center, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentMsgCenterBinding bind(@NonNull View rootView) {
    // Keeps the last id looked up, which after a break is the first missing view.
    int id;
    // Twenty-one lookups run in a fixed order. The first null jumps past the constructor to the
    // throw below and skips the rest.
    missingId: {
      id = R.id.qzz_msg_activity_icon;
      ImageView activityIcon = rootView.findViewById(id);
      if (activityIcon == null) {
        break missingId;
      }

      id = R.id.qzz_msg_activity_last_info;
      TextView activityLastInfo = rootView.findViewById(id);
      if (activityLastInfo == null) {
        break missingId;
      }

      id = R.id.qzz_msg_activity_last_time;
      TextView activityLastTime = rootView.findViewById(id);
      if (activityLastTime == null) {
        break missingId;
      }

      id = R.id.qzz_msg_activity_layout;
      ConstraintLayout activityLayout = rootView.findViewById(id);
      if (activityLayout == null) {
        break missingId;
      }

      id = R.id.qzz_msg_activity_unread_bg;
      View activityUnreadBg = rootView.findViewById(id);
      if (activityUnreadBg == null) {
        break missingId;
      }

      id = R.id.qzz_msg_activity_unread_flag;
      View activityUnreadFlag = rootView.findViewById(id);
      if (activityUnreadFlag == null) {
        break missingId;
      }

      id = R.id.qzz_msg_clear_unread;
      TextView clearUnread = rootView.findViewById(id);
      if (clearUnread == null) {
        break missingId;
      }

      id = R.id.qzz_msg_income_icon;
      ImageView incomeIcon = rootView.findViewById(id);
      if (incomeIcon == null) {
        break missingId;
      }

      id = R.id.qzz_msg_income_last_info;
      TextView incomeLastInfo = rootView.findViewById(id);
      if (incomeLastInfo == null) {
        break missingId;
      }

      id = R.id.qzz_msg_income_last_time;
      TextView incomeLastTime = rootView.findViewById(id);
      if (incomeLastTime == null) {
        break missingId;
      }

      id = R.id.qzz_msg_income_layout;
      ConstraintLayout incomeLayout = rootView.findViewById(id);
      if (incomeLayout == null) {
        break missingId;
      }

      id = R.id.qzz_msg_income_unread_bg;
      View incomeUnreadBg = rootView.findViewById(id);
      if (incomeUnreadBg == null) {
        break missingId;
      }

      id = R.id.qzz_msg_income_unread_flag;
      View incomeUnreadFlag = rootView.findViewById(id);
      if (incomeUnreadFlag == null) {
        break missingId;
      }

      id = R.id.qzz_msg_sys_icon;
      ImageView sysIcon = rootView.findViewById(id);
      if (sysIcon == null) {
        break missingId;
      }

      id = R.id.qzz_msg_sys_last_info;
      TextView sysLastInfo = rootView.findViewById(id);
      if (sysLastInfo == null) {
        break missingId;
      }

      id = R.id.qzz_msg_sys_last_time;
      TextView sysLastTime = rootView.findViewById(id);
      if (sysLastTime == null) {
        break missingId;
      }

      id = R.id.qzz_msg_sys_layout;
      ConstraintLayout sysLayout = rootView.findViewById(id);
      if (sysLayout == null) {
        break missingId;
      }

      id = R.id.qzz_msg_sys_unread_bg;
      View sysUnreadBg = rootView.findViewById(id);
      if (sysUnreadBg == null) {
        break missingId;
      }

      id = R.id.qzz_msg_sys_unread_flag;
      View sysUnreadFlag = rootView.findViewById(id);
      if (sysUnreadFlag == null) {
        break missingId;
      }

      // QzzFragmentMsgListBinding binds the same id qzz_msg_title, each within its own layout.
      id = R.id.qzz_msg_title;
      // The view at this id must really be a LeftBackCenterTextTitleView, or the assignment cast
      // fails.
      LeftBackCenterTextTitleView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.qzz_msg_unread_num;
      TextView unreadNum = rootView.findViewById(id);
      if (unreadNum == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout. A layout whose top view is another type fails here
      // with ClassCastException.
      return new QzzFragmentMsgCenterBinding((ConstraintLayout) rootView, activityIcon,
          activityLastInfo, activityLastTime, activityLayout, activityUnreadBg, activityUnreadFlag,
          clearUnread, incomeIcon, incomeLastInfo, incomeLastTime, incomeLayout, incomeUnreadBg,
          incomeUnreadFlag, sysIcon, sysLastInfo, sysLastTime, sysLayout, sysUnreadBg, sysUnreadFlag,
          title, unreadNum);
    }
    // The message carries the resource name, not the raw int, so the missing view can be traced to
    // the layout.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is unchecked, so callers are not forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
