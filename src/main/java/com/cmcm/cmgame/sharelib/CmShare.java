/*
 * Fluent share builder: with() stores the context, the setter methods write into a single
 * CmShareBean, and then either to() or one of the showShareDialog overloads consumes that bean.
 * to() requires a positive action, replaces the title, description, image URL and target URL with
 * values from CmShareCloud keyed by that action, and routes QQ and QZONE to QQShareEmptyActivity
 * and every other media to shareToWx. It reports the action after dispatching. with() must be
 * called first, because every path reads mContext.
 */
package com.cmcm.cmgame.sharelib;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;

import com.cmcm.cmgame.sharelib.dialog.ShareCallback;
import com.cmcm.cmgame.sharelib.dialog.ShareDialog;

public class CmShare {

    /**
     * Selects which ShareHelper method shareToWx calls.
     */
    public enum SHARE_TYPE {
        SEND_TEXT, SEND_IMAGE, SEND_WEB, SEND_VIDEO
    }

    public enum SHARE_MEDIA {
        //分享的平台
        QZONE, QQ, WEIXIN, WEIXIN_CIRCLE, GIF_MAKER, DOUYIN, QRCODE
    }

    public Context mContext;
    /**
     * A single bean per builder. to() overwrites its text and URL fields with cloud values, so a
     * second to() on the same instance passes those cloud values back in as the defaults.
     */
    public CmShareBean mCmShareBean = new CmShareBean();
    public ShareHelper mShareHelper = new ShareHelper();

    public CmShare with(Context context) {
        mContext = context;
        return this ;
    }

    public void to() {
        // A zero or negative action stops before any cloud lookup, share or report happens.
        int action = mCmShareBean.getAction();
        if(action <= 0) {
            //每次分享都需要action
            throw new RuntimeException("no share action");
        }
        // 从云控获取配置数据
        mCmShareBean.setTitle(CmShareCloud.getShareCloudTitle(action, mCmShareBean.getTitle()));
        mCmShareBean.setDes(CmShareCloud.getShareCloudDes(action, mCmShareBean.getDes()));
        mCmShareBean.setImageUrl(CmShareCloud.getShareCloudImageUrl(action, mCmShareBean.getImageUrl()));
        // Unlike the other fields, the target URL lookup also receives the extra URL parameter set
        // through extParam().
        mCmShareBean.setToUrl(CmShareCloud.getShareCloudToUrl(action, mCmShareBean.getToUrl(), mCmShareBean.getUrlExtParam()));

        SHARE_MEDIA mediaType = mCmShareBean.getMedia();
        // Only QQ and QZONE take the activity path. WEIXIN_CIRCLE, GIF_MAKER, DOUYIN and QRCODE
        // all fall to shareToWx, which then treats each of them as a non-WEIXIN target.
        if(mediaType == SHARE_MEDIA.QQ || mediaType == SHARE_MEDIA.QZONE) {
            QQShareEmptyActivity.startQQShareEmptyActivity(mContext, mCmShareBean);
        }
        else {
            shareToWx(mediaType, action);
        }

        // Runs after either dispatch branch, whether or not the share itself succeeds.
        new gamemoneysdk_share_info().reportShareAction(mCmShareBean, "2");
     }

