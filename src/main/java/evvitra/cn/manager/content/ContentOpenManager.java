/*
 * Loads a content splash ad by fetching a list of ad-source entries for a slot (ad type 17) and
 * trying them one by one. getContentView resets the cursors, checks the slot ID and requests the
 * main list. On status 0 it stores dataList and calls getAdData, which reads the entry at the
 * current cursor. A "mammut" entry swaps in an extra list, and a "ks"/"145" entry builds a view
 * manager that receives this manager and the listener. dataList, extraDataList, the two indices
 * and useExtraList are shared state, and isLastRequest both reads and changes it.
 */
package evvitra.cn.manager.content;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.content.EvvitraContentViewListener;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.ks.EvvitraKsViewUtils;
import evvitra.cn.manager.util.AdListChecker;

/**
 * @Description: 内容开屏管理类
 */
public class ContentOpenManager extends EvvitraMultiManager {

    /**
     * Every call replaces the shared instance with a new object. getContentView returns this
     * static reference rather than the object it runs on.
     */
    public static final String TAG = "ContentOpenManager";

    public static String getTag() {
        return TAG;
    }

    public Activity activity;

    //广告ID
    public String adId;
    //本身广告列表
    public List<MulAdData.DataBean> dataList;
    /**
     * Position of the next main-list entry. While useExtraList is true, dataIndex - 1 is the
     * main-list entry whose lookup filled extraDataList, and it is passed on as lastDataBean.
     */
    public int dataIndex = 0;
    //SDK给广告列表
    public List<MulAdData.DataBean> extraDataList;
    /**
     * Position of the next extra-list entry; set back to 0 by getContentView and by isLastRequest
     * when it returns to the main list.
     */
    public int extraIndex = 0;
    /**
     * Chooses which list getAdData reads. A successful "mammut" lookup sets it; getContentView and
     * isLastRequest clear it.
     */
    public boolean useExtraList = false;
    //广告位回调
    public EvvitraContentViewListener listener;
    //基类管理类
    public EvvitraBaseViewManager viewManager;

    //单例对象
    public static ContentOpenManager instance;

    /**
     * 返回内容开屏管理类
     *
     * @return
     */
    public synchronized static ContentOpenManager initContent() {
        instance = new ContentOpenManager();
        return instance;
    }

