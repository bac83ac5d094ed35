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
 * Has the same three views as QzzLayoutItemFragmentTitleBinding, but under other ids and another
 * layout. Neither binding can bind the other's views.
 */
public final class QzzLayoutItemActivityTitleBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView other;

  @NonNull
  public final TextView title;

  public QzzLayoutItemActivityTitleBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull TextView other, @NonNull TextView title) {
    this.rootView = rootView;
    this.back = back;
    this.other = other;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzLayoutItemActivityTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzLayoutItemActivityTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false keeps the inflated root as the return value, so bind searches it rather than
    // the parent.
    View root = inflater.inflate(R.layout.qzz_layout_item_activity_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzLayoutItemActivityTitleBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    // Lookups run back, other, title. The first one missing is the one reported.
    missingId: {
      id = R.id.qzz_activity_back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.qzz_activity_other;
      TextView other = rootView.findViewById(id);
      if (other == null) {
        break missingId;
      }

      id = R.id.qzz_activity_title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new QzzLayoutItemActivityTitleBinding((LinearLayout) rootView, back, other, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
