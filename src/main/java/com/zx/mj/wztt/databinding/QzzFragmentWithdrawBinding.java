package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.valvozo.business.view.title.LeftBackCenterTextTitleView;
import com.zx.mj.wztt.R;

/**
 * Holds the views of the withdraw screen. Every field is non-null because bind throws before
 * constructing if any lookup fails.
 */
public final class QzzFragmentWithdrawBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView accountAlipay;

  @NonNull
  public final TextView accountTitle;

  @NonNull
  public final TextView accountWx;

  @NonNull
  public final TextView alipayAccount;

  @NonNull
  public final TextView alipayChange;

  @NonNull
  public final ImageView alipaySelect;

  @NonNull
  public final TextView all;

  @NonNull
  public final TextView amount;

  @NonNull
  public final EditText editor;

  @NonNull
  public final TextView flag;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView note;

  @NonNull
  public final TextView recordTitle;

  @NonNull
  public final TextView submit;

  @NonNull
  public final TabLayout tab;

  @NonNull
  public final TextView title;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final ImageView wxSelect;

  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final LeftBackCenterTextTitleView titleBar;

  /**
   * Stores the views as given and checks nothing, so every argument is expected non-null as
   * annotated.
   */
  public QzzFragmentWithdrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView accountAlipay, @NonNull TextView accountTitle, @NonNull TextView accountWx,
      @NonNull TextView alipayAccount, @NonNull TextView alipayChange,
      @NonNull ImageView alipaySelect, @NonNull TextView all, @NonNull TextView amount,
      @NonNull EditText editor, @NonNull TextView flag, @NonNull TextView help, @NonNull TextView note,
      @NonNull TextView recordTitle, @NonNull TextView submit, @NonNull TabLayout tab,
      @NonNull TextView title, @NonNull ViewPager viewpager, @NonNull ImageView wxSelect,
      @NonNull View divider1, @NonNull View divider2, @NonNull View divider3,
      @NonNull LeftBackCenterTextTitleView titleBar) {
    this.rootView = rootView;
    this.accountAlipay = accountAlipay;
    this.accountTitle = accountTitle;
    this.accountWx = accountWx;
    this.alipayAccount = alipayAccount;
    this.alipayChange = alipayChange;
    this.alipaySelect = alipaySelect;
    this.all = all;
    this.amount = amount;
    this.editor = editor;
    this.flag = flag;
    this.help = help;
    this.note = note;
    this.recordTitle = recordTitle;
    this.submit = submit;
    this.tab = tab;
    this.title = title;
    this.viewpager = viewpager;
    this.wxSelect = wxSelect;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container until one adds
   * it.
   */
  @NonNull
  public static QzzFragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentWithdrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach false so the root's layout params come from that parent,
    // while inflate still returns the inflated root rather than the parent; bind must search the
    // inflated root.
    View root = inflater.inflate(R.layout.qzz_fragment_withdraw, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up views under rootView in field order and stops at the first one missing, which is the
   * one named in the exception. rootView must be a ConstraintLayout or the final cast throws
   * ClassCastException.
   */
  @NonNull
  public static QzzFragmentWithdrawBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.qzz_withdraw_account_alipay;
      TextView accountAlipay = rootView.findViewById(id);
      if (accountAlipay == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_account_title;
      TextView accountTitle = rootView.findViewById(id);
      if (accountTitle == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_account_wx;
      TextView accountWx = rootView.findViewById(id);
      if (accountWx == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_alipay_account;
      TextView alipayAccount = rootView.findViewById(id);
      if (alipayAccount == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_alipay_change;
      TextView alipayChange = rootView.findViewById(id);
      if (alipayChange == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_alipay_select;
      ImageView alipaySelect = rootView.findViewById(id);
      if (alipaySelect == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_all;
      TextView all = rootView.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_amount;
      TextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_editor;
      EditText editor = rootView.findViewById(id);
      if (editor == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_flag;
      TextView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_help;
      TextView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_note;
      TextView note = rootView.findViewById(id);
      if (note == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_record_title;
      TextView recordTitle = rootView.findViewById(id);
      if (recordTitle == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_submit;
      TextView submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_tab;
      TabLayout tab = rootView.findViewById(id);
      if (tab == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_wx_select;
      ImageView wxSelect = rootView.findViewById(id);
      if (wxSelect == null) {
        break missingId;
      }

      // The dividers are held as plain View, so a view of any type with these ids is accepted.
      id = R.id.toake_withdraw_divider1;
      View divider1 = rootView.findViewById(id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.toake_withdraw_divider2;
      View divider2 = rootView.findViewById(id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.toake_withdraw_divider3;
      View divider3 = rootView.findViewById(id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.toake_withdraw_title;
      LeftBackCenterTextTitleView titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      return new QzzFragmentWithdrawBinding((ConstraintLayout) rootView, accountAlipay, accountTitle,
          accountWx, alipayAccount, alipayChange, alipaySelect, all, amount, editor, flag,
          help, note, recordTitle, submit, tab, title, viewpager, wxSelect, divider1, divider2,
          divider3, titleBar);
    }
    // Only reached by a break, so id still holds the lookup that failed. Its resource name makes
    // the message name the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
