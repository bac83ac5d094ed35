/*
 * Gives typed access to the eight views of the qzz_fragment_upgrade layout under a LinearLayout
 * root: three ImageViews numbered 1 to 3 and five TextViews. A binding is built in the order
 * inflate, then bind, then the constructor. bind() checks every id in a fixed order and throws
 * NullPointerException naming the first one it cannot find, so a returned binding never holds
 * null.
 */
package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.mj.wztt.R;

/**
 * Views of R.layout.qzz_fragment_upgrade, the level upgrade page.
 */
public final class QzzFragmentUpgradeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView conditionText;

  @NonNull
  public final ImageView levelIcon1;

  @NonNull
  public final ImageView levelIcon2;

  @NonNull
  public final ImageView levelIcon3;

  @NonNull
  public final TextView progressText;

  /**
   * Declared as a TextView despite its name, and bind() assigns the lookup to a TextView local.
   * The layout element must therefore be a TextView or a subclass, or that assignment throws
   * ClassCastException.
   */
  @NonNull
  public final TextView qzzUpgradeBuyBtn;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView upgradeButton;

  /**
   * Stores the views as given. The eight view parameters come in two runs of one type each, so the
   * argument order must match the field order that bind() uses.
   */
  public QzzFragmentUpgradeBinding(@NonNull LinearLayout rootView, @NonNull TextView conditionText, @NonNull ImageView levelIcon1, @NonNull ImageView levelIcon2, @NonNull ImageView levelIcon3, @NonNull TextView progressText, @NonNull TextView qzzUpgradeBuyBtn, @NonNull TextView titleText, @NonNull TextView upgradeButton) {
    this.rootView = rootView;
    this.conditionText = conditionText;
    this.levelIcon1 = levelIcon1;
    this.levelIcon2 = levelIcon2;
    this.levelIcon3 = levelIcon3;
    this.progressText = progressText;
    this.qzzUpgradeBuyBtn = qzzUpgradeBuyBtn;
    this.titleText = titleText;
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentUpgradeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false always returns the layout's LinearLayout root, which
    // bind() casts. Passing parent still applies its LayoutParams. The optional addView runs only
    // after inflation.
    View root = inflater.inflate(R.layout.qzz_fragment_upgrade, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentUpgradeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and id is set before each one. If level_icon2 is absent,
    // condition_text and level_icon1 are found first, the break leaves id as R.id.level_icon2, and
    // the message names it.
    missingId: {
      id = R.id.condition_text;
      TextView conditionText = rootView.findViewById(id);
      if (conditionText == null) {
        break missingId;
      }

      id = R.id.level_icon1;
      ImageView levelIcon1 = rootView.findViewById(id);
      if (levelIcon1 == null) {
        break missingId;
      }

      id = R.id.level_icon2;
      ImageView levelIcon2 = rootView.findViewById(id);
      if (levelIcon2 == null) {
        break missingId;
      }

      id = R.id.level_icon3;
      ImageView levelIcon3 = rootView.findViewById(id);
      if (levelIcon3 == null) {
        break missingId;
      }

      id = R.id.progress_text;
      TextView progressText = rootView.findViewById(id);
      if (progressText == null) {
        break missingId;
      }

      id = R.id.qzz_upgrade_buy_btn;
      TextView qzzUpgradeBuyBtn = rootView.findViewById(id);
      if (qzzUpgradeBuyBtn == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.upgrade_button;
      TextView upgradeButton = rootView.findViewById(id);
      if (upgradeButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here instead of the missing-view error.
      return new QzzFragmentUpgradeBinding((LinearLayout) rootView, conditionText, levelIcon1, levelIcon2, levelIcon3, progressText, qzzUpgradeBuyBtn, titleText, upgradeButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