    /**
     * 广告请求过度方法
     */
    @Override
    public void getAdData() {
        // A missing Activity (code 19) or an empty slot ID (code 10) is reported and ends the
        // attempt without moving any cursor.
        if (activity == null) {
            EvvitraContentViewListener listener = this.listener;
            if (listener != null) {
                listener.onContentRequestFailed(adId, 19, "Context is NUll,检查上下文对象");
            }
            return;
        }
        if (TextUtils.isEmpty(adId)) {
            EvvitraContentViewListener listener = this.listener;
            if (listener != null) {
                listener.onContentRequestFailed(adId, 10, "广告位ID无效");
            }
            return;
        }
        MulAdData.DataBean dataBean = null;
        MulAdData.DataBean lastDataBean = null;
        if (useExtraList) {
            // A null or fully used list ends the attempt silently, without a listener call.
            if (extraDataList == null) {
                return;
            }
            if (extraIndex >= extraDataList.size()) {
                return;
            }
            dataBean = extraDataList.get(extraIndex);
            // In extra mode this fetches the main-list entry just before dataIndex, the one that
            // led to the extra list.
            lastDataBean = dataList.get(dataIndex - 1);
        } else {
            if (dataList == null) {
                return;
            }
            if (dataIndex >= dataList.size()) {
                return;
            }
            dataBean = dataList.get(dataIndex);
        }
        // A null entry at the cursor does nothing, and the cursor does not advance.
        if (dataBean != null) {
            // The view manager from the previous entry is destroyed before a new one is built, so
            // at most one is held at a time.
            if (viewManager != null) {
                viewManager.onDestroy();
                viewManager = null;
            }
            // Extra entries are matched by sdkid and main entries by sdkname, both against the
            // same case labels.
            String sdkname = null;
            if (useExtraList) {
                sdkname = dataBean.getSdkid();
            } else {
                sdkname = dataBean.getSdkname();
            }
            // Only the "ks"/"145" case leaves expectsView true. So only a failed view construction
            // leads to the retry below; "mammut" and unknown names report or continue on their
            // own.
            boolean expectsView = true;
            switch (sdkname) {
                case "mammut":
                    expectsView = false;
                    if (dataBean != null) {
                        if (!TextUtils.isEmpty(dataBean.getSlotid()) && !TextUtils.isEmpty(dataBean.getAppid())) {
                            String slotid1 = dataBean.getSlotid();
                            String appid = dataBean.getAppid();
                            // A "mammut" entry shows no ad itself; it requests a further list for
                            // its slot and app ID with type 17. Status 0 with a non-empty list
                            // switches to that list. A failure, a null result, an empty list or any
                            // other status moves on through getAdData. Every path calls getAdData
                            // exactly once.
                            EvvitraHttpUtil.loadMulAd(activity, true, slotid1, appid, 17, MulAdData.class, new EvvitraNetCallBack() {
                                @Override
                                public void onFail(int code, String message) {
                                    getAdData();
                                }

                                @Override
                                public void onSuccess(Object o) {
                                    MulAdData mulAdData = (MulAdData) o;
                                    if (mulAdData != null) {
                                        if (mulAdData.getStatus() == 0 && mulAdData.getData() != null && !mulAdData.getData().isEmpty()) {
                                            extraDataList = mulAdData.getData();
                                            useExtraList = true;
                                        } else {
                                            getAdData();
                                            return;
                                        }
                                    }
                                    getAdData();
                                }
                            });
                        } else {
                            // A "mammut" entry lacking a slot or app ID reports code 10 and ends
                            // the waterfall.
                            EvvitraContentViewListener listener = this.listener;
                            if (listener != null) {
                                listener.onContentRequestFailed(adId, 10, "广告位ID无效");
                            }
                        }
                    }
                    break;
                case "ks":
                case "145":
                    // Throwable is caught too, so an Error such as NoClassDefFoundError is only
                    // logged, viewManager stays null and the next entry is tried.
                    try {
                        viewManager = new EvvitraKsViewUtils(activity, useExtraList, dataBean, lastDataBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraKsViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraKsViewUtils not find:" + e.toString());
                    }
                    break;
                default:
                    expectsView = false;
                    // An unrecognised SDK name reports code 102 and does not try the next entry.
                    RequestListenerUtil.setRequestListenerError(adId, 102, "暂无广告Sdkid", listener);
                    break;
            }
            // The cursor of the list just read advances before loading or retrying, so any later
            // getAdData call reads the following entry.
            if (useExtraList) {
                extraIndex++;
            } else {
                dataIndex++;
            }
            //EVVITRA 基类属性赋值
            if (viewManager != null) {
                // Loading passes to the new view manager, which receives this manager as an
                // EvvitraMultiManager together with the listener.
                viewManager.loadBaseContent(this, listener);
            } else if (expectsView) {
                // Example: with three main entries where entry 1 is "ks" and its constructor
                // throws, dataIndex becomes 2. isLastRequest then checks dataList at 2; if that is
                // not the end, getAdData tries entry 2, and otherwise code 102 is reported.
                if (isLastRequest()) {
                    RequestListenerUtil.setRequestListenerError(adId, 102, "暂无广告", listener);
                } else {
                    getAdData();
                }
            }
        }
    }

    /**
     * 加载内容开屏广告
     *
     * @param activity Activity
     * @param adPos    MulAd广告位ID
     * @return ContentOpenManager
     */
    public ContentOpenManager getContentView(Activity activity, final String adPos, final EvvitraContentViewListener listener) {
        // Cursors and mode are reset so a reused object starts at the top of the list fetched
        // next. extraDataList stays until a "mammut" lookup replaces it.
        dataIndex = 0;
        extraIndex = 0;
        useExtraList = false;
        this.activity = activity;
        // checkRule maps the caller's slot with method type MA and ad type 17. An empty result is
        // reported with the caller's adPos, because adId is then empty.
        adId = EvvitraBaseADManager.getInstance().checkRule(adPos, EvvitraBaseADManager.HttpMethodType.MA, 17);
        this.listener = listener;
        // A view manager left from an earlier call is destroyed before the new request starts.
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }
        if (TextUtils.isEmpty(adId)) {
            if (listener != null) {
                listener.onContentRequestFailed(adPos, 10, "广告位ID无效");
            }
            // After onDestroy the static instance is null, so this returns null until initContent
            // runs again.
            return instance;
        }
        // The top-level request passes false where the "mammut" lookup passes true, and it uses
        // the app ID held by EvvitraBaseADManager.
        EvvitraHttpUtil.loadMulAd(activity, false, adId, EvvitraBaseADManager.getInstance().getAppId(), 17, MulAdData.class, new EvvitraNetCallBack() {

            @Override
            public void onFail(int errorCode, String errorMsg) {
                AppUtil.log(TAG, "onFail" + errorCode + "++" + errorMsg);
                // A network failure forwards its own code and message to the listener.
                RequestListenerUtil.setRequestListenerError(adId, errorCode, errorMsg, listener);
            }

            @Override
            public void onSuccess(Object o) {
                MulAdData mulAdData = (MulAdData) o;
                // A null result ends the request without any listener call.
                if (mulAdData == null) {
                    return;
                }
                AppUtil.log(TAG, "onSuccess" + mulAdData.getStatus());
                switch (mulAdData.getStatus()) {
                    case 0:
                        // If the list is null or empty, getAdData returns without notifying the
                        // listener.
                        dataList = mulAdData.getData();
                        getAdData();
                        break;
                    // Status 1 is reported as code 20 and status 2 as code 21.
                    case 1:
                        if (listener != null) {
                            listener.onContentRequestFailed(adId, 20, "没有配置发送列表");
                        }
                        return;
                    case 2:
                        if (listener != null) {
                            listener.onContentRequestFailed(adId, 21, "参数检查不通过，或广告位不是SDK对接");
                        }
                        return;
                    default:
                        // mulAdData is non-null here, so the code is the status and the message is
                        // its decimal text: status 5 gives code 5 and message "5".
                        int eocode;
                        if (mulAdData == null) {
                            eocode = 102;
                        } else {
                            eocode = mulAdData.getStatus();
                        }
                        String msg = mulAdData == null ? "暂无广告" : "" + mulAdData.getStatus();
                        Log.e(TAG, "onSuccess errorCode" + eocode + "++" + msg);
                        RequestListenerUtil.setRequestListenerError(adId, eocode, String.valueOf(msg), listener);
                        break;
                }
            }
        });
        return instance;
    }

