/*
 * Fills a small native-ad row with an ad's icon, title, description and button text. The child
 * views are looked up by ID inside this view, so bindAdInfo only works once the layout holding
 * those IDs has been inflated into it.
 */
package com.sydedex.sdk.ad.impl;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.sydedex.sdk.R;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

public class AdGeneralView extends LinearLayout  {

    public AdGeneralView(Context context) {
        super(context);
    }

    public AdGeneralView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AdGeneralView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void bindAdInfo(Activity activity, AdMetaInfo metaInfo) {

        ImageView adFromLogo = findViewById(R.id.small_ad_from_logo);
        ImageView adImage = findViewById(R.id.small_ad_image);
        ImageView adLogo = findViewById(R.id.small_ad_logo);
        TextView adNativeTitle = findViewById(R.id.small_title);
        TextView adNativeSubTitle = findViewById(R.id.small_subtitle);
        Button adNativeCta = findViewById(R.id.small_btn);


        // With no icon, the image view keeps whatever it showed before, including an earlier ad's
        // picture if the view is reused.
        if (metaInfo.icon != null) {
            Glide.with(activity).load(metaInfo.icon).into(adImage);
        }

        adNativeTitle.setText(metaInfo.title); // 信息流标题

        adNativeSubTitle.setText(metaInfo.desc); // 信息流多行描述

        // An empty call-to-action string leaves the button's current label in place instead of
        // blanking it.
        if (!metaInfo.cta.equals("")) {
            adNativeCta.setText(metaInfo.cta); // 信息流按钮文字
        }

    }


}
