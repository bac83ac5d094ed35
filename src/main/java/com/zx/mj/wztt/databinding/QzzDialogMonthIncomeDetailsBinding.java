/*
 * Gives typed, final references to six text views of the month income details layout. Either
 * inflate builds the view tree and passes its root to bind. bind looks up each view by id and
 * throws a NullPointerException naming the first id not found. Only when all six are found does it
 * call the constructor, which just stores them.
 */
package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.mj.wztt.R;

/**
 * Views of R.layout.qzz_dialog_month_income_details: titles and values of profit, tax and withdrawal.
 */
public final class QzzDialogMonthIncomeDetailsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvProfit;

  @NonNull
  public final TextView tvProfitTitle;

  @NonNull
  public final TextView tvTax;

  @NonNull
  public final TextView tvTaxTitle;

  @NonNull
  public final TextView tvWithdraw;

  @NonNull
  public final TextView tvWithdrawTitle;

  /**
   * Stores the views as given, with no lookup or null check; bind is the usual way to get an
   * instance.
   */
  public QzzDialogMonthIncomeDetailsBinding(@NonNull LinearLayout rootView, @NonNull TextView tvProfit, @NonNull TextView tvProfitTitle, @NonNull TextView tvTax, @NonNull TextView tvTaxTitle, @NonNull TextView tvWithdraw, @NonNull TextView tvWithdrawTitle) {
    this.rootView = rootView;
    this.tvProfit = tvProfit;
    this.tvProfitTitle = tvProfitTitle;
    this.tvTax = tvTax;
    this.tvTaxTitle = tvTaxTitle;
    this.tvWithdraw = tvWithdraw;
    this.tvWithdrawTitle = tvWithdrawTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzDialogMonthIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzDialogMonthIncomeDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater only so the root's layout params are built for it. Attaching
    // is done by hand below, so attachToParent true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.qzz_dialog_month_income_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzDialogMonthIncomeDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out of this block past the return, and id still holds the id just
    // tried. If tv_tax is missing, both profit views are found, id is R.id.tv_tax, and the message
    // names it.
    missingId: {
      id = R.id.tv_profit;
      TextView tvProfit = rootView.findViewById(id);
      if (tvProfit == null) {
        break missingId;
      }

      id = R.id.tv_profit_title;
      TextView tvProfitTitle = rootView.findViewById(id);
      if (tvProfitTitle == null) {
        break missingId;
      }

      id = R.id.tv_tax;
      TextView tvTax = rootView.findViewById(id);
      if (tvTax == null) {
        break missingId;
      }

      id = R.id.tv_tax_title;
      TextView tvTaxTitle = rootView.findViewById(id);
      if (tvTaxTitle == null) {
        break missingId;
      }

      id = R.id.tv_withdraw;
      TextView tvWithdraw = rootView.findViewById(id);
      if (tvWithdraw == null) {
        break missingId;
      }

      id = R.id.tv_withdraw_title;
      TextView tvWithdrawTitle = rootView.findViewById(id);
      if (tvWithdrawTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout.
      return new QzzDialogMonthIncomeDetailsBinding((LinearLayout) rootView, tvProfit, tvProfitTitle, tvTax, tvTaxTitle, tvWithdraw, tvWithdrawTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
