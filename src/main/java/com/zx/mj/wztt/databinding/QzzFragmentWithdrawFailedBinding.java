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
import com.zx.mj.wztt.R;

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
    View root = inflater.inflate(R.layout.qzz_fragment_withdraw_failed, parent, false);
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
      id = R.id.qzz_layout_item_fragment_title;
      View clLayoutItemFragmentTitle = rootView.findViewById(id);
      if (clLayoutItemFragmentTitle == null) {
        break missingId;
      }
      // The nested bind checks the title's own children, throws with their ids, and casts the
      // title view to LinearLayout. A failure there escapes before back, help and reason are
      // looked up.
      QzzLayoutItemFragmentTitleBinding titleBinding = QzzLayoutItemFragmentTitleBinding.bind(clLayoutItemFragmentTitle);

      id = R.id.qzz_withdraw_failed_back;
      Button back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_failed_help;
      TextView help = rootView.findViewById(id);
      if (help == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_failed_reason;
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
