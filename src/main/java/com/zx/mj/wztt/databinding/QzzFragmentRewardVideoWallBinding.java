package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zx.mj.wztt.R;

/**
 * Binds qzz_fragment_reward_video_wall. Each of its twelve ad slots is exposed as a nested item
 * binding rather than a raw view.
 */
public final class QzzFragmentRewardVideoWallBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Fields run 1, 10, 11, 12, 2 … 9 in name order, not numeric order. The constructor and bind use
   * the same sequence.
   */
  @NonNull
  public final QzzFragmentRewardVideoWallItemBinding adItem1;

  @NonNull
  public final QzzFragmentRewardVideoWallItemBinding adItem10;

  @NonNull
  public final QzzFragmentRewardVideoWallItemBinding adItem11;

  @NonNull
  public final QzzFragmentRewardVideoWallItemBinding adItem12;

  @NonNull
  public final QzzFragmentRewardVideoWallItemBinding adItem2;

  @NonNull
  public final QzzFragmentRewardVideoWallItemBinding adItem3;

  @NonNull
  public final QzzFragmentRewardVideoWallItemBinding adItem4;

  @NonNull
  public final QzzFragmentRewardVideoWallItemBinding adItem5;

  @NonNull
  public final QzzFragmentRewardVideoWallItemBinding adItem6;

  @NonNull
  public final QzzFragmentRewardVideoWallItemBinding adItem7;

  @NonNull
  public final QzzFragmentRewardVideoWallItemBinding adItem8;

  @NonNull
  public final QzzFragmentRewardVideoWallItemBinding adItem9;

  @NonNull
  public final Space bottom;

  @NonNull
  public final ImageView header;

  @NonNull
  public final ConstraintLayout layout;

  /**
   * All twelve item parameters share one type, so swapping two of them still compiles and silently
   * binds a slot to the wrong field.
   */
  public QzzFragmentRewardVideoWallBinding(@NonNull LinearLayout rootView,
      @NonNull QzzFragmentRewardVideoWallItemBinding adItem1,
      @NonNull QzzFragmentRewardVideoWallItemBinding adItem10,
      @NonNull QzzFragmentRewardVideoWallItemBinding adItem11,
      @NonNull QzzFragmentRewardVideoWallItemBinding adItem12,
      @NonNull QzzFragmentRewardVideoWallItemBinding adItem2,
      @NonNull QzzFragmentRewardVideoWallItemBinding adItem3,
      @NonNull QzzFragmentRewardVideoWallItemBinding adItem4,
      @NonNull QzzFragmentRewardVideoWallItemBinding adItem5,
      @NonNull QzzFragmentRewardVideoWallItemBinding adItem6,
      @NonNull QzzFragmentRewardVideoWallItemBinding adItem7,
      @NonNull QzzFragmentRewardVideoWallItemBinding adItem8,
      @NonNull QzzFragmentRewardVideoWallItemBinding adItem9, @NonNull Space bottom,
      @NonNull ImageView header, @NonNull ConstraintLayout layout) {
    this.rootView = rootView;
    this.adItem1 = adItem1;
    this.adItem10 = adItem10;
    this.adItem11 = adItem11;
    this.adItem12 = adItem12;
    this.adItem2 = adItem2;
    this.adItem3 = adItem3;
    this.adItem4 = adItem4;
    this.adItem5 = adItem5;
    this.adItem6 = adItem6;
    this.adItem7 = adItem7;
    this.adItem8 = adItem8;
    this.adItem9 = adItem9;
    this.bottom = bottom;
    this.header = header;
    this.layout = layout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentRewardVideoWallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentRewardVideoWallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attachment follows separately and needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.qzz_fragment_reward_video_wall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentRewardVideoWallBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Each slot is found in the full tree, then bound on its own subtree. That lets every slot
      // reuse the same inner bg and reward ids without clashing.
      id = R.id.qzz_me_reward_video_wall_ad1;
      View adItem1 = rootView.findViewById(id);
      if (adItem1 == null) {
        break missingId;
      }
      // The nested bind throws its own exception if the slot's root is not a FrameLayout or lacks
      // bg or reward. That message names the inner id, not this slot's id, and the remaining slots
      // are not checked.
      QzzFragmentRewardVideoWallItemBinding binding_adItem1 = QzzFragmentRewardVideoWallItemBinding.bind(adItem1);

      id = R.id.qzz_me_reward_video_wall_ad10;
      View adItem10 = rootView.findViewById(id);
      if (adItem10 == null) {
        break missingId;
      }
      QzzFragmentRewardVideoWallItemBinding binding_adItem10 = QzzFragmentRewardVideoWallItemBinding.bind(adItem10);

      id = R.id.qzz_me_reward_video_wall_ad11;
      View adItem11 = rootView.findViewById(id);
      if (adItem11 == null) {
        break missingId;
      }
      QzzFragmentRewardVideoWallItemBinding binding_adItem11 = QzzFragmentRewardVideoWallItemBinding.bind(adItem11);

      id = R.id.qzz_me_reward_video_wall_ad12;
      View adItem12 = rootView.findViewById(id);
      if (adItem12 == null) {
        break missingId;
      }
      QzzFragmentRewardVideoWallItemBinding binding_adItem12 = QzzFragmentRewardVideoWallItemBinding.bind(adItem12);

      id = R.id.qzz_me_reward_video_wall_ad2;
      View adItem2 = rootView.findViewById(id);
      if (adItem2 == null) {
        break missingId;
      }
      QzzFragmentRewardVideoWallItemBinding binding_adItem2 = QzzFragmentRewardVideoWallItemBinding.bind(adItem2);

      id = R.id.qzz_me_reward_video_wall_ad3;
      View adItem3 = rootView.findViewById(id);
      if (adItem3 == null) {
        break missingId;
      }
      QzzFragmentRewardVideoWallItemBinding binding_adItem3 = QzzFragmentRewardVideoWallItemBinding.bind(adItem3);

      id = R.id.qzz_me_reward_video_wall_ad4;
      View adItem4 = rootView.findViewById(id);
      if (adItem4 == null) {
        break missingId;
      }
      QzzFragmentRewardVideoWallItemBinding binding_adItem4 = QzzFragmentRewardVideoWallItemBinding.bind(adItem4);

      id = R.id.qzz_me_reward_video_wall_ad5;
      View adItem5 = rootView.findViewById(id);
      if (adItem5 == null) {
        break missingId;
      }
      QzzFragmentRewardVideoWallItemBinding binding_adItem5 = QzzFragmentRewardVideoWallItemBinding.bind(adItem5);

      id = R.id.qzz_me_reward_video_wall_ad6;
      View adItem6 = rootView.findViewById(id);
      if (adItem6 == null) {
        break missingId;
      }
      QzzFragmentRewardVideoWallItemBinding binding_adItem6 = QzzFragmentRewardVideoWallItemBinding.bind(adItem6);

      id = R.id.qzz_me_reward_video_wall_ad7;
      View adItem7 = rootView.findViewById(id);
      if (adItem7 == null) {
        break missingId;
      }
      QzzFragmentRewardVideoWallItemBinding binding_adItem7 = QzzFragmentRewardVideoWallItemBinding.bind(adItem7);

      id = R.id.qzz_me_reward_video_wall_ad8;
      View adItem8 = rootView.findViewById(id);
      if (adItem8 == null) {
        break missingId;
      }
      QzzFragmentRewardVideoWallItemBinding binding_adItem8 = QzzFragmentRewardVideoWallItemBinding.bind(adItem8);

      id = R.id.qzz_me_reward_video_wall_ad9;
      View adItem9 = rootView.findViewById(id);
      if (adItem9 == null) {
        break missingId;
      }
      QzzFragmentRewardVideoWallItemBinding binding_adItem9 = QzzFragmentRewardVideoWallItemBinding.bind(adItem9);

      // bottom must be a Space. The generic lookup is cast on assignment, so another view class
      // under this id throws ClassCastException instead of the missing-view exception.
      id = R.id.qzz_me_reward_video_wall_bottom;
      Space bottom = rootView.findViewById(id);
      if (bottom == null) {
        break missingId;
      }

      id = R.id.qzz_me_reward_video_wall_header;
      ImageView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      id = R.id.qzz_me_reward_video_wall_layout;
      ConstraintLayout layout = rootView.findViewById(id);
      if (layout == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast. The item bindings are passed in the
      // constructor's 1, 10, 11, 12, 2 … 9 order.
      return new QzzFragmentRewardVideoWallBinding((LinearLayout) rootView, binding_adItem1,
          binding_adItem10, binding_adItem11, binding_adItem12, binding_adItem2, binding_adItem3,
          binding_adItem4, binding_adItem5, binding_adItem6, binding_adItem7, binding_adItem8,
          binding_adItem9, bottom, header, layout);
    }
    // Reached only through a break, so id still holds the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
