/*
 * Gives typed references to the views of the about layout, found once when bound. inflate builds
 * the tree and passes its root to bind, which checks five required ids in order. It throws a
 * NullPointerException naming the first id absent. update_layout is looked up without this check
 * and may be null, so callers must test that field before use.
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
 * Holds the views of layout qzz_fragment_about: the version text, the update row (its status
 * text and indicator) and the user-agreement and privacy-policy rows.
 */
public final class QzzFragmentAboutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final View privacyPolicyItem;

  @NonNull
  public final View updateIndicator;

  /**
   * This is the only field that may be null; bind stores whatever its lookup returned.
   */
  @Nullable
  public final View updateLayout;

  @NonNull
  public final TextView updateStatusText;

  @NonNull
  public final View userAgreementItem;

  @NonNull
  public final TextView versionText;

  public QzzFragmentAboutBinding(@NonNull LinearLayout rootView, @NonNull View privacyPolicyItem, @NonNull View updateIndicator, @Nullable View updateLayout, @NonNull TextView updateStatusText, @NonNull View userAgreementItem, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.privacyPolicyItem = privacyPolicyItem;
    this.updateIndicator = updateIndicator;
    this.updateLayout = updateLayout;
    this.updateStatusText = updateStatusText;
    this.userAgreementItem = userAgreementItem;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is detached, so no parent resolves its layout_* attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params, so with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.qzz_fragment_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentAboutBinding bind(@NonNull View rootView) {
    int id;
    // Breaks skip the return with id on the failed lookup. If update_status_text is absent after
    // the first two are found, the message names it.
    missingId: {
      id = R.id.privacy_policy_item;
      View privacyPolicyItem = rootView.findViewById(id);
      if (privacyPolicyItem == null) {
        break missingId;
      }

      id = R.id.update_indicator;
      View updateIndicator = rootView.findViewById(id);
      if (updateIndicator == null) {
        break missingId;
      }

      // Optional: absent from some layout variants.
      View updateLayout = rootView.findViewById(R.id.update_layout);

      // The optional lookup above leaves id unchanged, so its absence never reaches the throw and
      // no message can name update_layout.
      id = R.id.update_status_text;
      TextView updateStatusText = rootView.findViewById(id);
      if (updateStatusText == null) {
        break missingId;
      }

      id = R.id.user_agreement_item;
      View userAgreementItem = rootView.findViewById(id);
      if (userAgreementItem == null) {
        break missingId;
      }

      id = R.id.version_text;
      TextView versionText = rootView.findViewById(id);
      if (versionText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new QzzFragmentAboutBinding((LinearLayout) rootView, privacyPolicyItem, updateIndicator, updateLayout, updateStatusText, userAgreementItem, versionText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
