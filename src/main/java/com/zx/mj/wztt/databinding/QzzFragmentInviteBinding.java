package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.coorchice.library.SuperTextView;
import com.valvozo.business.view.title.LeftBackCenterTextTitleView;
import com.zx.mj.wztt.R;

/**
 * 邀请好友
 */
public final class QzzFragmentInviteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  // 邀请码
  @NonNull
  public final TextView inviteCode;

  // 点击复制邀请码
  @NonNull
  public final TextView inviteCopyCode;

  // 复制分享链接
  @NonNull
  public final SuperTextView inviteCopyShareUrl;

  // 邀请列表
  @NonNull
  public final RecyclerView inviteRecycler;

  // 分享自定义海报
  @NonNull
  public final SuperTextView inviteShareCustomPoster;

  // 邀请头部背景
  @NonNull
  public final ImageView inviteCodeHeaderBg;

  // header
  @NonNull
  public final LeftBackCenterTextTitleView inviteTitle;

  /**
   * Arguments are positional and must match the order bind uses. The title comes from the id
   * toake_invite_title, not from a qzz_ id.
   */
  public QzzFragmentInviteBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView qzzInviteCode, @NonNull TextView qzzInviteCopyCode,
      @NonNull SuperTextView qzzInviteCopyShareUrl, @NonNull RecyclerView qzzInviteRecyclerview,
      @NonNull SuperTextView qzzInviteShareCustomPoster, @NonNull ImageView qzzInvitecodeHeaderBg,
      @NonNull LeftBackCenterTextTitleView toakeInviteTitle) {
    this.rootView = rootView;
    this.inviteCode = qzzInviteCode;
    this.inviteCopyCode = qzzInviteCopyCode;
    this.inviteCopyShareUrl = qzzInviteCopyShareUrl;
    this.inviteRecycler = qzzInviteRecyclerview;
    this.inviteShareCustomPoster = qzzInviteShareCustomPoster;
    this.inviteCodeHeaderBg = qzzInvitecodeHeaderBg;
    this.inviteTitle = toakeInviteTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates without a parent, so the root's layout_* attributes are not applied.
   */
  @NonNull
  public static QzzFragmentInviteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled by the next step instead of here, so the root is added to parent
    // only once. Passing true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.qzz_fragment_invite, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All seven views are required. Binding stops at the first id not found and reports it, checking
   * in field order from qzz_invite_code to toake_invite_title.
   */
  @NonNull
  public static QzzFragmentInviteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.qzz_invite_code;
      TextView qzzInviteCode = rootView.findViewById(id);
      if (qzzInviteCode == null) {
        break missingId;
      }

      id = R.id.qzz_invite_copy_code;
      TextView qzzInviteCopyCode = rootView.findViewById(id);
      if (qzzInviteCopyCode == null) {
        break missingId;
      }

      id = R.id.qzz_invite_copy_share_url;
      SuperTextView qzzInviteCopyShareUrl = rootView.findViewById(id);
      if (qzzInviteCopyShareUrl == null) {
        break missingId;
      }

      id = R.id.qzz_invite_recyclerview;
      RecyclerView qzzInviteRecyclerview = rootView.findViewById(id);
      if (qzzInviteRecyclerview == null) {
        break missingId;
      }

      id = R.id.qzz_invite_share_custom_poster;
      SuperTextView qzzInviteShareCustomPoster = rootView.findViewById(id);
      if (qzzInviteShareCustomPoster == null) {
        break missingId;
      }

      id = R.id.qzz_invitecode_header_bg;
      ImageView qzzInvitecodeHeaderBg = rootView.findViewById(id);
      if (qzzInvitecodeHeaderBg == null) {
        break missingId;
      }

      id = R.id.toake_invite_title;
      LeftBackCenterTextTitleView toakeInviteTitle = rootView.findViewById(id);
      if (toakeInviteTitle == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException instead
      // of the missing-view error.
      return new QzzFragmentInviteBinding((RelativeLayout) rootView, qzzInviteCode, qzzInviteCopyCode,
          qzzInviteCopyShareUrl, qzzInviteRecyclerview, qzzInviteShareCustomPoster,
          qzzInvitecodeHeaderBg, toakeInviteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
