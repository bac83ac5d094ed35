/*
 * Binds the service layout, exposing two children typed as plain View and one ImageView. Both
 * inflate overloads end in bind. bind resolves the three ids in order and throws a
 * NullPointerException naming the first missing one. Every field of a returned binding is
 * therefore non-null.
 */
package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.mj.wztt.R;

/**
 * Holds the views of layout qzz_fragment_service: the customer-service picture and the two
 * entries, joining the QQ group and contacting the service.
 */
public final class QzzFragmentServiceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Plain View type, so bind accepts any widget with this id. Callers get View methods such as
   * setting a click listener without a cast.
   */
  @NonNull
  public final View contactServiceView;

  @NonNull
  public final View joinQqGroupView;

  @NonNull
  public final ImageView serviceImage;

  public QzzFragmentServiceBinding(@NonNull LinearLayout rootView, @NonNull View contactServiceView, @NonNull View joinQqGroupView, @NonNull ImageView serviceImage) {
    this.rootView = rootView;
    this.contactServiceView = contactServiceView;
    this.joinQqGroupView = joinQqGroupView;
    this.serviceImage = serviceImage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentServiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentServiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes layout params from parent without being attached here. Passing true for
    // attachToParent makes the next lines call addView, so parent must then be non-null.
    View root = inflater.inflate(R.layout.qzz_fragment_service, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentServiceBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so on a break it names the view that was missing.
    missingId: {
      id = R.id.contact_service_view;
      View contactServiceView = rootView.findViewById(id);
      if (contactServiceView == null) {
        break missingId;
      }

      id = R.id.join_qq_group_view;
      View joinQqGroupView = rootView.findViewById(id);
      if (joinQqGroupView == null) {
        break missingId;
      }

      id = R.id.service_image;
      ImageView serviceImage = rootView.findViewById(id);
      if (serviceImage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new QzzFragmentServiceBinding((LinearLayout) rootView, contactServiceView, joinQqGroupView, serviceImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
