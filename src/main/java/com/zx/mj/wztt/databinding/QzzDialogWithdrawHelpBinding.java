/*
 * Holds typed references to the title, description and close views of the withdraw help layout.
 * Each inflate ends in bind, which finds the three ids in order. It throws a NullPointerException
 * naming the first id not found, and otherwise wraps the views with the LinearLayout root.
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
 * Views of R.layout.qzz_dialog_withdraw_help, a notice with a title, a text and a close button.
 */
public final class QzzDialogWithdrawHelpBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView closeButton;

  @NonNull
  public final TextView descText;

  @NonNull
  public final TextView titleText;

  public QzzDialogWithdrawHelpBinding(@NonNull LinearLayout rootView, @NonNull TextView closeButton, @NonNull TextView descText, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.descText = descText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzDialogWithdrawHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzDialogWithdrawHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Layout params come from the parent, but attaching is done by addView below, so
    // attachToParent true with a null parent throws there.
    View root = inflater.inflate(R.layout.qzz_dialog_withdraw_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzDialogWithdrawHelpBinding bind(@NonNull View rootView) {
    int id;
    // Checks go close, desc, title, and each break skips the return with id on the failed lookup.
    // A missing desc_text after close_button is found yields a message naming desc_text.
    missingId: {
      id = R.id.close_button;
      TextView closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.desc_text;
      TextView descText = rootView.findViewById(id);
      if (descText == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new QzzDialogWithdrawHelpBinding((LinearLayout) rootView, closeButton, descText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
