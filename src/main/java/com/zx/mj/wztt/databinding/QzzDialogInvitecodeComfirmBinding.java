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
 * Binding for qzz_dialog_invitecode_comfirm. Its two-button bottom bar is nested as a
 * QzzDialogCommonBottomBtn2Binding.
 */
public final class QzzDialogInvitecodeComfirmBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final QzzDialogCommonBottomBtn2Binding qzzDialogCommonBottomBtn2;

  @NonNull
  public final ImageView qzzDialogInvitecodeConfirmAvatar;

  @NonNull
  public final TextView qzzDialogInvitecodeConfirmNick;

  @NonNull
  public final TextView qzzDialogInvitecodeConfirmTitle;

  public QzzDialogInvitecodeComfirmBinding(@NonNull LinearLayout rootView,
      @NonNull QzzDialogCommonBottomBtn2Binding qzzDialogCommonBottomBtn2,
      @NonNull ImageView qzzDialogInvitecodeConfirmAvatar,
      @NonNull TextView qzzDialogInvitecodeConfirmNick,
      @NonNull TextView qzzDialogInvitecodeConfirmTitle) {
    this.rootView = rootView;
    this.qzzDialogCommonBottomBtn2 = qzzDialogCommonBottomBtn2;
    this.qzzDialogInvitecodeConfirmAvatar = qzzDialogInvitecodeConfirmAvatar;
    this.qzzDialogInvitecodeConfirmNick = qzzDialogInvitecodeConfirmNick;
    this.qzzDialogInvitecodeConfirmTitle = qzzDialogInvitecodeConfirmTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzDialogInvitecodeComfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzDialogInvitecodeComfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach false and added afterwards only on request.
    // attachToParent true with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.qzz_dialog_invitecode_comfirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzDialogInvitecodeComfirmBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bottom bar is checked first. If it and the avatar are both missing, the message names
      // qzz_dialog_common_bottom_btn_2.
      id = R.id.qzz_dialog_common_bottom_btn_2;
      View qzzDialogCommonBottomBtn2 = rootView.findViewById(id);
      if (qzzDialogCommonBottomBtn2 == null) {
        break missingId;
      }
      // Binding the include requires both of its buttons and a ConstraintLayout root. If either is
      // missing, the nested bind throws with the inner id, not with one from this layout.
      QzzDialogCommonBottomBtn2Binding binding_qzzDialogCommonBottomBtn2 = QzzDialogCommonBottomBtn2Binding.bind(qzzDialogCommonBottomBtn2);

      id = R.id.qzz_dialog_invitecode_confirm_avatar;
      ImageView qzzDialogInvitecodeConfirmAvatar = rootView.findViewById(id);
      if (qzzDialogInvitecodeConfirmAvatar == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_invitecode_confirm_nick;
      TextView qzzDialogInvitecodeConfirmNick = rootView.findViewById(id);
      if (qzzDialogInvitecodeConfirmNick == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_invitecode_confirm_title;
      TextView qzzDialogInvitecodeConfirmTitle = rootView.findViewById(id);
      if (qzzDialogInvitecodeConfirmTitle == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, unlike the ConstraintLayout roots of the other dialogs.
      // A layout with a different root throws ClassCastException.
      return new QzzDialogInvitecodeComfirmBinding((LinearLayout) rootView,
          binding_qzzDialogCommonBottomBtn2, qzzDialogInvitecodeConfirmAvatar,
          qzzDialogInvitecodeConfirmNick, qzzDialogInvitecodeConfirmTitle);
    }
    // getResourceName throws Resources.NotFoundException if id has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
