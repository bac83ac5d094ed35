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
 * Holds the root and eight child views of qzz_dialog_gold_exchange_confirm, including both row
 * layouts and the text views in them. Every view is required.
 */
public final class QzzDialogGoldExchangeConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView qzzDialogGoldExchangeAmount;

  @NonNull
  public final RelativeLayout qzzDialogGoldExchangeAmountLayout;

  @NonNull
  public final TextView qzzDialogGoldExchangeAmountTitle;

  @NonNull
  public final SuperTextView qzzDialogGoldExchangeConfirm;

  @NonNull
  public final TextView qzzDialogGoldExchangeNum;

  @NonNull
  public final RelativeLayout qzzDialogGoldExchangeNumLayout;

  @NonNull
  public final TextView qzzDialogGoldExchangeNumTitle;

  @NonNull
  public final TextView qzzDialogGoldExchangeTitle;

  /**
   * Stores the references without any check. Only bind proves that each one came from this layout.
   */
  public QzzDialogGoldExchangeConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView qzzDialogGoldExchangeAmount,
      @NonNull RelativeLayout qzzDialogGoldExchangeAmountLayout,
      @NonNull TextView qzzDialogGoldExchangeAmountTitle,
      @NonNull SuperTextView qzzDialogGoldExchangeConfirm, @NonNull TextView qzzDialogGoldExchangeNum,
      @NonNull RelativeLayout qzzDialogGoldExchangeNumLayout,
      @NonNull TextView qzzDialogGoldExchangeNumTitle, @NonNull TextView qzzDialogGoldExchangeTitle) {
    this.rootView = rootView;
    this.qzzDialogGoldExchangeAmount = qzzDialogGoldExchangeAmount;
    this.qzzDialogGoldExchangeAmountLayout = qzzDialogGoldExchangeAmountLayout;
    this.qzzDialogGoldExchangeAmountTitle = qzzDialogGoldExchangeAmountTitle;
    this.qzzDialogGoldExchangeConfirm = qzzDialogGoldExchangeConfirm;
    this.qzzDialogGoldExchangeNum = qzzDialogGoldExchangeNum;
    this.qzzDialogGoldExchangeNumLayout = qzzDialogGoldExchangeNumLayout;
    this.qzzDialogGoldExchangeNumTitle = qzzDialogGoldExchangeNumTitle;
    this.qzzDialogGoldExchangeTitle = qzzDialogGoldExchangeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzDialogGoldExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzDialogGoldExchangeConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false so bind receives its root. attachToParent true with
    // a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.qzz_dialog_gold_exchange_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzDialogGoldExchangeConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups go amount, amount_layout, amount_title, confirm, num, num_layout, num_title, title,
    // and the first one missing stops the chain. For example, if amount_title and title are both
    // absent, the message names amount_title.
    missingId: {
      id = R.id.qzz_dialog_gold_exchange_amount;
      TextView qzzDialogGoldExchangeAmount = rootView.findViewById(id);
      if (qzzDialogGoldExchangeAmount == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_gold_exchange_amount_layout;
      // Each row view is searched for from rootView, not inside its row. findViewById returns the
      // first match in the tree, so a duplicate id anywhere in the layout would be picked up
      // instead.
      RelativeLayout qzzDialogGoldExchangeAmountLayout = rootView.findViewById(id);
      if (qzzDialogGoldExchangeAmountLayout == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_gold_exchange_amount_title;
      TextView qzzDialogGoldExchangeAmountTitle = rootView.findViewById(id);
      if (qzzDialogGoldExchangeAmountTitle == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_gold_exchange_confirm;
      SuperTextView qzzDialogGoldExchangeConfirm = rootView.findViewById(id);
      if (qzzDialogGoldExchangeConfirm == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_gold_exchange_num;
      TextView qzzDialogGoldExchangeNum = rootView.findViewById(id);
      if (qzzDialogGoldExchangeNum == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_gold_exchange_num_layout;
      RelativeLayout qzzDialogGoldExchangeNumLayout = rootView.findViewById(id);
      if (qzzDialogGoldExchangeNumLayout == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_gold_exchange_num_title;
      TextView qzzDialogGoldExchangeNumTitle = rootView.findViewById(id);
      if (qzzDialogGoldExchangeNumTitle == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_gold_exchange_title;
      TextView qzzDialogGoldExchangeTitle = rootView.findViewById(id);
      if (qzzDialogGoldExchangeTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
      // ClassCastException.
      return new QzzDialogGoldExchangeConfirmBinding((ConstraintLayout) rootView,
          qzzDialogGoldExchangeAmount, qzzDialogGoldExchangeAmountLayout,
          qzzDialogGoldExchangeAmountTitle, qzzDialogGoldExchangeConfirm, qzzDialogGoldExchangeNum,
          qzzDialogGoldExchangeNumLayout, qzzDialogGoldExchangeNumTitle, qzzDialogGoldExchangeTitle);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