    /**
     * 微信分享
     * @param share_media
     */
    private void shareToWx(SHARE_MEDIA share_media, int action) {
        // The same image URL field is used as the image or video source for those types, and for
        // SEND_WEB it is passed alongside the target URL.
        String urlOrPath = mCmShareBean.getImageUrl();
        SHARE_TYPE type = mCmShareBean.getType();
        // If no type was set and getType returns null, switching on it throws
        // NullPointerException.
        switch (type) {
            case SEND_TEXT:
                // In each case, WEIXIN uses the plain ByMMS method and any other media uses the
                // _GROUP variant.
                if(share_media == SHARE_MEDIA.WEIXIN)
                    mShareHelper.shareTextByMMS(mContext, mCmShareBean.getTitle(), action);
                else mShareHelper.shareTextByMMS_GROUP(mContext, mCmShareBean.getTitle(), action);
                break;

            case SEND_WEB:
                if(share_media == SHARE_MEDIA.WEIXIN)
                    mShareHelper.downloadPicAndShareMMS(mContext, mCmShareBean.getToUrl(), mCmShareBean.getTitle()
                            , mCmShareBean.getDes(), urlOrPath, action);
                else mShareHelper.downloadPicAndMMS_GROUP(mContext, mCmShareBean.getToUrl(), mCmShareBean.getTitle()
                        , mCmShareBean.getDes(), urlOrPath, action);
                break;

            case SEND_IMAGE:
                if(share_media == SHARE_MEDIA.WEIXIN)
                    mShareHelper.shareImageByMMS(mContext, urlOrPath, action);
                else mShareHelper.shareImageByMMS_GROUP(mContext, urlOrPath, action);
                break;

            case SEND_VIDEO:
                if(share_media == SHARE_MEDIA.WEIXIN)
                    mShareHelper.shareVideoByMMS(mContext, urlOrPath, action);
                else mShareHelper.shareVideoByMMS_GROUP(mContext, urlOrPath, action);
                break;

            default:
                break;
        }
    }

    public CmShare type(SHARE_TYPE type) {
        mCmShareBean.setType(type);
        return this;
    }

    public CmShare media(SHARE_MEDIA media) {
        mCmShareBean.setMedia(media);
        return this;
    }

    public CmShare title(String title) {
        mCmShareBean.setTitle(title);
        return this;
    }

    public CmShare des(String des) {
        mCmShareBean.setDes(des);
        return this;
    }

    public CmShare imageUrl(String url) {
        mCmShareBean.setImageUrl(url);
        return this;
    }

    public CmShare toUrl(String url) {
        mCmShareBean.setToUrl(url);
        return this;
    }

    public CmShare action(int action) {
        mCmShareBean.setAction(action);
        return this;
    }

    public CmShare position(byte position) {
        mCmShareBean.setPosition(position);
        return this;
    }

    public CmShare gameId(String gameId) {
        mCmShareBean.setGameId(gameId);
        return this;
    }

    public CmShare caseId(int caseId) {
        mCmShareBean.setCaseId(caseId);
        return this;
    }

    public CmShare extParam(String extParam) {
        mCmShareBean.setUrlExtParam(extParam);
        return this;
    }

    public void showShareDialog() {
        if(!(mContext instanceof Activity)) {
            Throwable e = new Throwable("dialog context not activity");
        }
        // Requires mContext to be an Activity; otherwise the cast throws ClassCastException.
        Activity activity = (Activity) mContext;
        ShareDialog shareDialog = new ShareDialog();
        // This overload passes a null callback; the overload below it is identical except that it
        // forwards the caller's callback.
        shareDialog.show(activity, mCmShareBean, this,null);
    }

    public void showShareDialog(ShareCallback callback) {
        if(!(mContext instanceof Activity)) {
            Throwable e = new Throwable("dialog context not activity");
        }
        Activity activity = (Activity) mContext;
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.show(activity, mCmShareBean, this,callback);
    }

    public void showShareDialog(View rootView) {
        // Delegates with a null callback, so the dialog is placed at Gravity.BOTTOM.
        showShareDialog(rootView, null);
    }
    public void showShareDialog(View rootView, ShareCallback callback) {
        if(!(mContext instanceof Activity)) {
            Throwable e = new Throwable("dialog context not activity");
        }
        Activity activity = (Activity) mContext;
        ShareDialog shareDialog = new ShareDialog();
        // The gravity is fixed at BOTTOM here. The next overload lets the caller choose the
        // gravity but always passes a null callback.
        shareDialog.show(activity, rootView, Gravity.BOTTOM,  mCmShareBean,  this,callback);
    }

    public void showShareDialog(View rootView, int gravity) {
        if(!(mContext instanceof Activity)) {
            Throwable e = new Throwable("dialog context not activity");
        }
        Activity activity = (Activity) mContext;
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.show(activity, rootView, gravity,  mCmShareBean,  this, null);
    }

}
