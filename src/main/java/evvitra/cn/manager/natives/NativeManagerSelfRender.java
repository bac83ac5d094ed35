/*
 * Loads a slot's channel list over the network and tries its entries one at a time, building a
 * channel view helper for each from its sdk key and passing it this manager, the image size and
 * both listeners. A "mammut" entry starts a second load. Its result becomes the secondary list,
 * which is walked with the hosted primary entry passed along as the previous bean. When that list
 * runs out, the walk returns to the remaining primary entries. The two indices and the
 * usingSecondary flag are mutable state shared by getAdData, isLastRequest and the network
 * callbacks. showNativeScene and showNativeView reset that state and then call requestAds.
 */
package evvitra.cn.manager.natives;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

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
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.javabean.NativeFeedsData;
import evvitra.cn.inter.vlionnative.NativeAdStatusChangeListener;
import evvitra.cn.inter.vlionnative.EvvitraNativeViewListener;
import evvitra.cn.ks.EvvitraKsViewUtils;
import evvitra.cn.manager.util.AdListChecker;
import evvitra.cn.mv.EvvitraMvViewUtils;
import evvitra.cn.tt.EvvitraTtViewUtils;

/**
 * 原生
 */
public class NativeManagerSelfRender extends EvvitraMultiManager {
    public static final String TAG = NativeManagerSelfRender.class.getSimpleName();
    public Activity activity;
    public EvvitraNativeViewListener<NativeFeedsData> viewListener;
    public EvvitraBaseViewManager viewManager;
    /**
     * Replaced on every initNative call. The setters and show methods return this static field,
     * not this, so chaining yields this object only while it is the latest instance and onDestroy
     * has not run.
     */
    public static NativeManagerSelfRender instance;
    public String slotId;
    /**
     * Width and height stay 0 until setImageAcceptedSize sets them, and they are read each time a
     * view helper is started, so they must be set before the show call.
     */
    public int imageWidth = 0;
    public int imageHeight = 0;

    public NativeAdStatusChangeListener statusChangeListener;

    /**
     * Index of the next primary entry, advanced right after each attempt. While in secondary mode,
     * primaryIndex - 1 therefore points at the hosted entry whose response filled secondaryBeans.
     */
    public int primaryIndex = 0;
    public int secondaryIndex = 0;
    public List<MulAdData.DataBean> primaryBeans;
    public List<MulAdData.DataBean> secondaryBeans;
    /**
     * Selects which list getAdData reads and which index it advances. Primary entries are keyed by
     * getSdkname and secondary ones by getSdkid.
     */
    public boolean usingSecondary = false;

    /**
     * Always creates a fresh manager with zeroed indices and overwrites the static instance, even
     * if an earlier one is still running.
     */
    public static synchronized NativeManagerSelfRender initNative() {
        instance = new NativeManagerSelfRender();
        return instance;
    }

