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
 * Binds the withdraw-success layout. It uses the same title id as the failed layout but has no
 * help view.
 */
public final class QzzFragmentWithdrawSuccessBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QzzLayoutItemFragmentTitleBinding titleBinding;

  @NonNull
  public final Button back;

  @NonNull
  public final TextView reason;

  public QzzFragmentWithdrawSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull QzzLayoutItemFragmentTitleBinding titleBinding, @NonNull Button back,
      @NonNull TextView reason) {
    this.rootView = rootView;
    this.titleBinding = titleBinding;
    this.back = back;
    this.reason = reason;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qzz_fragment_withdraw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentWithdrawSuccessBinding bind(@NonNull View rootView) {
    // Each missing view leaves the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.qzz_layout_item_fragment_title;
      View clLayoutItemFragmentTitle = rootView.findViewById(id);
      if (clLayoutItemFragmentTitle == null) {
        break missingId;
      }
      // Missing title children are reported from inside the nested bind by their own ids, before
      // back and reason are checked.
      QzzLayoutItemFragmentTitleBinding titleBinding = QzzLayoutItemFragmentTitleBinding.bind(clLayoutItemFragmentTitle);

      id = R.id.qzz_withdraw_success_back;
      Button back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.qzz_withdraw_success_reason;
      TextView reason = rootView.findViewById(id);
      if (reason == null) {
        break missingId;
      }

      // rootView must be a LinearLayout or this cast throws ClassCastException.
      return new QzzFragmentWithdrawSuccessBinding((LinearLayout) rootView, titleBinding, back,
          reason);
    }
    // id holds the lookup that failed, so the message names the first missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
