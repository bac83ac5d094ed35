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

import com.valvozo.business.view.title.LeftBackCenterTextTitleView;
import com.zx.mj.wztt.R;

/**
 * 生活推广
 */
public final class QzzFragmentLifePromoteBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  // 列表
  @NonNull
  public final RecyclerView promoteRecycler;

  // 复制分享地址
  @NonNull
  public final TextView promoteCopyShareUrl;

  // 说明
  @NonNull
  public final TextView promoteDesc;

  // 分割线
  @NonNull
  public final View promoteDivider;

  // 头部图片
  @NonNull
  public final ImageView promoteHeader;

  // 分享自定义海报
  @NonNull
  public final TextView promoteShareCustomPoster;

  // 标题栏
  @NonNull
  public final LeftBackCenterTextTitleView promoteTitle;

  /**
   * promoteRecycler is filled from the parameter qzzInviteRecyclerview because this layout's list
   * uses the id qzz_invite_recyclerview. The argument order must match bind.
   */
  public QzzFragmentLifePromoteBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView qzzInviteRecyclerview, @NonNull TextView qzzLifePromoteCopyShareUrl,
      @NonNull TextView qzzLifePromoteDesc, @NonNull View qzzLifePromoteDevider,
      @NonNull ImageView qzzLifePromoteHeader, @NonNull TextView qzzLifePromoteShareCustomPoster,
      @NonNull LeftBackCenterTextTitleView qzzLifePromoteTitle) {
    this.rootView = rootView;
    this.promoteRecycler = qzzInviteRecyclerview;
    this.promoteCopyShareUrl = qzzLifePromoteCopyShareUrl;
    this.promoteDesc = qzzLifePromoteDesc;
    this.promoteDivider = qzzLifePromoteDevider;
    this.promoteHeader = qzzLifePromoteHeader;
    this.promoteShareCustomPoster = qzzLifePromoteShareCustomPoster;
    this.promoteTitle = qzzLifePromoteTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentLifePromoteBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes from the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentLifePromoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The root is added below when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.qzz_fragment_life_promote, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven views are required. The first one missing ends binding with a NullPointerException
   * naming its id, checked in the order listed below.
   */
  @NonNull
  public static QzzFragmentLifePromoteBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id so a missing view can be reported by name.
    int id;
    missingId: {
      // The list is looked up by qzz_invite_recyclerview, the same id the invite layout uses, so
      // this layout must keep that id for binding to succeed.
      id = R.id.qzz_invite_recyclerview;
      RecyclerView qzzInviteRecyclerview = rootView.findViewById(id);
      if (qzzInviteRecyclerview == null) {
        break missingId;
      }

      id = R.id.qzz_life_promote_copy_share_url;
      TextView qzzLifePromoteCopyShareUrl = rootView.findViewById(id);
      if (qzzLifePromoteCopyShareUrl == null) {
        break missingId;
      }

      id = R.id.qzz_life_promote_desc;
      TextView qzzLifePromoteDesc = rootView.findViewById(id);
      if (qzzLifePromoteDesc == null) {
        break missingId;
      }

      id = R.id.qzz_life_promote_devider;
      View qzzLifePromoteDevider = rootView.findViewById(id);
      if (qzzLifePromoteDevider == null) {
        break missingId;
      }

      id = R.id.qzz_life_promote_header;
      ImageView qzzLifePromoteHeader = rootView.findViewById(id);
      if (qzzLifePromoteHeader == null) {
        break missingId;
      }

      id = R.id.qzz_life_promote_share_custom_poster;
      TextView qzzLifePromoteShareCustomPoster = rootView.findViewById(id);
      if (qzzLifePromoteShareCustomPoster == null) {
        break missingId;
      }

      id = R.id.qzz_life_promote_title;
      LeftBackCenterTextTitleView qzzLifePromoteTitle = rootView.findViewById(id);
      if (qzzLifePromoteTitle == null) {
        break missingId;
      }

      // The layout root must be a RelativeLayout, or this cast throws ClassCastException.
      return new QzzFragmentLifePromoteBinding((RelativeLayout) rootView, qzzInviteRecyclerview,
          qzzLifePromoteCopyShareUrl, qzzLifePromoteDesc, qzzLifePromoteDevider,
          qzzLifePromoteHeader, qzzLifePromoteShareCustomPoster, qzzLifePromoteTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
