package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

/**
 * Binds the withdraw-failed layout. The title row is held as a nested binding rather than as
 * separate views.
 */
public final class QzzFragmentWithdrawFailedBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QzzLayoutItemFragmentTitleBinding titleBinding;

  @NonNull
  public final Button back;

  @NonNull
  public final TextView help;

  @NonNull
  public final TextView reason;

  public QzzFragmentWithdrawFailedBinding(@NonNull LinearLayout rootView,
      @NonNull QzzLayoutItemFragmentTitleBinding titleBinding, @NonNull Button back,
      @NonNull TextView help, @NonNull TextView reason) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.back = back;
    this.help = help;
    this.reason = reason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentWithdrawFailedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentWithdrawFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(2131493145, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentWithdrawFailedBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = 2131297203;
      View clLayoutItemFragmentTitle = rootView.findViewById(id);
      if (clLayoutItemFragmentTitle == null) {
        break missingId;
      }
      // The nested bind checks the title's own children, throws with their ids, and casts the
      // title view to LinearLayout. A failure there escapes before back, help and reason are
      // looked up.
      QzzLayoutItemFragmentTitleBinding titleBinding = QzzLayoutItemFragmentTitleBinding.bind(clLayoutItemFragmentTitle);

      id = 2131297558;
      Button back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = 2131297559;
      TextView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = 2131297560;
      TextView reason = rootView.findViewById(id);
      if (reason == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new QzzFragmentWithdrawFailedBinding((LinearLayout) rootView, titleBinding, back, help,
          reason);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
