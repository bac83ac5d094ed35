/*
 * Binds the title and the four action texts of the share dialog layout once, so callers use fields
 * instead of repeated lookups. inflate creates the tree and calls bind, which looks up five ids in
 * order. It stops at the first id not found and throws a NullPointerException with its resource
 * name. Otherwise it stores the views with the LinearLayout root.
 */
package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.mj.wztt.R;

/**
 * Views of R.layout.qzz_dialog_share, the poster share dialog: title, WeChat, Moments, save and cancel.
 */
public final class QzzDialogShareBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView shareCancel;

  @NonNull
  public final TextView shareMoments;

  @NonNull
  public final TextView shareSave;

  @NonNull
  public final TextView shareTitle;

  @NonNull
  public final TextView shareWechat;

  public QzzDialogShareBinding(@NonNull LinearLayout rootView, @NonNull TextView shareCancel, @NonNull TextView shareMoments, @NonNull TextView shareSave, @NonNull TextView shareTitle, @NonNull TextView shareWechat) {
    this.rootView = rootView;
    this.shareCancel = shareCancel;
    this.shareMoments = shareMoments;
    this.shareSave = shareSave;
    this.shareTitle = shareTitle;
    this.shareWechat = shareWechat;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root whose layout_* attributes are not resolved against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only to build layout params, so attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.qzz_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzDialogShareBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order cancel, moments, save, title, wechat. With share_save absent, the
    // first two are found, id becomes R.id.share_save, and the throw below names it.
    missingId: {
      id = R.id.share_cancel;
      TextView shareCancel = rootView.findViewById(id);
      if (shareCancel == null) {
        break missingId;
      }

      id = R.id.share_moments;
      TextView shareMoments = rootView.findViewById(id);
      if (shareMoments == null) {
        break missingId;
      }

      id = R.id.share_save;
      TextView shareSave = rootView.findViewById(id);
      if (shareSave == null) {
        break missingId;
      }

      id = R.id.share_title;
      TextView shareTitle = rootView.findViewById(id);
      if (shareTitle == null) {
        break missingId;
      }

      id = R.id.share_wechat;
      TextView shareWechat = rootView.findViewById(id);
      if (shareWechat == null) {
        break missingId;
      }

      return new QzzDialogShareBinding((LinearLayout) rootView, shareCancel, shareMoments, shareSave, shareTitle, shareWechat);
    }
    // getResourceName yields the full package:type/entry form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
