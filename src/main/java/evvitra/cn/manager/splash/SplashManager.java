/*
 * Runs one splash ad for an activity by trying a server-supplied list of ad SDK entries in order
 * until one adapter takes over. The caller first sets the container, skip view, image size,
 * scaling mode and target class, then calls showSplashView or showSplashScene; these store the
 * listener and activity and call loadAd. loadAd fetches the entry list over HTTP and hands it to
 * getAdData, which builds the adapter for the entry at index, or at mammutIndex while walking a
 * nested list. When no adapter is built, isLastRequest decides whether getAdData recurses to the
 * next entry or the flow ends by jumping to the target page. All state lives on a shared singleton
 * that onDestroy clears, including the instance itself.
 */
package evvitra.cn.manager.splash;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.evvitra.tc.EvvitraTcViewUtils;

import java.util.List;

import evvitra.cn.ad.EvvitraViewUtils;
import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.bd.EvvitraBDViewUtils;
import evvitra.cn.bird.EvvitraBirdViewUtils;
import evvitra.cn.gd.EvvitraGdtViewUtils;
import evvitra.cn.inm.EvvitraIMBViewUtils;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.banner.EvvitraBaseView;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.splash.EvvitraSplashViewListener;
import evvitra.cn.ks.EvvitraKsViewUtils;
import evvitra.cn.manager.util.AdListChecker;
import evvitra.cn.mv.EvvitraMvViewUtils;
import evvitra.cn.sig.EvvitraSigViewUtils;
import evvitra.cn.tt.EvvitraTtViewUtils;

/**
 * 类描述：开屏广告管理类
 */
public class SplashManager extends EvvitraMultiManager {

    /**
     * Log tag used by the adapter-construction and isLastRequest logging below.
     */
    public static final String TAG = SplashManager.class.getSimpleName();
    /**
     * Lazily created by getInstance and nulled by onDestroy, so the call after a destroy builds a
     * fresh manager with default field values.
     */
    public static SplashManager instance;

    public Activity activity;
    public ViewGroup container;
    public ViewGroup.LayoutParams containerParams;
    public TextView skipView;
    /**
     * Only forwarded to the EvvitraViewUtils constructor; the other adapters are built without it.
     */
    public int adScalingModel;
    /**
     * Requested image width and height, forwarded to the adapter in getBaseSplash.
     */
    public int imageAcceptedWidth;
    public int imageAcceptedHeight;
    /**
     * Adapter for the entry now being tried; getAdData releases it before building the next one.
     */
    public EvvitraBaseViewManager currentManager;
    /**
     * Receives the pause, resume and destroy calls below.
     */
    public EvvitraBaseView baseView;
    /**
     * Activity that goToTargetClass starts when the splash flow ends or fails.
     */
    public Class<?> targetClass;
    /**
     * 展示失败时是否跳转目标页面，默认跳转
     */
    public boolean autoJumpWhenShowFailed = true;
    public EvvitraSplashViewListener listener;
    /**
     * Slot id that every failure callback and the list request use; set by the two show methods.
     */
    public String adId;
    public List<MulAdData.DataBean> dataList;//需要轮询的广告sdk信息
    public List<MulAdData.DataBean> mammutDataList;//需要轮询的万能广告sdk信息
    /**
     * Position in dataList of the next entry to try. It is incremented right after an entry is
     * read, so during an attempt it already points one past that entry.
     */
    public int index = 0;
    /**
     * Same role as index, for mammutDataList; reset to 0 by loadAd and when isLastRequest leaves
     * nested mode.
     */
    public int mammutIndex = 0;
    /**
     * True while getAdData reads from mammutDataList instead of dataList; set only after a nested
     * request returns usable data.
     */
    public boolean isMammut = false;


    /**
     * Synchronized so concurrent first calls cannot create two instances.
     */
    public static synchronized SplashManager getInstance() {
        if (instance == null) {
            instance = new SplashManager();
        }
        return instance;
    }

