/*
 * A NativeAdContainer used as the inflated hippo_lucky_view card for download and card ads. After
 * inflation, bindAdView fills it from an AdMetaInfo. It sets header texts by business name, shows
 * the ad title, description and icon, and wires the close button to AdController's closed flag.
 */
package com.sydedex.sdk.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.sydedex.sdk.R;
import com.sydedex.sdk.core.AdController;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

public class HippoLuckyView extends NativeAdContainer {

    public ViewGroup contentView;
    public HippoLuckyView(Context context) {
        super(context);
    }

    public HippoLuckyView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public HippoLuckyView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Must be called after the layout's children exist, since every lookup uses findViewById on
     * this view. coinAd picks the header texts.
     */
    public void bindAdView(Activity context, AdMetaInfo adInfo, String coinAd) {

        contentView = findViewById(R.id.content_view);
        // The bottom section holding the ad's own title, description and icon is made visible
        // here.
        findViewById(R.id.in_hippo_bottomwhole).setVisibility(View.VISIBLE);

        ImageButton closeButton = findViewById(R.id.btn_close);
        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing only sets the shared AdController flag; this view does not remove
                // itself.
                AdController.getInstance().setClosed(true);
            }
        });

        // Only COIN_CARD_GIVE and COIN_DOWNLOAD_APP_AD replace the header texts; any other name
        // keeps the layout's texts.
        if (coinAd.equals("COIN_CARD_GIVE")) {
            TextView subtitleTv = ((TextView) findViewById(R.id.tm_task_subtitle));
            subtitleTv.setText("恭喜你!");
            TextView ttitleTv = ((TextView) findViewById(R.id.tm_task_title));
            ttitleTv.setText("您刚获得了一个福袋");
        } else if (coinAd.equals("COIN_DOWNLOAD_APP_AD")) {
            TextView subtitleTv = ((TextView) findViewById(R.id.tm_task_subtitle));
            subtitleTv.setText("您刚获得了一个试玩任务!");
            TextView ttitleTv = ((TextView) findViewById(R.id.tm_task_title));
            ttitleTv.setText("下载并打开APP即可获得奖励");
        }

        TextView subtitleTv2 = ((TextView) findViewById(R.id.tm_task_subtitle_v2));
        // The ad title goes into the v2 subtitle field and the description into the v2 title
        // field.
        subtitleTv2.setText(adInfo.title);
        TextView ttitleTv2 = ((TextView) findViewById(R.id.tm_task_title_v2));
        ttitleTv2.setText(adInfo.desc);
        ImageView itemImage = findViewById(R.id.tm_task_icon);
        ImageView itemImage2 = findViewById(R.id.in_hippo_bottomicon);
        // The header icon is always the bundled popup icon, while the bottom icon loads from
        // adInfo.icon.
        itemImage.setImageResource(R.mipmap.interactive_popup_icon);
        // Glide is tied to the passed activity, so the image load follows that activity's
        // lifecycle.
        Glide.with(context).load(adInfo.icon).into(itemImage2);
    }

    /**
     * Returns content_view as found by bindAdView, or null before bindAdView runs.
     */
    public ViewGroup getmContentView() {
        return contentView;
    }
}
