/*
 * Gives typed access to four text views of the sex chooser layout. Both inflate methods end in
 * bind, which finds the four ids in a fixed order. bind either throws a NullPointerException
 * naming the first id absent or wraps the views with the root in a new binding.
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
 * Views of R.layout.qzz_dialog_sex_chooser: the two options, cancel and confirm.
 */
public final class QzzDialogSexChooserBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView cancelText;

  @NonNull
  public final TextView confirmText;

  @NonNull
  public final TextView femaleText;

  @NonNull
  public final TextView maleText;

  public QzzDialogSexChooserBinding(@NonNull LinearLayout rootView, @NonNull TextView cancelText, @NonNull TextView confirmText, @NonNull TextView femaleText, @NonNull TextView maleText) {
    this.rootView = rootView;
    this.cancelText = cancelText;
    this.confirmText = confirmText;
    this.femaleText = femaleText;
    this.maleText = maleText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzDialogSexChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Short form of the three-argument inflate: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzDialogSexChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below, so a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.qzz_dialog_sex_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzDialogSexChooserBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order cancel, confirm, female, male, and a break leaves id on the failed
    // one. If female_text is absent while the first two are found, the message names female_text.
    missingId: {
      id = R.id.cancel_text;
      TextView cancelText = rootView.findViewById(id);
      if (cancelText == null) {
        break missingId;
      }

      id = R.id.confirm_text;
      TextView confirmText = rootView.findViewById(id);
      if (confirmText == null) {
        break missingId;
      }

      id = R.id.female_text;
      TextView femaleText = rootView.findViewById(id);
      if (femaleText == null) {
        break missingId;
      }

      id = R.id.male_text;
      TextView maleText = rootView.findViewById(id);
      if (maleText == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a LinearLayout.
      return new QzzDialogSexChooserBinding((LinearLayout) rootView, cancelText, confirmText, femaleText, maleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
