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

import com.zx.mj.wztt.R;

/**
 * Binding for qzz_dialog_id_verify. Its bottom bar is nested as a
 * QzzDialogCommonBottomBtn1Binding, not as a plain view.
 */
public final class QzzDialogIdVerifyBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QzzDialogCommonBottomBtn1Binding qzzDialogCommonBottomBtn1;

  @NonNull
  public final TextView qzzDialogIdVerifyDesc;

  @NonNull
  public final ImageView qzzDialogIdVerifyFlag;

  @NonNull
  public final TextView qzzDialogIdVerifyTitle;

  public QzzDialogIdVerifyBinding(@NonNull ConstraintLayout rootView,
      @NonNull QzzDialogCommonBottomBtn1Binding qzzDialogCommonBottomBtn1,
      @NonNull TextView qzzDialogIdVerifyDesc, @NonNull ImageView qzzDialogIdVerifyFlag,
      @NonNull TextView qzzDialogIdVerifyTitle) {
    this.rootView = rootView;
    this.qzzDialogCommonBottomBtn1 = qzzDialogCommonBottomBtn1;
    this.qzzDialogIdVerifyDesc = qzzDialogIdVerifyDesc;
    this.qzzDialogIdVerifyFlag = qzzDialogIdVerifyFlag;
    this.qzzDialogIdVerifyTitle = qzzDialogIdVerifyTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzDialogIdVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzDialogIdVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.qzz_dialog_id_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzDialogIdVerifyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The include is found by its own id and then bound as a separate layout. Its inner confirm
      // button must also exist, or the nested bind throws and names that inner id.
      id = R.id.qzz_dialog_common_bottom_btn_1;
      View qzzDialogCommonBottomBtn1 = rootView.findViewById(id);
      if (qzzDialogCommonBottomBtn1 == null) {
        break missingId;
      }
      // The nested bind casts the included view to ConstraintLayout, so the include's root must be
      // of that type.
      QzzDialogCommonBottomBtn1Binding binding_qzzDialogCommonBottomBtn1 = QzzDialogCommonBottomBtn1Binding.bind(qzzDialogCommonBottomBtn1);

      id = R.id.qzz_dialog_id_verify_desc;
      TextView qzzDialogIdVerifyDesc = rootView.findViewById(id);
      if (qzzDialogIdVerifyDesc == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_id_verify_flag;
      ImageView qzzDialogIdVerifyFlag = rootView.findViewById(id);
      if (qzzDialogIdVerifyFlag == null) {
        break missingId;
      }

      id = R.id.qzz_dialog_id_verify_title;
      TextView qzzDialogIdVerifyTitle = rootView.findViewById(id);
      if (qzzDialogIdVerifyTitle == null) {
        break missingId;
      }

      // The cast requires this layout's root to be a ConstraintLayout; any other type throws
      // ClassCastException.
      return new QzzDialogIdVerifyBinding((ConstraintLayout) rootView,
          binding_qzzDialogCommonBottomBtn1, qzzDialogIdVerifyDesc, qzzDialogIdVerifyFlag,
          qzzDialogIdVerifyTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
