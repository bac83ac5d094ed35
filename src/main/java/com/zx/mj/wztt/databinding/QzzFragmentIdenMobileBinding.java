/*
 * Binds the mobile check layout: bind resolves four required children and one optional child under
 * the root, and the binding exposes them as final fields. Both inflate overloads end in bind. Only
 * the optional child may be null in the result, so callers must test it before use. The other
 * fields are non-null whenever bind returns.
 */
package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.mj.wztt.R;

/**
 * Holds the views of layout qzz_fragment_iden_mobile, the SMS check of the bound mobile before it
 * is changed: b the masked number, c the code input, d the get-code text, e the help text and f the
 * submit button.
 */
public final class QzzFragmentIdenMobileBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final EditText c;

  @NonNull
  public final TextView d;

  /**
   * This is the one field that can be null, because bind does not require its view.
   */
  @Nullable
  public final TextView e;

  @NonNull
  public final TextView f;

  public QzzFragmentIdenMobileBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull EditText c, @NonNull TextView d, @Nullable TextView e, @NonNull TextView f) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentIdenMobileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentIdenMobileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with parent only for layout params, then attaches by hand. Passing attachToParent
    // as true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.qzz_fragment_iden_mobile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentIdenMobileBinding bind(@NonNull View rootView) {
    int id;
    // Required lookups stop at the first null, and id keeps that view's resource for the exception
    // message.
    missingId: {
      id = R.id.b;
      TextView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      EditText c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.d;
      TextView d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      // Optional: absent from some layout variants.
      TextView e = rootView.findViewById(R.id.e);

      // id is not reassigned for the optional lookup above, so a null there never reaches the
      // exception. From here on id tracks R.id.f.
      id = R.id.f;
      TextView f = rootView.findViewById(id);
      if (f == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root is not a LinearLayout.
      return new QzzFragmentIdenMobileBinding((LinearLayout) rootView, b, c, d, e, f);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
