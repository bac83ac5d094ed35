/*
 * Binds the splash layout. bind first resolves five required children and throws with the id of
 * the first missing one. It then looks up three more only while building the result, so those may
 * be null and never cause the exception. The constructor is private, so bind, reached directly or
 * through inflate, is the only way to get an instance. Unlike the other bindings, the root stays a
 * plain View with no cast.
 */
package com.zx.mj.wztt.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zx.mj.wztt.R;

/**
 * Typed references to the views of R.layout.qzz_fragment_splash: the CSJ ad container and skip
 * button, the GDT/OneWay ad area (ll_ad, splash_ad, ad_skip) and the app and ad logos. The skip
 * views and splash_ad are optional.
 */
public final class QzzFragmentSplashBinding implements ViewBinding {
  /**
   * Kept as a plain View, so any root class works and getRoot returns View rather than a layout
   * class.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final ViewGroup adContainer;

  @Nullable
  public final TextView skipButton;

  @NonNull
  public final ImageView qzzSplashLogo;

  @NonNull
  public final ViewGroup llAd;

  @Nullable
  public final View splashAd;

  @Nullable
  public final TextView adSkip;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivAdLogo;

  /**
   * Private, so every instance comes from bind with the required fields already checked non-null.
   */
  private QzzFragmentSplashBinding(@NonNull View rootView, @NonNull ViewGroup adContainer,
      @Nullable TextView skipButton, @NonNull ImageView qzzSplashLogo, @NonNull ViewGroup llAd,
      @Nullable View splashAd, @Nullable TextView adSkip, @NonNull ImageView ivLogo,
      @NonNull ImageView ivAdLogo) {
    this.rootView = rootView;
    this.adContainer = adContainer;
    this.skipButton = skipButton;
    this.qzzSplashLogo = qzzSplashLogo;
    this.llAd = llAd;
    this.splashAd = splashAd;
    this.adSkip = adSkip;
    this.ivLogo = ivLogo;
    this.ivAdLogo = ivAdLogo;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static QzzFragmentSplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params without the root being attached here. With attachToParent
    // set to true, parent must be non-null for the addView call below.
    View root = inflater.inflate(R.layout.qzz_fragment_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QzzFragmentSplashBinding bind(@NonNull View rootView) {
    int id;
    // Only the five required ids pass through id, so an error message can name only one of them.
    // The lookups stop at the first null.
    missingId: {
      id = R.id.ad_container;
      ViewGroup adContainer = rootView.findViewById(id);
      if (adContainer == null) {
        break missingId;
      }

      id = R.id.qzz_splash_logo;
      ImageView qzzSplashLogo = rootView.findViewById(id);
      if (qzzSplashLogo == null) {
        break missingId;
      }

      id = R.id.ll_ad;
      ViewGroup llAd = rootView.findViewById(id);
      if (llAd == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = rootView.findViewById(id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.iv_ad_logo;
      ImageView ivAdLogo = rootView.findViewById(id);
      if (ivAdLogo == null) {
        break missingId;
      }

      // The three optional lookups run here, after every required check has passed. They leave id
      // untouched, so a missing one is stored as null rather than reported. findViewById still
      // casts each result to its parameter type, so a skip_button view that is not a TextView
      // throws ClassCastException.
      return new QzzFragmentSplashBinding(rootView, adContainer,
          rootView.findViewById(R.id.skip_button), qzzSplashLogo, llAd,
          rootView.findViewById(R.id.splash_ad), rootView.findViewById(R.id.ad_skip), ivLogo,
          ivAdLogo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
