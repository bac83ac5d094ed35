/*
 * Opens EvvitraNewsActivity with a "mediaString" extra, built either from separate media and
 * submedia values or from a rule passed through EvvitraBaseADManager.checkRule. A lazily created
 * static instance is shared through init, and onDestroy clears it. Each launch method logs and
 * returns early when its inputs are missing.
 */
package evvitra.cn.news;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import evvitra.cn.base.core.EvvitraBaseADManager;

/**
 * 新闻资讯代码位控制类
 */
public class EvvitraContentManager {

    public static final String TAG = EvvitraContentManager.class.getSimpleName();
    public static EvvitraContentManager evvitraContentManager;

    /**
     * Synchronized so that two threads calling init together cannot each create an instance.
     */
    public static synchronized EvvitraContentManager init() {
        if (evvitraContentManager == null) {
            evvitraContentManager = new EvvitraContentManager();
        }
        return evvitraContentManager;
    }

    /**
     * 打开资讯新闻页面
     *
     * @param activity 启动页面的Activity
     * @param media    media参数
     * @param position submedia参数
     */
    public void getInteractAd(Activity activity, String media, String position) {
        if (activity == null) {
            Log.e(TAG, "activity is null");
            return;
        }

        if (TextUtils.isEmpty(media)) {
            Log.e(TAG, "media is null");
            return;
        }

        if (TextUtils.isEmpty(position)) {
            Log.e(TAG, "submedia is null");
            return;
        }

        // For example, media "a" and position "b" give the extra "media=a&submedia=b". The values
        // are joined as they are, with no encoding.
        activity.startActivity(new Intent(activity,
                EvvitraNewsActivity.class).putExtra("mediaString", "media=" + media + "&submedia=" + position));
    }

    /**
     * 按规则解析出mediaString后打开资讯新闻页面
     */
    public void getInteractSceneAd(Activity activity, String rule) {
        if (activity == null) {
            Log.e(TAG, "activity is null");
            return;
        }

        if (TextUtils.isEmpty(rule)) {
            Log.e(TAG, "ruleString is null");
            return;
        }

        // If checkRule returns null or an empty string, the check below stops the launch.
        String mediaString = EvvitraBaseADManager.getInstance().checkRule(rule, EvvitraBaseADManager.HttpMethodType.Hi, 21);

        if (TextUtils.isEmpty(mediaString)) {
            Log.e(TAG, "mediaString is null");
            return;
        }

        Log.e(TAG, "mediaString :" + mediaString);
        activity.startActivity(new Intent(activity, EvvitraNewsActivity.class).putExtra("mediaString", mediaString));
    }

    public void onDestroy() {
        // Only the static reference is cleared. A caller that still holds this object can keep
        // using it, and the next init creates a new instance.
        evvitraContentManager = null;
    }
}
