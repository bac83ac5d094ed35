/*
 * Full-screen prompt showing this app's icon and, when the "name" extra is present, text asking
 * the user to find that app and turn on a permission. Touching the content layout closes it.
 */
package com.sydedex.sdk.view;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sydedex.sdk.R;
import com.sydedex.sdk.util.ActivityUtil;

public class HippoTipActivity extends Activity {

    public TextView appNameView;
    public ImageView logoView;
    public RelativeLayout contentLayout;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_hippo_tip_ll);
        appNameView = findViewById(R.id.hippo_tv_app_name);
        logoView = findViewById(R.id.hippo_iv_logo);
        contentLayout = findViewById(R.id.hippo_content_ll);

        Intent i = getIntent();
        String appName = i.getStringExtra("name");
        if (null != appName) {
            String tip = "[" + appName + "]" + "应用，并开启权限";
        }
        // The logo is this app's own icon from ActivityUtil.getAppIcon, not the named app's.
        logoView.setImageBitmap(ActivityUtil.getAppIcon(this));
        // A missing "name" extra leaves the text as set in the layout.
        if (null != appName) {
            appNameView.setText("请找到 [" + appName + "] 应用，并开启权限");
        }
        contentLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // The first touch event of any kind closes the prompt. Returning false leaves the
                // touch unconsumed.
                finish();
                return false;
            }
        });
    }


}