    /**
     * 释放资源
     */
    public void onDestroy() {
        // The adapter is destroyed before the container is emptied, so it can still release its
        // own views and callbacks.
        if (currentManager != null) {
            currentManager.onDestroy();
            currentManager = null;
        }
        if (skipView != null) {
            skipView = null;
        }

        if (baseView != null) {
            baseView.onDestroy();
            baseView = null;
        }

        if (container != null) {
            container.removeAllViews();
        }

        if (listener != null) {
            listener = null;
        }

        // Both lists are emptied and dropped, so a later getAdData on this object returns at once
        // on its null checks.
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }

        if (mammutDataList != null) {
            mammutDataList.clear();
            mammutDataList = null;
        }
        // Callers that still hold this object keep using its remaining fields; only getInstance
        // gets a new one.
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * Pause is forwarded to baseView first, then to the current adapter; onResume uses the same
     * order.
     */
    public void onPause() {
        if (baseView != null) {
            baseView.onPause();
        }

        if (currentManager != null) {
            currentManager.onPause();
        }
    }

    public void onResume() {
        if (baseView != null) {
            baseView.onResume();
        }

        if (currentManager != null) {
            currentManager.onResume();
        }
    }

    public void setAdScalingModel(int adScalingModel) {
        this.adScalingModel = adScalingModel;
    }

    /**
     * The skip view is not used here; it is passed to each adapter in getBaseSplash.
     */
    public void setSkip_ad(TextView skipView) {
        this.skipView = skipView;
    }

    public void setImageAcceptedSize(int imageAcceptedWidth, int imageAcceptedHeight) {
        this.imageAcceptedWidth = imageAcceptedWidth;
        this.imageAcceptedHeight = imageAcceptedHeight;
    }

    /**
     * The flag is read when the request fails, when the list runs out, and by the adapters through
     * getBaseSplash.
     */
    public void setAutoJumpToTargetWhenShowFailed(boolean autoJumpToTargetWhenShowFailed) {
        this.autoJumpWhenShowFailed = autoJumpToTargetWhenShowFailed;
    }

