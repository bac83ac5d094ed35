// Stand-in for ShareSDK's WeChat callback activity: no UI, closes once it has handled its intent.
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        finish();
    }

    public void onGetMessageFromWXReq(WXMediaMessage msg) {}

    public void onShowMessageFromWXReq(WXMediaMessage msg) {}
}
