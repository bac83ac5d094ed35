/*
 * Wraps the inflated activation layout so callers reach its one text input without repeated
 * lookups. Both inflate overloads pass the inflated view to bind. bind finds the input under that
 * root and either builds the binding or throws a NullPointerException that names the missing
 * resource.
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
 * Views of R.layout.qzz_fragment_active, the invite code input of the activation page.
 */
public final class QzzFragmentActiveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText inviteEdit;

  public QzzFragmentActiveBinding(@NonNull LinearLayout rootView, @NonNull EditText inviteEdit) {
    this.rootView = rootView;
    this.inviteEdit = inviteEdit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentActiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root takes its layout params from it. Attaching is done by
    // hand below, so passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.qzz_fragment_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentActiveBinding bind(@NonNull View rootView) {
    int id;
    // The id variable keeps the last id tried, so after a break the exception names exactly the
    // view that was not found.
    missingId: {
      id = R.id.invite_edit;
      EditText inviteEdit = rootView.findViewById(id);
      if (inviteEdit == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a LinearLayout, even when the
      // input was found.
      return new QzzFragmentActiveBinding((LinearLayout) rootView, inviteEdit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
