package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.zx.mj.wztt.R;

/**
 * Holds typed references to the views of R.layout.qzz_dialog_team_member. Every field is final and
 * set once in the constructor, so a binding stays tied to one inflated tree; inflate again to get
 * another.
 */
public final class QzzDialogTeamMemberBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final View qzzDialogTeamMemberDevider;

  @NonNull
  public final TextView estimateTmText;

  @NonNull
  public final TextView qzzDialogTeamMemberEstimateTmTitle;

  @NonNull
  public final TextView estimateTwText;

  @NonNull
  public final TextView qzzDialogTeamMemberEstimateTwTitle;

  @NonNull
  public final TextView inviteTotalText;

  @NonNull
  public final View inviteTotalBgView;

  @NonNull
  public final TextView qzzDialogTeamMemberInviteTotalDesc;

  @NonNull
  public final TextView qzzDialogTeamMemberInviter;

  @NonNull
  public final TextView nickText;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final TextView qzzDialogTeamMemberPhoneCopy;

  @NonNull
  public final ConstraintLayout qzzDialogTeamMemberPhoneLayout;

  @NonNull
  public final SuperTextView timeText;

  @NonNull
  public final View qzzDialogTeamMemberTopBg;

  @NonNull
  public final TextView wxText;

  @NonNull
  public final SuperTextView qzzDialogTeamMemberWxCopy;

  /**
   * Takes views that are already resolved, in the same order bind() looks them up. It does no
   * lookup or check itself, so every argument must come from the tree under rootView.
   */
  public QzzDialogTeamMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView qzzDialogTeamMemberAvatar, @NonNull View qzzDialogTeamMemberDevider,
      @NonNull TextView qzzDialogTeamMemberEstimateTm,
      @NonNull TextView qzzDialogTeamMemberEstimateTmTitle,
      @NonNull TextView qzzDialogTeamMemberEstimateTw,
      @NonNull TextView qzzDialogTeamMemberEstimateTwTitle,
      @NonNull TextView qzzDialogTeamMemberInviteTotal, @NonNull View qzzDialogTeamMemberInviteTotalBg,
      @NonNull TextView qzzDialogTeamMemberInviteTotalDesc,
      @NonNull TextView qzzDialogTeamMemberInviter, @NonNull TextView qzzDialogTeamMemberNick,
      @NonNull TextView qzzDialogTeamMemberPhone, @NonNull TextView qzzDialogTeamMemberPhoneCopy,
      @NonNull ConstraintLayout qzzDialogTeamMemberPhoneLayout,
      @NonNull SuperTextView qzzDialogTeamMemberTime, @NonNull View qzzDialogTeamMemberTopBg,
      @NonNull TextView qzzDialogTeamMemberWx, @NonNull SuperTextView qzzDialogTeamMemberWxCopy) {
    this.rootView = rootView;
    this.avatarImage = qzzDialogTeamMemberAvatar;
    this.qzzDialogTeamMemberDevider = qzzDialogTeamMemberDevider;
    this.estimateTmText = qzzDialogTeamMemberEstimateTm;
    this.qzzDialogTeamMemberEstimateTmTitle = qzzDialogTeamMemberEstimateTmTitle;
    this.estimateTwText = qzzDialogTeamMemberEstimateTw;
    this.qzzDialogTeamMemberEstimateTwTitle = qzzDialogTeamMemberEstimateTwTitle;
    this.inviteTotalText = qzzDialogTeamMemberInviteTotal;
    this.inviteTotalBgView = qzzDialogTeamMemberInviteTotalBg;
    this.qzzDialogTeamMemberInviteTotalDesc = qzzDialogTeamMemberInviteTotalDesc;
    this.qzzDialogTeamMemberInviter = qzzDialogTeamMemberInviter;
    this.nickText = qzzDialogTeamMemberNick;
    this.phoneText = qzzDialogTeamMemberPhone;
    this.qzzDialogTeamMemberPhoneCopy = qzzDialogTeamMemberPhoneCopy;
    this.qzzDialogTeamMemberPhoneLayout = qzzDialogTeamMemberPhoneLayout;
    this.timeText = qzzDialogTeamMemberTime;
    this.qzzDialogTeamMemberTopBg = qzzDialogTeamMemberTopBg;
    this.wxText = qzzDialogTeamMemberWx;
    this.qzzDialogTeamMemberWxCopy = qzzDialogTeamMemberWxCopy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact ConstraintLayout that bind() received. This is the view to hand to a
    // dialog as its content.
    return rootView;
  }

  @NonNull
  public static QzzDialogTeamMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes get no parent LayoutParams until the view is
    // added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzDialogTeamMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build LayoutParams from the parent and
    // still return the layout root. The manual addView below then keeps bind() working on the root
    // rather than on the parent.
    View root = inflater.inflate(R.layout.qzz_dialog_team_member, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every view is required. A view missing from rootView's subtree ends in a NullPointerException
   * naming its id, never in a binding with null fields. rootView must itself be a
   * ConstraintLayout, or the cast at construction throws ClassCastException.
   */
  @NonNull
  public static QzzDialogTeamMemberBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block at the first one missing.
    int id;
    missingId: {
      // id is assigned before each lookup, so after a break it names exactly the view not found.
      // When several are missing, this order decides which one is reported.
      id = R.id.qzz_dialog_team_member_avatar;
      ImageView qzzDialogTeamMemberAvatar = rootView.findViewById(id);
      if (qzzDialogTeamMemberAvatar == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_team_member_devider;
      View qzzDialogTeamMemberDevider = rootView.findViewById(id);
      if (qzzDialogTeamMemberDevider == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_team_member_estimate_tm;
      TextView qzzDialogTeamMemberEstimateTm = rootView.findViewById(id);
      if (qzzDialogTeamMemberEstimateTm == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_team_member_estimate_tm_title;
      TextView qzzDialogTeamMemberEstimateTmTitle = rootView.findViewById(id);
      if (qzzDialogTeamMemberEstimateTmTitle == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_team_member_estimate_tw;
      TextView qzzDialogTeamMemberEstimateTw = rootView.findViewById(id);
      if (qzzDialogTeamMemberEstimateTw == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_team_member_estimate_tw_title;
      TextView qzzDialogTeamMemberEstimateTwTitle = rootView.findViewById(id);
      if (qzzDialogTeamMemberEstimateTwTitle == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_team_member_invite_total;
      TextView qzzDialogTeamMemberInviteTotal = rootView.findViewById(id);
      if (qzzDialogTeamMemberInviteTotal == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_team_member_invite_total_bg;
      View qzzDialogTeamMemberInviteTotalBg = rootView.findViewById(id);
      if (qzzDialogTeamMemberInviteTotalBg == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_team_member_invite_total_desc;
      TextView qzzDialogTeamMemberInviteTotalDesc = rootView.findViewById(id);
      if (qzzDialogTeamMemberInviteTotalDesc == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_team_member_inviter;
      TextView qzzDialogTeamMemberInviter = rootView.findViewById(id);
      if (qzzDialogTeamMemberInviter == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_team_member_nick;
      TextView qzzDialogTeamMemberNick = rootView.findViewById(id);
      if (qzzDialogTeamMemberNick == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_team_member_phone;
      TextView qzzDialogTeamMemberPhone = rootView.findViewById(id);
      if (qzzDialogTeamMemberPhone == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_team_member_phone_copy;
      TextView qzzDialogTeamMemberPhoneCopy = rootView.findViewById(id);
      if (qzzDialogTeamMemberPhoneCopy == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_team_member_phone_layout;
      ConstraintLayout qzzDialogTeamMemberPhoneLayout = rootView.findViewById(id);
      if (qzzDialogTeamMemberPhoneLayout == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_team_member_time;
      SuperTextView qzzDialogTeamMemberTime = rootView.findViewById(id);
      if (qzzDialogTeamMemberTime == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_team_member_top_bg;
      View qzzDialogTeamMemberTopBg = rootView.findViewById(id);
      if (qzzDialogTeamMemberTopBg == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_team_member_wx;
      TextView qzzDialogTeamMemberWx = rootView.findViewById(id);
      if (qzzDialogTeamMemberWx == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_team_member_wx_copy;
      SuperTextView qzzDialogTeamMemberWxCopy = rootView.findViewById(id);
      if (qzzDialogTeamMemberWxCopy == null) {
        break missingId;
      }

      // Reached only after all eighteen lookups succeed, so the cast is the last way bind() can
      // fail.
      return new QzzDialogTeamMemberBinding((ConstraintLayout) rootView, qzzDialogTeamMemberAvatar,
          qzzDialogTeamMemberDevider, qzzDialogTeamMemberEstimateTm, qzzDialogTeamMemberEstimateTmTitle,
          qzzDialogTeamMemberEstimateTw, qzzDialogTeamMemberEstimateTwTitle,
          qzzDialogTeamMemberInviteTotal, qzzDialogTeamMemberInviteTotalBg,
          qzzDialogTeamMemberInviteTotalDesc, qzzDialogTeamMemberInviter, qzzDialogTeamMemberNick,
          qzzDialogTeamMemberPhone, qzzDialogTeamMemberPhoneCopy, qzzDialogTeamMemberPhoneLayout,
          qzzDialogTeamMemberTime, qzzDialogTeamMemberTopBg, qzzDialogTeamMemberWx,
          qzzDialogTeamMemberWxCopy);
    }
    // Reached only through a break. The String may share the label's name because Java keeps
    // labels and variables in separate namespaces. getResourceName yields the "package:type/entry"
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
