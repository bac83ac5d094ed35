/*
 * Binds the invite code application layout. bind looks up eight child views by id in a fixed order
 * under the root and stores them in the final fields of a new binding. Both inflate overloads
 * inflate the layout and end in bind, so every path applies the same null checks. A binding
 * returned by any of these methods therefore has all eight child fields non-null.
 */
package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.mj.wztt.R;

/**
 * Views of R.layout.qzz_fragment_applay_invitecode, the exclusive invite code application page.
 */
public final class QzzFragmentApplayInvitecodeBinding implements ViewBinding {
  /**
   * This is the same view that bind was given, cast to LinearLayout, and getRoot returns this
   * object.
   */
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final LinearLayout c;

  @NonNull
  public final TextView h;

  @NonNull
  public final EditText j;

  @NonNull
  public final ImageView k;

  @NonNull
  public final TextView l;

  @NonNull
  public final LinearLayout m;

  @NonNull
  public final TextView n;

  /**
   * Stores its arguments without checks. The non-null guarantee for the fields comes from bind,
   * which calls this only after every lookup has succeeded.
   */
  public QzzFragmentApplayInvitecodeBinding(@NonNull LinearLayout rootView, @NonNull TextView b, @NonNull LinearLayout c, @NonNull TextView h, @NonNull EditText j, @NonNull ImageView k, @NonNull TextView l, @NonNull LinearLayout m, @NonNull TextView n) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.h = h;
    this.j = j;
    this.k = k;
    this.l = l;
    this.m = m;
    this.n = n;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentApplayInvitecodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentApplayInvitecodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root take its layout params from parent.
    // The addView call below then attaches it when asked, which needs parent to be non-null.
    View root = inflater.inflate(R.layout.qzz_fragment_applay_invitecode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentApplayInvitecodeBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order and stop at the first null, and id still holds that view's id.
    // For example, if the views for R.id.j and R.id.m were both absent, the error would name the
    // resource for R.id.j only.
    missingId: {
      id = R.id.b;
      TextView b = rootView.findViewById(id);
      if (b == null) {
        break missingId;
      }

      id = R.id.c;
      LinearLayout c = rootView.findViewById(id);
      if (c == null) {
        break missingId;
      }

      id = R.id.h;
      TextView h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }

      id = R.id.j;
      EditText j = rootView.findViewById(id);
      if (j == null) {
        break missingId;
      }

      id = R.id.k;
      ImageView k = rootView.findViewById(id);
      if (k == null) {
        break missingId;
      }

      id = R.id.l;
      TextView l = rootView.findViewById(id);
      if (l == null) {
        break missingId;
      }

      id = R.id.m;
      LinearLayout m = rootView.findViewById(id);
      if (m == null) {
        break missingId;
      }

      id = R.id.n;
      TextView n = rootView.findViewById(id);
      if (n == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout, even after all
      // eight views were found.
      return new QzzFragmentApplayInvitecodeBinding((LinearLayout) rootView, b, c, h, j, k, l, m, n);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
