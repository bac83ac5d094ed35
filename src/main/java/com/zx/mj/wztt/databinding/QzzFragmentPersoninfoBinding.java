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
 * Holds the root plus nineteen child views of qzz_fragment_personinfo. Every one is required, so a
 * layout missing any id cannot be bound.
 */
public final class QzzFragmentPersoninfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView createdTime;

  @NonNull
  public final LinearLayout aboutLayout;

  @NonNull
  public final TextView aboutText;

  @NonNull
  public final LinearLayout clearLayout;

  @NonNull
  public final TextView clearSize;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final LinearLayout invitecodeLayout;

  @NonNull
  public final TextView logoutText;

  @NonNull
  public final LinearLayout mobileLayout;

  @NonNull
  public final TextView mobileText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView recommenderText;

  @NonNull
  public final LinearLayout sexLayout;

  @NonNull
  public final TextView sexText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final LinearLayout verifyLayout;

  @NonNull
  public final TextView verifyText;

  @NonNull
  public final TextView serverAddressStatusText;

  @NonNull
  public final LinearLayout testLayout;

  /**
   * Most parameters share the types TextView or LinearLayout, so the compiler cannot catch two
   * swapped arguments. Callers must keep this exact order, which bind follows.
   */
  public QzzFragmentPersoninfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView createdTime, @NonNull LinearLayout aboutLayout, @NonNull TextView aboutText,
      @NonNull LinearLayout clearLayout, @NonNull TextView clearSize, @NonNull ImageView icon,
      @NonNull LinearLayout invitecodeLayout, @NonNull TextView logoutText,
      @NonNull LinearLayout mobileLayout, @NonNull TextView mobileText, @NonNull TextView nameText,
      @NonNull TextView recommenderText, @NonNull LinearLayout sexLayout,
      @NonNull TextView sexText, @NonNull TextView titleText, @NonNull LinearLayout verifyLayout,
      @NonNull TextView verifyText, @NonNull TextView serverAddressStatusText,
      @NonNull LinearLayout testLayout) {
    this.rootView = rootView;
    this.createdTime = createdTime;
    this.aboutLayout = aboutLayout;
    this.aboutText = aboutText;
    this.clearLayout = clearLayout;
    this.clearSize = clearSize;
    this.icon = icon;
    this.invitecodeLayout = invitecodeLayout;
    this.logoutText = logoutText;
    this.mobileLayout = mobileLayout;
    this.mobileText = mobileText;
    this.nameText = nameText;
    this.recommenderText = recommenderText;
    this.sexLayout = sexLayout;
    this.sexText = sexText;
    this.titleText = titleText;
    this.verifyLayout = verifyLayout;
    this.verifyText = verifyText;
    this.serverAddressStatusText = serverAddressStatusText;
    this.testLayout = testLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentPersoninfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no layout params from a container until something adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QzzFragmentPersoninfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only consulted for layout params here. Attachment happens below, at most once.
    View root = inflater.inflate(R.layout.qzz_fragment_personinfo, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentPersoninfoBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      // Each lookup searches the whole tree under rootView. If an id were duplicated, whichever
      // view the search reaches first would be returned.
      id = R.id.qzz_person_created_time;
      // The generic findViewById result is cast on assignment. A view of another class under this
      // id throws ClassCastException rather than the missing-view exception.
      TextView createdTime = rootView.findViewById(id);
      if (createdTime == null) {
        break missingId;
      }

      id = R.id.qzz_person_info_about;
      LinearLayout aboutLayout = rootView.findViewById(id);
      if (aboutLayout == null) {
        break missingId;
      }

      id = R.id.qzz_person_info_about_tv;
      TextView aboutText = rootView.findViewById(id);
      if (aboutText == null) {
        break missingId;
      }

      id = R.id.qzz_person_info_clear;
      LinearLayout clearLayout = rootView.findViewById(id);
      if (clearLayout == null) {
        break missingId;
      }

      id = R.id.qzz_person_info_clear_size;
      TextView clearSize = rootView.findViewById(id);
      if (clearSize == null) {
        break missingId;
      }

      id = R.id.qzz_person_info_icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.qzz_person_info_invitecode;
      LinearLayout invitecodeLayout = rootView.findViewById(id);
      if (invitecodeLayout == null) {
        break missingId;
      }

      id = R.id.qzz_person_info_logout;
      TextView logoutText = rootView.findViewById(id);
      if (logoutText == null) {
        break missingId;
      }

      id = R.id.qzz_person_info_mobile;
      LinearLayout mobileLayout = rootView.findViewById(id);
      if (mobileLayout == null) {
        break missingId;
      }

      id = R.id.qzz_person_info_mobile_tv;
      TextView mobileText = rootView.findViewById(id);
      if (mobileText == null) {
        break missingId;
      }

      id = R.id.qzz_person_info_name;
      TextView nameText = rootView.findViewById(id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.qzz_person_info_recommender;
      TextView recommenderText = rootView.findViewById(id);
      if (recommenderText == null) {
        break missingId;
      }

      id = R.id.qzz_person_info_sex;
      LinearLayout sexLayout = rootView.findViewById(id);
      if (sexLayout == null) {
        break missingId;
      }

      id = R.id.qzz_person_info_sex_tv;
      TextView sexText = rootView.findViewById(id);
      if (sexText == null) {
        break missingId;
      }

      id = R.id.qzz_person_info_title;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.qzz_person_info_verify;
      LinearLayout verifyLayout = rootView.findViewById(id);
      if (verifyLayout == null) {
        break missingId;
      }

      id = R.id.qzz_person_info_verify_tv;
      TextView verifyText = rootView.findViewById(id);
      if (verifyText == null) {
        break missingId;
      }

      id = R.id.qzz_person_server_address_status;
      TextView serverAddressStatusText = rootView.findViewById(id);
      if (serverAddressStatusText == null) {
        break missingId;
      }

      // testLayout is required like every other view. A layout without qzz_person_test fails here
      // even if all other ids are present.
      id = R.id.qzz_person_test;
      LinearLayout testLayout = rootView.findViewById(id);
      if (testLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException. The argument order
      // must match the constructor's.
      return new QzzFragmentPersoninfoBinding((LinearLayout) rootView, createdTime, aboutLayout,
          aboutText, clearLayout, clearSize, icon, invitecodeLayout, logoutText, mobileLayout,
          mobileText, nameText, recommenderText, sexLayout, sexText, titleText, verifyLayout,
          verifyText, serverAddressStatusText, testLayout);
    }
    // getResourceName turns the int id into a package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
