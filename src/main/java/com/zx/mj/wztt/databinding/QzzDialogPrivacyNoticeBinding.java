/*
 * Binds the notice dialog's two page containers, their text views and the two buttons to final
 * fields. inflate builds the tree and calls bind, which looks the six ids up in one loop. bind
 * throws a NullPointerException for the first id not found. The constructor is private, so inside
 * this class bind is the only path that creates an instance.
 */
package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.mj.wztt.R;

/**
 * Typed references to the views of R.layout.qzz_dialog_privacy_notice: the two pages of the notice
 * with their texts, and the refuse and agree buttons. All are required.
 */
public final class QzzDialogPrivacyNoticeBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  @NonNull
  public final View firstPage;

  @NonNull
  public final TextView firstContentTv;

  @NonNull
  public final View secondPage;

  @NonNull
  public final TextView secondContentTv;

  @NonNull
  public final View refuseButton;

  @NonNull
  public final View agreeButton;

  private QzzDialogPrivacyNoticeBinding(@NonNull View rootView, @NonNull View firstPage,
      @NonNull TextView firstContentTv, @NonNull View secondPage,
      @NonNull TextView secondContentTv, @NonNull View refuseButton, @NonNull View agreeButton) {
    this.rootView = rootView;
    this.firstPage = firstPage;
    this.firstContentTv = firstContentTv;
    this.secondPage = secondPage;
    this.secondContentTv = secondContentTv;
    this.refuseButton = refuseButton;
    this.agreeButton = agreeButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzDialogPrivacyNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // There is no one-argument inflate here. With attachToParent true the parent must be non-null,
    // since the root is added to it by hand.
    View root = inflater.inflate(R.layout.qzz_dialog_privacy_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzDialogPrivacyNoticeBinding bind(@NonNull View rootView) {
    // The order of ids fixes each view's index in views and so its constructor slot. Indexes 1 and
    // 3 are cast to TextView, and a view of another class there throws ClassCastException.
    int[] ids = {R.id.first_page, R.id.first_content_tv, R.id.second_page,
        R.id.second_content_tv, R.id.refuse_button, R.id.agree_button};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = rootView.findViewById(ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root stays a plain View, so any root type is accepted.
    return new QzzDialogPrivacyNoticeBinding(rootView, views[0], (TextView) views[1], views[2],
        (TextView) views[3], views[4], views[5]);
  }
}
