/*
 * Binds the identity verification layout, exposing two EditText inputs and a submit view as final
 * fields. Both inflate overloads go through bind. bind checks the three ids in order and throws
 * naming the first missing one, so a returned binding never holds a null field.
 */
package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.mj.wztt.R;

/**
 * Holds the views of layout qzz_fragment_id_verify: the real-name and ID-card inputs and the
 * submit button.
 */
public final class QzzFragmentIdVerifyBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText idCard;

  @NonNull
  public final EditText name;

  /**
   * Typed as plain View, so whichever widget carries R.id.submit is accepted without a
   * type-specific cast.
   */
  @NonNull
  public final View submit;

  public QzzFragmentIdVerifyBinding(@NonNull LinearLayout rootView, @NonNull EditText idCard, @NonNull EditText name, @NonNull View submit) {
    this.rootView = rootView;
    this.idCard = idCard;
    this.name = name;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentIdVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentIdVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params from it, and attaching is left to the check
    // below. That check requires a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.qzz_fragment_id_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentIdVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.id_card;
      EditText idCard = rootView.findViewById(id);
      if (idCard == null) {
        break missingId;
      }

      // The lookup searches only this root and its descendants, so a view with the same id
      // elsewhere in the window does not satisfy it.
      id = R.id.name;
      EditText name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.submit;
      View submit = rootView.findViewById(id);
      if (submit == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new QzzFragmentIdVerifyBinding((LinearLayout) rootView, idCard, name, submit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
