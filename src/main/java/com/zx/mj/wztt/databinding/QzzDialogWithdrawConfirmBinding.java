package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.zx.mj.wztt.R;

/**
 * Typed references to the fifteen views of R.layout.qzz_dialog_withdraw_confirm. The
 * RelativeLayout rows are bound alongside the TextViews they contain. Every one is required.
 */
public final class QzzDialogWithdrawConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView qzzDialogWithdrawArrive;

  @NonNull
  public final TextView qzzDialogWithdrawArriveTitle;

  @NonNull
  public final TextView qzzDialogWithdrawInfoAccount;

  @NonNull
  public final RelativeLayout qzzDialogWithdrawInfoAccountLayout;

  @NonNull
  public final TextView qzzDialogWithdrawInfoAmount;

  @NonNull
  public final RelativeLayout qzzDialogWithdrawInfoAmountLayout;

  @NonNull
  public final TextView qzzDialogWithdrawInfoAmountTitle;

  @NonNull
  public final RelativeLayout qzzDialogWithdrawInfoArriveLayout;

  @NonNull
  public final SuperTextView qzzDialogWithdrawInfoConfirm;

  @NonNull
  public final TextView qzzDialogWithdrawInfoName;

  @NonNull
  public final RelativeLayout qzzDialogWithdrawInfoNameLayout;

  @NonNull
  public final RelativeLayout qzzDialogWithdrawInfoTaxLayout;

  @NonNull
  public final TextView qzzDialogWithdrawInfoTitle;

  @NonNull
  public final TextView qzzDialogWithdrawTax;

  @NonNull
  public final TextView qzzDialogWithdrawTaxTitle;

  /**
   * Takes views already resolved by bind(), in lookup order. Nothing here checks that they share a
   * tree or that any row contains its text.
   */
  public QzzDialogWithdrawConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView qzzDialogWithdrawArrive, @NonNull TextView qzzDialogWithdrawArriveTitle,
      @NonNull TextView qzzDialogWithdrawInfoAccount,
      @NonNull RelativeLayout qzzDialogWithdrawInfoAccountLayout,
      @NonNull TextView qzzDialogWithdrawInfoAmount,
      @NonNull RelativeLayout qzzDialogWithdrawInfoAmountLayout,
      @NonNull TextView qzzDialogWithdrawInfoAmountTitle,
      @NonNull RelativeLayout qzzDialogWithdrawInfoArriveLayout,
      @NonNull SuperTextView qzzDialogWithdrawInfoConfirm, @NonNull TextView qzzDialogWithdrawInfoName,
      @NonNull RelativeLayout qzzDialogWithdrawInfoNameLayout,
      @NonNull RelativeLayout qzzDialogWithdrawInfoTaxLayout,
      @NonNull TextView qzzDialogWithdrawInfoTitle, @NonNull TextView qzzDialogWithdrawTax,
      @NonNull TextView qzzDialogWithdrawTaxTitle) {
    this.rootView = rootView;
    this.qzzDialogWithdrawArrive = qzzDialogWithdrawArrive;
    this.qzzDialogWithdrawArriveTitle = qzzDialogWithdrawArriveTitle;
    this.qzzDialogWithdrawInfoAccount = qzzDialogWithdrawInfoAccount;
    this.qzzDialogWithdrawInfoAccountLayout = qzzDialogWithdrawInfoAccountLayout;
    this.qzzDialogWithdrawInfoAmount = qzzDialogWithdrawInfoAmount;
    this.qzzDialogWithdrawInfoAmountLayout = qzzDialogWithdrawInfoAmountLayout;
    this.qzzDialogWithdrawInfoAmountTitle = qzzDialogWithdrawInfoAmountTitle;
    this.qzzDialogWithdrawInfoArriveLayout = qzzDialogWithdrawInfoArriveLayout;
    this.qzzDialogWithdrawInfoConfirm = qzzDialogWithdrawInfoConfirm;
    this.qzzDialogWithdrawInfoName = qzzDialogWithdrawInfoName;
    this.qzzDialogWithdrawInfoNameLayout = qzzDialogWithdrawInfoNameLayout;
    this.qzzDialogWithdrawInfoTaxLayout = qzzDialogWithdrawInfoTaxLayout;
    this.qzzDialogWithdrawInfoTitle = qzzDialogWithdrawInfoTitle;
    this.qzzDialogWithdrawTax = qzzDialogWithdrawTax;
    this.qzzDialogWithdrawTaxTitle = qzzDialogWithdrawTaxTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzDialogWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzDialogWithdrawConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate LayoutParams. Attaching is done below so bind() always
    // receives the layout root.
    View root = inflater.inflate(R.layout.qzz_dialog_withdraw_confirm, parent, false);
    // attachToParent true requires a non-null parent; addView on null throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzDialogWithdrawConfirmBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block at the first one missing.
    int id;
    missingId: {
      // findViewById searches the whole subtree, so views inside the RelativeLayout rows are found
      // straight from the root. id is set first so that a break reports this exact view.
      id = R.id.qzz_dialog_withdraw_arrive;
      TextView qzzDialogWithdrawArrive = rootView.findViewById(id);
      if (qzzDialogWithdrawArrive == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_withdraw_arrive_title;
      TextView qzzDialogWithdrawArriveTitle = rootView.findViewById(id);
      if (qzzDialogWithdrawArriveTitle == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_withdraw_info_account;
      TextView qzzDialogWithdrawInfoAccount = rootView.findViewById(id);
      if (qzzDialogWithdrawInfoAccount == null) {
        break missingId;
      }

      // Row containers are required too. Removing one from the layout breaks binding even if its
      // texts remain elsewhere.
      id = R.id.qzz_dialog_withdraw_info_account_layout;
      RelativeLayout qzzDialogWithdrawInfoAccountLayout = rootView.findViewById(id);
      if (qzzDialogWithdrawInfoAccountLayout == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_withdraw_info_amount;
      TextView qzzDialogWithdrawInfoAmount = rootView.findViewById(id);
      if (qzzDialogWithdrawInfoAmount == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_withdraw_info_amount_layout;
      RelativeLayout qzzDialogWithdrawInfoAmountLayout = rootView.findViewById(id);
      if (qzzDialogWithdrawInfoAmountLayout == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_withdraw_info_amount_title;
      TextView qzzDialogWithdrawInfoAmountTitle = rootView.findViewById(id);
      if (qzzDialogWithdrawInfoAmountTitle == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_withdraw_info_arrive_layout;
      RelativeLayout qzzDialogWithdrawInfoArriveLayout = rootView.findViewById(id);
      if (qzzDialogWithdrawInfoArriveLayout == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_withdraw_info_confirm;
      SuperTextView qzzDialogWithdrawInfoConfirm = rootView.findViewById(id);
      if (qzzDialogWithdrawInfoConfirm == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_withdraw_info_name;
      TextView qzzDialogWithdrawInfoName = rootView.findViewById(id);
      if (qzzDialogWithdrawInfoName == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_withdraw_info_name_layout;
      RelativeLayout qzzDialogWithdrawInfoNameLayout = rootView.findViewById(id);
      if (qzzDialogWithdrawInfoNameLayout == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_withdraw_info_tax_layout;
      RelativeLayout qzzDialogWithdrawInfoTaxLayout = rootView.findViewById(id);
      if (qzzDialogWithdrawInfoTaxLayout == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_withdraw_info_title;
      TextView qzzDialogWithdrawInfoTitle = rootView.findViewById(id);
      if (qzzDialogWithdrawInfoTitle == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_withdraw_tax;
      TextView qzzDialogWithdrawTax = rootView.findViewById(id);
      if (qzzDialogWithdrawTax == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_withdraw_tax_title;
      TextView qzzDialogWithdrawTaxTitle = rootView.findViewById(id);
      if (qzzDialogWithdrawTaxTitle == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed. A root that is not a ConstraintLayout
      // still throws ClassCastException here.
      return new QzzDialogWithdrawConfirmBinding((ConstraintLayout) rootView,
          qzzDialogWithdrawArrive, qzzDialogWithdrawArriveTitle, qzzDialogWithdrawInfoAccount,
          qzzDialogWithdrawInfoAccountLayout, qzzDialogWithdrawInfoAmount,
          qzzDialogWithdrawInfoAmountLayout, qzzDialogWithdrawInfoAmountTitle,
          qzzDialogWithdrawInfoArriveLayout, qzzDialogWithdrawInfoConfirm, qzzDialogWithdrawInfoName,
          qzzDialogWithdrawInfoNameLayout, qzzDialogWithdrawInfoTaxLayout, qzzDialogWithdrawInfoTitle,
          qzzDialogWithdrawTax, qzzDialogWithdrawTaxTitle);
    }
    // Only a break reaches this point, with id holding the first view that was not found. The
    // exception names it by full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