    /**
     * Tries exactly one entry per call and re-enters itself to move on, either directly, after
     * isLastRequest, or from the hosted-load callback. A null primary list, or an exhausted one in
     * primary mode, returns without notifying the listener.
     */
    @Override
    public void getAdData() {
        // Both guards report through onNativeShowFailed and return before any index is touched.
        if (activity == null) {
            if (viewListener != null) {
                viewListener.onNativeShowFailed(slotId, 19, "Context is NUll,检查上下文对象");
            }
            return;
        }
        if (TextUtils.isEmpty(slotId)) {
            if (viewListener != null) {
                viewListener.onNativeShowFailed(slotId, 10, "广告位ID无效");
            }
            return;
        }
        MulAdData.DataBean currentBean = null;
        MulAdData.DataBean prevBean = null;
        if (usingSecondary) {
            if (primaryBeans == null) {
                return;
            }
            // An empty or exhausted list falls back to the remaining primary entries.
            if (secondaryBeans == null || secondaryIndex >= secondaryBeans.size()) {
                usingSecondary = false;
                secondaryIndex = 0;
                // Example: with three primary entries and primaryIndex at 3, no primary entry
                // remains, so the listener gets code 102 instead of a recursive call.
                if (primaryIndex >= primaryBeans.size()) {
                    RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告", viewListener);
                    return;
                }
                // The mode was just switched back to primary, so this call picks up primaryBeans
                // at primaryIndex.
                getAdData();
                return;
            }
            currentBean = secondaryBeans.get(secondaryIndex);
            // Example: with primary [A, M] where M is hosted, trying M advanced primaryIndex to 2,
            // so index 1 yields M as the previous bean.
            prevBean = primaryBeans.get(primaryIndex - 1);
        } else {
            if (primaryBeans == null || primaryIndex >= primaryBeans.size()) {
                return;
            }
            currentBean = primaryBeans.get(primaryIndex);
        }

        if (currentBean != null) {
            // Any earlier helper is destroyed before a new one replaces it, so at most one helper
            // is held at a time.
            if (this.viewManager != null) {
                this.viewManager.onDestroy();
                this.viewManager = null;
            }
            String sdkid;
            if (usingSecondary) {
                sdkid = currentBean.getSdkid();
            } else {
                sdkid = currentBean.getSdkname();
            }
            boolean skipFallback = false;
            // A null key makes the string switch throw NullPointerException. Numeric and named
            // keys that share a case build the same helper.
            switch (sdkid) {
                case "0":
                case "vl":
                    try {
                        viewManager = new EvvitraViewUtils(activity, usingSecondary, currentBean, prevBean, 4097);
                    } catch (RuntimeException re) {
                        Log.e(TAG, "EvvitraViewUtils not find:" + re.toString());
                    } catch (Throwable t) {
                        Log.e(TAG, "EvvitraViewUtils not find:" + t.toString());
                    }
                    break;
                case "40":
                case "gdt":
                    try {
                        //广点通
                        viewManager = new EvvitraGdtViewUtils(activity, usingSecondary, currentBean, prevBean);
                    } catch (RuntimeException re) {
                        Log.e(TAG, "EvvitraGdtViewUtils not find:" + re.toString());
                    } catch (Throwable t) {
                        Log.e(TAG, "EvvitraGdtViewUtils not find:" + t.toString());
                    }
                    break;
                case "baidu":
                    try {
                        //百度
                        viewManager = new EvvitraBDViewUtils(activity, currentBean);
                    } catch (RuntimeException re) {
                        Log.e(TAG, "EvvitraBDViewUtils not find:" + re.toString());
                    } catch (Throwable t) {
                        Log.e(TAG, "EvvitraBDViewUtils not find:" + t.toString());
                    }
                    break;
                case "csj":
                    try {
                        //字节
                        viewManager = new EvvitraTtViewUtils(activity, currentBean);
                    } catch (RuntimeException re) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + re.toString());
                    } catch (Throwable t) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + t.toString());
                    }
                    break;
                case "145":
                case "ks":
                    try {
                        //快手
                        viewManager = new EvvitraKsViewUtils(activity, usingSecondary, currentBean, prevBean);
                    } catch (RuntimeException re) {
                        Log.e(TAG, "EvvitraKsViewUtils not find:" + re.toString());
                    } catch (Throwable t) {
                        Log.e(TAG, "EvvitraKsViewUtils not find:" + t.toString());
                    }
                    break;
                case "mintegral":
                case "163":
                    try {
                        //mintegral
                        viewManager = new EvvitraMvViewUtils(activity, usingSecondary, currentBean, prevBean);
                    } catch (RuntimeException re) {
                        Log.e(TAG, "EvvitraMvViewUtils not find:" + re.toString());
                    } catch (Throwable t) {
                        Log.e(TAG, "EvvitraMvViewUtils not find:" + t.toString());
                    }
                    break;
                case "mammut":
                    //托管
                    skipFallback = true;
                    if (currentBean != null) {
                        // A hosted entry without a slot ID or app ID reports a request failure and
                        // ends the walk. No further entry is tried.
                        if (TextUtils.isEmpty(currentBean.getSlotid()) || TextUtils.isEmpty(currentBean.getAppid())) {
                            if (viewListener != null) {
                                viewListener.onNativeRequestFailed(slotId, 10, "广告位ID无效");
                            }
                        } else {
                            String mulSlotId = currentBean.getSlotid();
                            String mulAppId = currentBean.getAppid();
                            //云广告请求
                            EvvitraHttpUtil.loadMulAd(activity, true, mulSlotId, mulAppId, 0, MulAdData.class, new EvvitraNetCallBack() {

                                @Override
                                public final void onSuccess(Object o) {
                                    MulAdData data = (MulAdData) o;
                                    if (data != null) {
                                        // A non-zero status leaves the mode unchanged. Because the
                                        // index was already advanced, the re-entry tries the next
                                        // entry in the same list.
                                        if (data.getStatus() != 0) {
                                            //托管请求失败
                                            getAdData();
                                            return;
                                        }
                                        //云广告请求返回成功
                                        secondaryBeans = data.getData();
                                        // secondaryIndex is 0 here at the start of a walk, or
                                        // after getAdData or isLastRequest reset it when the
                                        // previous secondary list ran out.
                                        usingSecondary = true;
                                    }
                                    getAdData();
                                }

                                @Override
                                public final void onFail(int code, String msg) {
                                    //托管请求失败
                                    getAdData();
                                }
                            });
                        }
                    }
                    break;
                case "171":
                    try {
                        //bird
                        viewManager = new EvvitraBirdViewUtils(activity, usingSecondary, currentBean, prevBean);
                    } catch (RuntimeException re) {
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + re.toString());
                    } catch (Throwable t) {
                        Log.e(TAG, "EvvitraBirdViewUtils not find:" + t.toString());
                    }
                    break;
                case "inmobi":
                    try {
                        //inmobi
                        viewManager = new EvvitraIMBViewUtils(activity, currentBean);
                    } catch (RuntimeException re) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + re.toString());
                    } catch (Throwable t) {
                        Log.e(TAG, "EvvitraIMBViewUtils not find:" + t.toString());
                    }
                    break;
                default:
                    //初始化广告加载失败
                    skipFallback = true;
                    RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", viewListener);
                    break;
            }
            // The index advances before the helper starts, whatever the outcome, so any later
            // re-entry moves past this entry.
            if (usingSecondary) {
                ++secondaryIndex;
            } else {
                ++primaryIndex;
            }
            // viewManager stays null when a constructor threw, for a hosted entry, and for an
            // unknown sdkid. When a constructor threw, the next channel is tried.
            if (viewManager != null) {
                // This passes this object, the one that owns the current request.
                viewManager.getBaseNativeSelfRender(this, imageWidth, imageHeight, viewListener, statusChangeListener);
            } else if (!skipFallback) {
                // isLastRequest can switch the mode back to primary as a side effect. In that case
                // the recursive call reads primaryBeans instead of the exhausted secondary list.
                if (isLastRequest()) {
                    RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告", viewListener);
                } else {
                    getAdData();
                }
            }
        }
    }

    /**
     * 判断当前是否已经调用最后一个渠道
     *
     * @return boolean
     */
    @Override
    public boolean isLastRequest() {
        // Both lists are checked against their current indices before the mode is consulted.
        boolean isPrime = AdListChecker.isLast(primaryBeans, primaryIndex);
        boolean isVert = AdListChecker.isLast(secondaryBeans, secondaryIndex);
        // In secondary mode the result is true only when both lists are exhausted. If only the
        // secondary list is done, the method resets to primary mode with secondaryIndex 0 and
        // returns false, so the caller retries from primaryIndex.
        if (usingSecondary) {
            if (isVert) {
                if (isPrime) {
                    return true;
                } else {
                    usingSecondary = false;
                    secondaryIndex = 0;
                }
            }
            return false;
        }
        // In primary mode the secondary list plays no part in the result.
        return isPrime;
    }

    //销毁
    public void onDestroy() {
        // The helper is destroyed first. Clearing the lists, not just nulling the fields, also
        // empties the same list objects wherever else they are still referenced.
        if (this.viewManager != null) {
            this.viewManager.onDestroy();
            this.viewManager = null;
        }

        if (this.viewListener != null) {
            this.viewListener = null;
        }

        if (this.primaryBeans != null) {
            this.primaryBeans.clear();
            this.primaryBeans = null;
        }
        if (this.secondaryBeans != null) {
            this.secondaryBeans.clear();
            this.secondaryBeans = null;
        }

        if (this.primaryBeans != null) {
            this.primaryBeans.clear();
            this.primaryBeans = null;
        }
        if (this.secondaryBeans != null) {
            this.secondaryBeans.clear();
            this.secondaryBeans = null;
        }
        // Once the static field is null, the chained setters on this object return null.
        if (instance != null) {
            instance = null;
        }
    }

    /**
     * 外部传递图片参数,自渲染原生
     */
    public NativeManagerSelfRender setImageAcceptedSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        // Returns the static instance, which differs from this when initNative has since created
        // another manager.
        return instance;
    }

    /**
     * 设置状态改变的监听
     */
    public NativeManagerSelfRender setNativeAdStatusChangeListener(NativeAdStatusChangeListener nativeAdStatusChangeListener) {
        this.statusChangeListener = nativeAdStatusChangeListener;
        return instance;
    }

    //请求广告信息
    public NativeManagerSelfRender showNativeScene(Activity activity, String adSlotID, EvvitraNativeViewListener<NativeFeedsData> listener) {
        // The indices and the secondary mode are reset here, and the walk restarts from the first
        // primary entry once the configuration arrives.
        primaryIndex = 0;
        secondaryIndex = 0;
        usingSecondary = false;
        this.activity = activity;
        this.viewListener = listener;
        //检查广告位
        this.slotId = EvvitraBaseADManager.getInstance().checkRule(adSlotID, EvvitraBaseADManager.HttpMethodType.MA, 3);
        // An empty result from checkRule is reported under the caller's original adSlotID, not the
        // checked value.
        if (TextUtils.isEmpty(this.slotId)) {
            //广告位ID为空
            if (listener != null) {
                listener.onNativeRequestFailed(adSlotID, 10, "广告位ID无效");
            }
            return instance;
        }
        this.requestAds();
        return instance;
    }

    //请求广告信息
    public NativeManagerSelfRender showNativeView(Activity activity, String adSlotID, EvvitraNativeViewListener<NativeFeedsData> listener) {
        // Performs the same reset and load as showNativeScene, but uses the slot ID as given,
        // without checkRule.
        primaryIndex = 0;
        secondaryIndex = 0;
        usingSecondary = false;
        this.activity = activity;
        this.viewListener = listener;
        this.slotId = adSlotID;
        if (TextUtils.isEmpty(this.slotId)) {
            //广告位ID为空
            if (listener != null) {
                listener.onNativeRequestFailed(adSlotID, 10, "广告位ID无效");
            }
            return instance;
        }
        this.requestAds();
        return instance;
    }

    /**
     * Loads the configuration for slotId with the base manager's app ID. Only status 0 starts the
     * entry walk.
     */
    private void requestAds() {
        EvvitraHttpUtil.loadMulAd(activity, false, slotId, EvvitraBaseADManager.getInstance().getAppId(), 3, MulAdData.class, new EvvitraNetCallBack() {

            @Override
            public final void onSuccess(Object o) {
                MulAdData data = (MulAdData) o;
                if (data != null) {
                    switch (data.getStatus()) {
                        case 0:
                            //配置返回成功
                            primaryBeans = data.getData();
                            getAdData();
                            break;
                        case 1:
                            if (viewListener != null) {
                                viewListener.onNativeShowFailed(slotId, 20, "没有配置发送列表");
                            }
                            break;
                        case 2:
                            //广告位不是sdk方对接
                            if (viewListener != null) {
                                viewListener.onNativeShowFailed(slotId, 21, "参数检查不通过，或广告位不是SDK对接");
                            }
                            break;
                        default:
                            //初始化广告加载失败
                            int statusCode = data == null ? 102 : data.getStatus();
                            String statusMsg = data == null ? "暂无广告" : data.getStatus() + "";
                            RequestListenerUtil.setRequestListenerError(slotId, statusCode, String.valueOf(statusMsg), viewListener);

                            break;
                    }
                }
            }

            @Override
            public final void onFail(int code, String msg) {
                //初始化广告加载失败
                RequestListenerUtil.setRequestListenerError(slotId, code, msg, viewListener);
            }
        });
    }
}
