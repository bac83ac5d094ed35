package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.mj.wztt.R;

/**
 * Binds one ad slot of the reward video wall. The same class serves all twelve slots, each bound
 * to its own subtree.
 */
public final class QzzFragmentRewardVideoWallItemBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final TextView reward;

  public QzzFragmentRewardVideoWallItemBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView bg, @NonNull TextView reward) {
    this.rootView = rootView;
    this.bg = bg;
    this.reward = reward;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentRewardVideoWallItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentRewardVideoWallItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment follows separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.qzz_fragment_reward_video_wall_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentRewardVideoWallItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = R.id.qzz_me_reward_video_wall_bg;
      ImageView bg = rootView.findViewById(id);
      if (bg == null) {
        break missingId;
      }

      id = R.id.qzz_me_reward_video_wall_reward;
      TextView reward = rootView.findViewById(id);
      if (reward == null) {
        break missingId;
      }

      // The slot's root must be a FrameLayout, otherwise this cast throws ClassCastException.
      return new QzzFragmentRewardVideoWallItemBinding((FrameLayout) rootView, bg, reward);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
