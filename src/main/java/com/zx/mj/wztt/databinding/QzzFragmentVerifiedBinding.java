/*
 * Gives typed access to the two TextViews of the qzz_fragment_verified layout under a LinearLayout
 * root. Both inflate overloads call bind(). bind() looks up id_card_text and then name_text, and
 * throws NullPointerException naming the first one missing, so a built binding holds both views.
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
 * Holds the views of layout qzz_fragment_verified: the verified real name and ID-card number.
 */
public final class QzzFragmentVerifiedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView idCardText;

  @NonNull
  public final TextView nameText;

  public QzzFragmentVerifiedBinding(@NonNull LinearLayout rootView, @NonNull TextView idCardText, @NonNull TextView nameText) {
    this.rootView = rootView;
    this.idCardText = idCardText;
    this.nameText = nameText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentVerifiedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentVerifiedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qzz_fragment_verified, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentVerifiedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id_card_text is checked first, so when both ids are missing the exception names
      // id_card_text.
      id = R.id.id_card_text;
      TextView idCardText = rootView.findViewById(id);
      if (idCardText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new QzzFragmentVerifiedBinding((LinearLayout) rootView, idCardText, nameText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
