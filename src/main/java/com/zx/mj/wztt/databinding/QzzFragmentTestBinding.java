/*
 * Gives typed access to the fourteen views of the qzz_fragment_test layout under a ScrollView
 * root. The fields keep the layout's one-letter ids as their names. Both inflate overloads go
 * through bind(). bind() resolves every id in field order and throws on the first absent one, so
 * no field of a returned binding is null.
 */
package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.mj.wztt.R;

/**
 * Views of R.layout.qzz_fragment_test, the test page of the manual server mode.
 */
public final class QzzFragmentTestBinding implements ViewBinding {
  @NonNull
  public final ScrollView rootView;

  @NonNull
  public final TextView b;

  @NonNull
  public final EditText c;

  @NonNull
  public final Button d;

  @NonNull
  public final Button e;

  @NonNull
  public final Button f;

  @NonNull
  public final Button g;

  @NonNull
  public final Button h;

  @NonNull
  public final Button n;

  @NonNull
  public final TextView o;

  @NonNull
  public final TextView p;

  @NonNull
  public final Button q;

  @NonNull
  public final Button r;

  @NonNull
  public final Button s;

  @NonNull
  public final Button u;

  /**
   * Ten of these parameters are Buttons and three are TextViews, so swapping two arguments of the
   * same type still compiles and silently puts views in the wrong fields. bind() passes them in
   * field order.
   */
  public QzzFragmentTestBinding(@NonNull ScrollView rootView, @NonNull TextView b, @NonNull EditText c, @NonNull Button d, @NonNull Button e, @NonNull Button f, @NonNull Button g, @NonNull Button h, @NonNull Button n, @NonNull TextView o, @NonNull TextView p, @NonNull Button q, @NonNull Button r, @NonNull Button s, @NonNull Button u) {
    this.rootView = rootView;
    this.b = b;
    this.c = c;
    this.d = d;
    this.e = e;
    this.f = f;
    this.g = g;
    this.h = h;
    this.n = n;
    this.o = o;
    this.p = p;
    this.q = q;
    this.r = r;
    this.s = s;
    this.u = u;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; the view is added separately so bind() receives the
    // inflated ScrollView and not parent.
    View root = inflater.inflate(R.layout.qzz_fragment_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentTestBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each search, so a break leaves it naming the missing view. For
    // example, if R.id.o is absent, b through n are found first and the exception names o's
    // resource.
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
      Button d = rootView.findViewById(id);
      if (d == null) {
        break missingId;
      }

      id = R.id.e;
      Button e = rootView.findViewById(id);
      if (e == null) {
        break missingId;
      }

      id = R.id.f;
      Button f = rootView.findViewById(id);
      if (f == null) {
        break missingId;
      }

      id = R.id.g;
      Button g = rootView.findViewById(id);
      if (g == null) {
        break missingId;
      }

      id = R.id.h;
      Button h = rootView.findViewById(id);
      if (h == null) {
        break missingId;
      }

      id = R.id.n;
      Button n = rootView.findViewById(id);
      if (n == null) {
        break missingId;
      }

      id = R.id.o;
      TextView o = rootView.findViewById(id);
      if (o == null) {
        break missingId;
      }

      id = R.id.p;
      TextView p = rootView.findViewById(id);
      if (p == null) {
        break missingId;
      }

      id = R.id.q;
      Button q = rootView.findViewById(id);
      if (q == null) {
        break missingId;
      }

      id = R.id.r;
      Button r = rootView.findViewById(id);
      if (r == null) {
        break missingId;
      }

      id = R.id.s;
      Button s = rootView.findViewById(id);
      if (s == null) {
        break missingId;
      }

      id = R.id.u;
      Button u = rootView.findViewById(id);
      if (u == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ScrollView; a different root type throws
      // ClassCastException here rather than the missing-view error.
      return new QzzFragmentTestBinding((ScrollView) rootView, b, c, d, e, f, g, h, n, o, p, q, r, s, u);
    }
    // getResourceName gives the package:type/name form of the missing id, so the message shows
    // which layout id was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