    /**
     * Returns true only when the list in use is at its end and, in extra mode, the main list is
     * too. As a side effect in extra mode, a finished extra list with main entries left sets
     * useExtraList to false and extraIndex to 0 and returns false, so the next getAdData continues
     * from dataIndex.
     */
    @Override
    public boolean isLastRequest() {
        //判断自研主的广告是否最后一条
        boolean isDataListLast = AdListChecker.isLast(dataList, dataIndex);
        //判断中介SDK的广告是否最后一条
        boolean isExtraDataListLast = AdListChecker.isLast(extraDataList, extraIndex);
        if (useExtraList) {
            //判断应用列表中最后一个从配置列表中请求，判断中介是否为最后一条
            if (isExtraDataListLast) {
                //再次判断自研主的广告是否最后一条
                if (isDataListLast) {
                    return true;
                }
                //此处不是最后一条，切从新请求自研列表数据
                useExtraList = false;
                extraIndex = 0;
            }
        } else {
            //判断配置列表中最后一个从配置列表中请求，判断自研是否为最后一条
            if (isDataListLast) {
                return true;
            }
        }
        return false;
    }

    /**
     * 销毁
     */
    public void onDestroy() {
        // Destroys the view manager, drops the listener and empties both list objects in place
        // before dropping them; activity and adId are kept.
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }
        if (listener != null) {
            listener = null;
        }
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
        if (extraDataList != null) {
            extraDataList.clear();
            extraDataList = null;
        }
        // Clearing the static reference makes getContentView return null on any object until
        // initContent creates a new one.
        if (instance != null) {
            instance = null;
        }
    }
}
