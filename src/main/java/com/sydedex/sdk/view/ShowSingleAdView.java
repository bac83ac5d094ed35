/*
 * Fills an ad layout, already present as this container's children, from an AdMetaInfo and relays
 * the ad's download events into a Handler. showAd looks up the child views by id, sets the title,
 * description, icon and large image, and resolves the coin unit from preferences. Progress and
 * status callbacks from the shared AdEventDispatcher become messages 102 and 103. On message 103
 * the Handler registers a BootReceiver for package added and removed broadcasts on the host
 * activity. The receiver and host context are exposed through static accessors.
 */
package com.sydedex.sdk.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydedex.sdk.R;
import com.sydedex.sdk.core.AdController;
import com.sydedex.sdk.core.AdEventDispatcher;
import com.sydedex.sdk.core.AdEventListener;
import com.sydedex.sdk.ad.Constant;
import com.sydedex.sdk.util.BootReceiver;
import com.sydedex.sdk.util.ImageLoader;
import com.sydedex.sdk.util.PrefsUtil;
import com.sydedex.sdk.util.ActivityUtil;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.tencent.ep.shanhuad.adpublic.models.AdMetaInfo;

public class ShowSingleAdView extends NativeAdContainer {
    /**
     * Root view with id jl_red_main; only showAd assigns it, so getmContentView returns null
     * before the first showAd call.
     */
    public ViewGroup contentView;
    public ImageButton closeButton;
    public TextView titleView;
    public ImageView iconView;
    public ImageView imageView;
    public TextView descView;

    public Button downloadButton;

    /**
     * Empty until showAd resolves it from preferences or the default coin name.
     */
    public String coinUnit = "";
    public String text = "";

    /**
     * Host activity saved by showAd; the Handler later registers the package receiver on it.
     */
    public Context context;
    /**
     * Null until the first status message; the null check in the Handler keeps it to a single
     * registration while this field stays set.
     */
    public BootReceiver receiver;
    public int status = 0;
    /**
     * Created at the end of showAd; the dispatcher callbacks post into it.
     */
    public Handler handler;

    public ShowSingleAdView(Context context) {
        super(context);
    }

    public ShowSingleAdView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ShowSingleAdView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public static BootReceiver getReceiver(ShowSingleAdView view) {
        return view.receiver;
    }

    /**
     * Returns its argument unchanged, so an assignment and a use can be written as one expression.
     */
    public static BootReceiver setReceiver(ShowSingleAdView view, BootReceiver receiver) {
        view.receiver = receiver;
        return receiver;
    }

    public static Context getHostContext(ShowSingleAdView view) {
        return view.context;
    }

    public ViewGroup getmContentView() {
        return contentView;
    }


    /**
     * 展示xml 布局
     */
    @SuppressLint("HandlerLeak")
    public void showAd(final Activity activity, final AdMetaInfo adMetaInfo, String text, int status, int ad) {
        this.context = activity;
        // findViewById searches only this container's descendants, so the ad layout must already
        // be inflated into it. A missing id yields null and fails at the first setText below.
        this.contentView = findViewById(R.id.jl_red_main);
        this.closeButton = findViewById(R.id.btn_close);

        this.iconView = findViewById(R.id.iv_red_item_icon);
        this.titleView = findViewById(R.id.tv_red_item_title);
        this.descView = findViewById(R.id.tv_red_item_sub_desc);
        this.downloadButton = findViewById(R.id.btn_red_download);
        imageView = findViewById(R.id.iv_big);
        // Example: a stored value of "" falls back to Constant.coinName, while any non-empty
        // stored value is used as is.
        coinUnit = PrefsUtil.getString("coinUnit", "").equals("") ? Constant.coinName : PrefsUtil.getString("coinUnit", "");
        descView.setText(adMetaInfo.desc);
        // A null or empty URL skips loading, so the view keeps whatever image the layout or an
        // earlier call gave it.
        if (!TextUtils.isEmpty(adMetaInfo.icon)) {
            ImageLoader.getInstance().loadImage(activity, adMetaInfo.icon, iconView);
        }

        if (!TextUtils.isEmpty(adMetaInfo.image)) {
            ImageLoader.getInstance().loadImage(activity, adMetaInfo.image, imageView);
        }


        titleView.setText(adMetaInfo.title);

        closeButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only raises the controller's closed flag; this view is neither hidden nor
                // removed here.
                AdController.getInstance().setClosed(true);
            }
        });
        AdEventDispatcher.getInstance().setListener(new AdEventListener() {
            @Override
            public void onProgress(float amount) {
                ActivityUtil.log(" msg.arg1  =" + amount);
                // The float is boxed into msg.obj and tagged 102 so the Handler can tell progress
                // apart from status.
                Message message = handler.obtainMessage();
                message.obj = amount;
                message.what = 102;
                handler.sendMessage(message);
            }

            @Override
            public void onStatus(int code) {

                ActivityUtil.log("showSingleAdView  msg.what  =" + code);
                // The status code itself is only logged; every code posts the same message 103.
                handler.sendEmptyMessage(103);
            }
        });


        // The no-argument Handler binds to the calling thread's Looper. showAd must therefore run
        // on a thread that has one, such as the main thread, and messages are handled there.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 102:

                        break;

                    case 103:
                        // Watch package installs and removals once
                        if (receiver == null) {
                            receiver = new BootReceiver();
                            IntentFilter intentFilter = new IntentFilter();
                            intentFilter.addAction(Intent.ACTION_PACKAGE_ADDED);
                            intentFilter.addAction(Intent.ACTION_PACKAGE_REMOVED);
                            // Package broadcasts carry a package: URI, so without this data scheme
                            // the filter would match none of them.
                            intentFilter.addDataScheme("package");
                            context.registerReceiver(receiver, intentFilter);
                        }
                        break;
                    default:
                        break;

                }
            }
        };
    }

}