    public void setTargetClass(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    /**
     * Stores the container with null layout params.
     */
    public void setSplashViewContainer(ViewGroup container) {
        setSplashViewContainer(container, null);
    }

    public void setSplashViewContainer(ViewGroup container, ViewGroup.LayoutParams containerParams) {
        this.container = container;
        this.containerParams = containerParams;
    }

    /**
     * 请求广告，返回广告，跳转，流程在此
     *
     * @param activity
     * @param slotId
     * @param listener
     */
    public void showSplashScene(Activity activity, String slotId, EvvitraSplashViewListener listener) {
        // The slot id is resolved through checkRule with the MA method type and 2; an empty result
        // makes loadAd report code 10 against the raw slotId.
        this.adId = EvvitraBaseADManager.getInstance().checkRule(slotId, EvvitraBaseADManager.HttpMethodType.MA, 2);
        this.listener = listener;
        this.activity = activity;
        loadAd(slotId);
    }

    /**
     * 请求广告，返回广告，跳转，流程在此
     *
     * @param activity activity
     * @param slotId   广告id
     * @param listener listener
     */
    public void showSplashView(Activity activity, String slotId, EvvitraSplashViewListener listener) {
        // Uses the slot id as given, with no rule lookup.
        this.adId = slotId;
        this.listener = listener;
        this.activity = activity;
        loadAd(slotId);
    }

    /**
     * 加载广告的方法
     *
     * @param slotId 广告位
     */
    private void loadAd(String slotId) {
        // The failure is reported with the caller's slotId, because adId is empty here.
        if (TextUtils.isEmpty(adId)) {
            if (listener != null) {
                listener.onSplashShowFailed(slotId, 10, "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
            return;
        } else {
            // No container means nothing can be shown, so the flow stops with code 11 before any
            // network request.
            if (container == null) {
                if (listener != null) {
                    listener.onSplashShowFailed(adId, 11, "\u5e7f\u544a\u672a\u6dfb\u52a0\u5e03\u5c40\u5bb9\u5668");
                }
                return;
            }

            //初始化
            index = 0;
            mammutIndex = 0;
            isMammut = false;

            if (TextUtils.isEmpty(adId)) {
                if (listener != null) {
                    listener.onSplashShowFailed(adId, 10, "\u5e7f\u544a\u4f4dID\u65e0\u6548");
                }
            } else {
                // Asynchronous request for the ordered entry list, sent with flag false, the base
                // manager's app id and type 2; the callback continues the flow.
                EvvitraHttpUtil.loadMulAd(activity, false, adId, EvvitraBaseADManager.getInstance().getAppId(), 2, MulAdData.class, new EvvitraNetCallBack() {
                    @Override
                    public void onSuccess(Object object) {
                        MulAdData mulAdData = (MulAdData) object;
                        switch (mulAdData.getStatus()) {
                            case 0:
                                // Status 0 stores the list and starts trying entries from index 0.
                                dataList = mulAdData.getData();
                                getAdData();
                                break;
                            // Statuses 1 and 2 report codes 20 and 21 but do not call
                            // goToTargetClass, unlike onFail below.
                            case 1:
                                if (listener != null) {
                                    listener.onSplashShowFailed(adId, 20, "\u6ca1\u6709\u914d\u7f6e\u53d1\u9001\u5217\u8868");
                                }
                                break;
                            case 2:
                                if (listener != null) {
                                    listener.onSplashShowFailed(adId, 21, "\u53c2\u6570\u68c0\u67e5\u4e0d\u901a\u8fc7\uff0c\u6216\u5e7f\u544a\u4f4d\u4e0d\u662fSDK\u5bf9\u63a5");
                                }
                                break;
                            default:
                                // Any other status is forwarded with the status itself as the code
                                // and its text as the message; 102 and a fixed message are used
                                // when the response is null.
                                int status = mulAdData == null ? 102 : mulAdData.getStatus();
                                String sta = mulAdData == null ? "\u6682\u65e0\u5e7f\u544a" : mulAdData.getStatus() + "";
                                RequestListenerUtil.setRequestListenerError(adId, status, sta, listener);
                                break;
                        }
                    }

                    @Override
                    public void onFail(int i, String msg) {
                        // A network failure reports the error and then jumps to the target page if
                        // auto-jump is on.
                        RequestListenerUtil.setRequestListenerError(adId, i, msg, listener);
                        goToTargetClass(activity, targetClass, autoJumpWhenShowFailed);
                    }
                });
            }
        }
    }

    /**
     * 获得广告数据
     */
    @Override
    public void getAdData() {
        if (container != null) {
            // Removes the views of the previous attempt before the next adapter renders.
            container.removeAllViews();
        }
        // Code 19 when no activity is stored, since every adapter constructor needs it.
        if (activity == null) {
            if (listener != null) {
                listener.onSplashShowFailed(adId, 19, "Context is NUll,\u68c0\u67e5\u4e0a\u4e0b\u6587\u5bf9\u8c61");
            }
            return;
        }
        if (TextUtils.isEmpty(adId)) {
            if (listener != null) {
                listener.onSplashShowFailed(adId, 10, "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
            return;
        }
        MulAdData.DataBean dataBean;
        MulAdData.DataBean lastAdsDataBean = null;
        boolean adapterCase = true;
        // In nested mode an exhausted or missing nested list ends the call with no callback.
        // lastAdsDataBean is dataList.get(index - 1), the outer "mammut" entry that opened the
        // nested list, since index was advanced past it. Example: outer [gdt, mammut, csj]; gdt
        // fails and index becomes 1; the mammut entry is read and index becomes 2; nested entries
        // then get dataList.get(1).
        if (isMammut) {
            if (mammutDataList == null || mammutIndex >= mammutDataList.size()) {
                return;
            }
            dataBean = mammutDataList.get(mammutIndex);
            //上一个广告对象
            lastAdsDataBean = dataList.get(index - 1);
        } else {
            // Past the end of the outer list the call returns with no callback; callers reach the
            // end through isLastRequest instead.
            if (dataList == null || index >= dataList.size()) {
                return;
            }
            dataBean = dataList.get(index);
        }

        if (dataBean != null) {

            // The previous adapter is released before a new one is built. A EvvitraBirdViewUtils
            // instance is only dropped, without onDestroy, unlike the others.
            if (currentManager != null) {
                if (currentManager instanceof EvvitraBirdViewUtils) {
                    currentManager = null;
                } else {
                    currentManager.onDestroy();
                    currentManager = null;
                }
            }

            //判断容器是否隐藏
            if (container != null && container.getVisibility() != View.VISIBLE) {
                container.setVisibility(View.VISIBLE);
            }
            // Nested entries are keyed by sdkid and outer entries by sdkname, so several cases
            // accept both forms, such as "gdt" and "40".
            switch (isMammut ? dataBean.getSdkid() : dataBean.getSdkname()) {
                case "vl":
                case "0":
                    // Every constructor is wrapped to catch Throwable as well as RuntimeException,
                    // so a linkage error from an absent SDK is caught too. On failure
                    // currentManager stays null while adapterCase stays true, and the code after
                    // the switch moves on to the next entry.
                    try {
                        currentManager = new EvvitraViewUtils(activity, isMammut, dataBean, lastAdsDataBean, adScalingModel);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraViewUtils not find:" + e.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraViewUtils not find:" + throwable.toString());
                    }
                    break;
                case "baidu":
                    try {
                        currentManager = new EvvitraBDViewUtils(activity, dataBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraBDViewUtils not find:" + e.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraBDViewUtils not find:" + throwable.toString());
                    }
                    break;
                case "gdt":
                case "40":
                    try {
                        currentManager = new EvvitraGdtViewUtils(activity, isMammut, dataBean, lastAdsDataBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraGdtViewUtils not find:" + e.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraGdtViewUtils not find:" + throwable.toString());
                    }
                    break;
                case "csj":
                    try {
                        currentManager = new EvvitraTtViewUtils(activity, dataBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + e.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + throwable.toString());
                    }
                    break;
                case "inmobi":
                    try {
                        currentManager = new EvvitraIMBViewUtils(activity, dataBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + e.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + throwable.toString());
                    }
                    break;
                case "sigmob":
                case "96":
                    try {
                        currentManager = new EvvitraSigViewUtils(activity, isMammut, dataBean, lastAdsDataBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + e.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + throwable.toString());
                    }
                    break;
                case "mintegral":
                case "163":
                    try {
                        currentManager = new EvvitraMvViewUtils(activity, isMammut, dataBean, lastAdsDataBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraMvViewUtils not find:" + e.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraMvViewUtils not find:" + throwable.toString());
                    }
                    break;
                case "ks":
                case "145":
                    try {
                        currentManager = new EvvitraKsViewUtils(activity, isMammut, dataBean, lastAdsDataBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraKsViewUtils not find:" + e.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraMvViewUtils not find:" + throwable.toString());
                    }
                    break;
                case "171":
                    try {
                        currentManager = new EvvitraBirdViewUtils(activity, isMammut, dataBean, lastAdsDataBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + e.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + throwable.toString());
                    }
                    break;
                case "173":
                    try {
                        currentManager = new EvvitraTcViewUtils(activity, isMammut, dataBean, lastAdsDataBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + e.toString());
                    } catch (Throwable throwable) {
                        Log.e(TAG, "EvvitraTcViewUtils not find:" + throwable.toString());
                    }
                    break;
                case "mammut":
                    // adapterCase is false so the code after the switch does not advance; the
                    // nested callback continues the flow instead.
                    adapterCase = false;
                    // With no slot or app id, onSplashRequestFailed is called, and since
                    // adapterCase is false no further entry is tried from here.
                    if (dataBean == null || TextUtils.isEmpty(dataBean.getSlotid()) || TextUtils.isEmpty(dataBean.getAppid())) {
                        if (listener != null) {
                            listener.onSplashRequestFailed(adId, 10, "\u5e7f\u544a\u4f4dID\u65e0\u6548");
                        }
                        break;
                    }

                    //替换正确的广告位
                    String slotId = dataBean.getSlotid();
                    String camuAppId = dataBean.getAppid();
                    // Nested request sent with flag true, the entry's own slot and app id, and
                    // type 0.
                    EvvitraHttpUtil.loadMulAd(activity, true, slotId, camuAppId, 0, MulAdData.class, new EvvitraNetCallBack() {
                        @Override
                        public void onSuccess(Object object) {
                            MulAdData mulAdData = (MulAdData) object;
                            if (mulAdData != null) {
                                // Only status 0 with a non-empty list switches to nested mode.
                                // Otherwise getAdData runs again in outer mode, and because index
                                // was already advanced it tries the next outer entry.
                                if (mulAdData.getStatus() == 0 && mulAdData.getData() != null && !mulAdData.getData().isEmpty()) {
                                    mammutDataList = mulAdData.getData();
                                    isMammut = true;
                                }
                            }
                            getAdData();
                        }

                        @Override
                        public void onFail(int i, String msg) {
                            getAdData();
                        }
                    });
                    break;
                default:
                    // An unknown SDK key is reported with code 102, and adapterCase false stops
                    // the loop here.
                    adapterCase = false;
                    RequestListenerUtil.setRequestListenerError(adId, 102, "\u6682\u65e0\u5e7f\u544aSdkid", listener);
                    break;
            }

            // Advances the counter of whichever list the entry came from. For a "mammut" entry
            // isMammut is still false here, so index moves before the nested callback runs.
            if (isMammut) {
                //如果是万能广告，走完，所有index都要走完全部；
                mammutIndex++;
            } else {
                index++;
            }

            //加载广告，参数传进BaseViewManager
            if (currentManager != null) {
                // The adapter takes over display, skip handling, callbacks and the final jump,
                // using the settings passed here.
                currentManager.getBaseSplash(container, this, skipView, imageAcceptedWidth, imageAcceptedHeight, targetClass, autoJumpWhenShowFailed, listener);
            } else if (adapterCase) {
                if (!isLastRequest()) {
                    getAdData();
                } else {
                    RequestListenerUtil.setRequestListenerError(adId, 102, "\u6682\u65e0\u5e7f\u544a", listener);
                    goToTargetClass(activity, targetClass, autoJumpWhenShowFailed);
                }
            }
        }
    }

    @Override
    public boolean isLastRequest() {
        Log.e(TAG, "isMammut" + isMammut);
        Log.e(TAG, "SdkSum" + AdListChecker.isLast(dataList, index));
        Log.e(TAG, "SdkSumMammut" + AdListChecker.isLast(mammutDataList, mammutIndex));
        // The two flags come from AdListChecker.isLast applied to each list with its current
        // counter.
        boolean sdkFlag = AdListChecker.isLast(dataList, index);
        boolean mammutSdkFlag = AdListChecker.isLast(mammutDataList, mammutIndex);
        // In nested mode, once the nested list is used up but the outer list is not, nested mode
        // is left and mammutIndex reset. The next getAdData then resumes the outer list at index,
        // just after the "mammut" entry. Example: outer [mammut, csj] and both nested entries
        // fail, so the flow moves on to csj.
        if (isMammut) {
            //继续万能广告，如果万能广告都请求过了。先继续访问本次；再走获得的下一个广告SDK；
            if (mammutSdkFlag) {
                //万能广告走完：判断本次轮询请求有没有走完；
                if (sdkFlag) {
                    //SDK已经走完;
                    return true;
                } else {
                    //SDK没走完，继续SDK;
                    isMammut = false;
                    mammutIndex = 0;
                    return false;
                }
            } else {
                //万能广告没走完，继续
                return false;
            }
        } else {
            //不是万能广告，判断广告是不是走完了；
            if (sdkFlag) {
                //已经走完;
                return true;
            } else {
                //广告还没走完，继续;
                return false;
            }
        }
    }

    /**
     * 跳转到目标页面
     *
     * @param targetClass              目标页面Class对象
     * @param autoJumpToTargetWhenShow true:跳转；false：不跳转
     */
    public static void goToTargetClass(Activity activity,
                                       Class<?> targetClass, boolean autoJumpToTargetWhenShow) {
        // All three conditions must hold. The target activity is started and the splash activity
        // finished; because the method is static, adapters can call it with their own arguments.
        if (activity != null && targetClass != null && autoJumpToTargetWhenShow) {
            Intent intent = new Intent(activity, targetClass);
            activity.startActivity(intent);
            activity.finish();
        }
    }
}
