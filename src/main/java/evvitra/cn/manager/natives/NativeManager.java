/*
 * Loads one native feed ad for a slot by walking, in order, a server-supplied list of ad sources
 * until one of them produces a view manager. showNativeView and showNativeScene reset the cursors
 * and call requestAds, whose success path stores the list and starts getAdData. getAdData hands
 * the entry under the current cursor to a per-SDK view manager and advances the cursor; when
 * construction fails, tryNextOrFail either moves on or reports failure. A "mammut" entry fetches a
 * secondary list and switches into fallback mode, and isLastRequest returns to the primary list
 * once that secondary list is used up. All progress lives in instance fields that these methods
 * read and change, so a manager serves one request at a time.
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

public class NativeManager extends EvvitraMultiManager {
    public Activity activity;
    public String slotId;
    /**
     * Requested image size, passed unchanged to the view manager; both stay 0 unless
     * setImageAcceptedSize is called first.
     */
    public int imageAcceptedWidth, imageAcceptedHeight;
    public EvvitraNativeViewListener<NativeFeedsData> listener;
    public NativeAdStatusChangeListener statusChangeListener;
    /**
     * Primary source list from the first request; fallbackBeans holds the list fetched for a
     * "mammut" entry.
     */
    public List<MulAdData.DataBean> dataBeans;
    public List<MulAdData.DataBean> fallbackBeans;
    /**
     * Index of the next primary entry to try; fallbackIndex does the same for fallbackBeans, and
     * useFallback picks which list and cursor getAdData uses.
     */
    public int beanIndex = 0;
    public int fallbackIndex = 0;
    public boolean useFallback = false;
    /**
     * The one live per-SDK loader; getAdData destroys it before building the next.
     */
    public EvvitraBaseViewManager viewManager;
    /**
     * The setters and show methods return this static field rather than this, so chained calls
     * reach the manager last built by initNative.
     */
    public static NativeManager instance;
    public static final String logTag = "NativeManager";

    public static synchronized NativeManager initNative() {
        // Each call replaces the static instance with a new manager.
        instance = new NativeManager();
        return instance;
    }

    public NativeManager showNativeView(Activity activity, String slotId, EvvitraNativeViewListener<NativeFeedsData> listener) {
        // Both cursors and the fallback mode restart for a new request.
        beanIndex = 0;
        fallbackIndex = 0;
        useFallback = false;
        this.activity = activity;
        this.listener = listener;
        this.slotId = slotId;
        // An empty slot ID is reported with code 10, and no network request is made.
        if (TextUtils.isEmpty(slotId)) {
            if (listener != null) {
                listener.onNativeRequestFailed(slotId, 10, "广告位ID无效");
            }
            return instance;
        }

        requestAds();
        return instance;
    }

    public NativeManager setImageAcceptedSize(int width, int height) {
        this.imageAcceptedWidth = width;
        this.imageAcceptedHeight = height;
        return instance;
    }

    public NativeManager setNativeAdStatusChangeListener(NativeAdStatusChangeListener statusChangeListener) {
        this.statusChangeListener = statusChangeListener;
        return instance;
    }

    public NativeManager showNativeScene(Activity activity, String slotId, EvvitraNativeViewListener<NativeFeedsData> listener) {
        beanIndex = 0;
        fallbackIndex = 0;
        useFallback = false;
        this.activity = activity;
        this.listener = listener;
        // The slot ID is resolved through checkRule before use; the failure callback below
        // receives the caller's original argument, not the resolved value.
        this.slotId = EvvitraBaseADManager.getInstance().checkRule(slotId, EvvitraBaseADManager.HttpMethodType.MA, 3);
        if (TextUtils.isEmpty(this.slotId)) {
            if (listener != null) {
                listener.onNativeRequestFailed(slotId, 10, "广告位ID无效");
            }
            return instance;
        }
        requestAds();
        return instance;
    }

    private void requestAds() {

        // Primary list request; the "mammut" branch in getAdData calls the same loader with
        // different flag and type arguments.
        EvvitraHttpUtil.loadMulAd(activity, false, slotId, EvvitraBaseADManager.getInstance().getAppId(), 3, MulAdData.class, new EvvitraNetCallBack() {
            @Override
            public void onFail(int errorCode, String message) {
                // Network failures are forwarded through RequestListenerUtil with the server's
                // code and message.
                RequestListenerUtil.setRequestListenerError(NativeManager.this.slotId, errorCode, message, listener);
            }

            @Override
            public void onSuccess(Object responce) {
                MulAdData mulAdData = (MulAdData) responce;
                // A null response ends the request with no callback.
                if (mulAdData != null) {
                    int status = mulAdData.getStatus();
                    // Status 0 carries the source list; 1 and 2 become show failures with codes 20
                    // and 21; any other status is forwarded as both the error code and the message
                    // text.
                    switch (status) {
                        case 2:
                            if (listener != null) {
                                listener.onNativeShowFailed(NativeManager.this.slotId, 21, "参数检查不通过，或广告位不是SDK对接");
                            }
                            return;
                        case 0:
                            // The walk starts from the cursors that the show method reset to 0.
                            dataBeans = mulAdData.getData();
                            getAdData();
                            break;
                        case 1:
                            if (listener != null) {
                                listener.onNativeShowFailed(NativeManager.this.slotId, 20, "没有配置发送列表");
                            }
                            return;
                        default:
                            int code = mulAdData == null ? 102 : mulAdData.getStatus();
                            String msg = mulAdData == null ? "暂无广告" : mulAdData.getStatus() + "";
                            RequestListenerUtil.setRequestListenerError(NativeManager.this.slotId, code, String.valueOf(msg), listener);
                            break;
                    }
                }
            }
        });

    }

    @Override
    public void getAdData() {
        // Without an activity no SDK loader can be built, so the request ends here with code 19.
        if (activity == null) {
            if (listener != null) {
                listener.onNativeShowFailed(slotId, 19, "Context is NUll,检查上下文对象");
            }
            return;
        }

        if (TextUtils.isEmpty(slotId)) {
            if (listener != null) {
                listener.onNativeShowFailed(slotId, 10, "广告位ID无效");
            }
        } else {

            // Primary list and cursor by default, swapped for the fallback pair while useFallback
            // is set.
            List<MulAdData.DataBean> beans = dataBeans;
            int index = beanIndex;
            MulAdData.DataBean fallback = null;
            if (useFallback) {
                beans = fallbackBeans;
                index = fallbackIndex;
            }

            // A missing or exhausted list ends the walk with no callback.
            if (beans == null || index >= beans.size()) {
                return;
            }
            MulAdData.DataBean bean = beans.get(index);
            if (useFallback) {
                // In fallback mode beanIndex has already moved past the "mammut" entry that
                // fetched this list, so beanIndex - 1 is that entry; e.g. "mammut" at position 2
                // leaves beanIndex at 3 and get(2) returns it.
                fallback = dataBeans.get(beanIndex - 1);
            }
            if (bean == null) {
                return;
            }
            //关闭旧的实例
            if (viewManager != null) {
                viewManager.onDestroy();
                viewManager = null;
            }

            // Primary entries are matched by sdkname and fallback entries by sdkid, which is why
            // most cases accept both a name and a numeric code.
            String sdkname = beans.get(index).getSdkname();
            if (useFallback) {
                sdkname = beans.get(index).getSdkid();
            }
            boolean expectsView = true;
            switch (sdkname) {
                case "vl":
                case "0":
                    // Catching Throwable also covers Errors such as a missing SDK class;
                    // viewManager then stays null, and the code after the switch moves to the next
                    // entry.
                    try {
                        viewManager = new EvvitraViewUtils(activity, useFallback, bean, fallback, 4097);//实例化
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraViewUtils not find:" + e.toString());
                    }
                    break;

                case "ks":
                case "145":
                    try {
                        viewManager = new EvvitraKsViewUtils(activity, useFallback, bean, fallback);//实例化
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraKsViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraKsViewUtils not find:" + e.toString());
                    }
                    break;

                case "gdt":
                case "40":
                    try {
                        viewManager = new EvvitraGdtViewUtils(activity, useFallback, bean, fallback);//实例化
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraGdtViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraGdtViewUtils not find:" + e.toString());
                    }
                    break;

                case "mintegral":
                case "163":
                    try {
                        viewManager = new EvvitraMvViewUtils(activity, useFallback, bean, fallback);//实例化
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraMvViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraMvViewUtils not find:" + e.toString());
                    }
                    break;

                // This case, "baidu" and "inmobi" match only a name and build their loader without
                // the fallback flag or the fallback bean.
                case "csj":
                    try {
                        viewManager = new EvvitraTtViewUtils(activity, bean);//实例化
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraTtViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraTtViewUtils not find:" + e.toString());
                    }
                    break;

                case "baidu":
                    try {
                        viewManager = new EvvitraBDViewUtils(activity, bean);//实例化
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraBDViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraBDViewUtils not find:" + e.toString());
                    }
                    break;

                case "mammut":
                    // No loader is built here; the secondary request's callbacks call getAdData
                    // again instead of tryNextOrFail.
                    expectsView = false;
                    if (bean != null && !TextUtils.isEmpty(bean.getSlotid()) && !TextUtils.isEmpty(bean.getAppid())) {
                        String slotidS = bean.getSlotid();
                        String appId = bean.getAppid();

                        EvvitraHttpUtil.loadMulAd(activity, true, slotidS, appId, 0, MulAdData.class, new EvvitraNetCallBack() {
                            @Override
                            public void onFail(int errorCode, String message) {
                                // On failure useFallback is left unchanged, so getAdData continues
                                // with the primary entry at beanIndex.
                                getAdData();
                            }

                            @Override
                            public void onSuccess(Object responce) {
                                MulAdData mulAdData = (MulAdData) responce;
                                // Fallback mode is entered only for status 0 with a non-empty
                                // list; otherwise the next getAdData call stays on the primary
                                // list.
                                if (mulAdData != null && mulAdData.getStatus() == 0 && mulAdData.getData() != null && !mulAdData.getData().isEmpty()) {
                                    fallbackBeans = mulAdData.getData();
                                    useFallback = true;
                                }
                                getAdData();
                            }
                        });

                        break;
                    } else {
                        // Without both a slot ID and an app ID the walk stops here with a request
                        // failure.
                        if (listener != null) {
                            listener.onNativeRequestFailed(slotId, 10, "广告位ID无效");
                        }
                    }
                    break;

                case "inmobi":
                    try {
                        viewManager = new EvvitraIMBViewUtils(activity, bean);//实例化
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraIMBViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraIMBViewUtils not find:" + e.toString());
                    }
                    break;

                case "171":
                    try {
                        viewManager = new EvvitraBirdViewUtils(activity, useFallback, bean, fallback);//实例化
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraBirdViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraBirdViewUtils not find:" + e.toString());
                    }
                    break;

                default:
                    // An unknown source key reports code 102 and ends the walk; clearing
                    // expectsView keeps the code below from trying the next entry.
                    expectsView = false;
                    RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告Sdkid", listener);
                    break;
            }

            // The cursor moves on whether or not a loader was built, so any retry takes the
            // following entry.
            if (useFallback) {
                fallbackIndex++;
            } else {
                beanIndex++;
            }
            if (viewManager != null) {
                // Passes this manager to the loader, along with the size and both listeners read
                // at this moment.
                viewManager.getBaseNative(this, imageAcceptedWidth, imageAcceptedHeight, this.listener, statusChangeListener);
            } else if (expectsView) {
                tryNextOrFail();
            }
        }
    }


    @Override
    public boolean isLastRequest() {
        // Both end states are computed first, and AdListChecker.isLast decides whether each cursor
        // has reached its list's end.
        boolean beansFinish = AdListChecker.isLast(dataBeans, beanIndex);
        boolean finish = AdListChecker.isLast(fallbackBeans, fallbackIndex);
        // In fallback mode: fallback unfinished returns false; both finished returns true;
        // fallback finished with primary entries left leaves fallback mode.
        if (useFallback) {
            if (finish) {
                if (beansFinish) {
                    return true;
                }
            } else {
                return false;
            }

            // Leaving fallback mode resets only fallbackIndex, so the walk resumes at beanIndex,
            // just after the "mammut" entry.
            useFallback = false;
            fallbackIndex = 0;
            return false;
        } else {
            return beansFinish;
        }
    }

    private void tryNextOrFail() {
        // With every list exhausted the caller gets code 102; otherwise getAdData tries the entry
        // now under the cursor.
        if (isLastRequest()) {
            RequestListenerUtil.setRequestListenerError(slotId, 102, "暂无广告", listener);
        } else {
            getAdData();
        }
    }

    /**
     * Destroys the live loader and drops the listener, so callbacks that arrive later find a null
     * listener.
     */
    public void onDestroy() {
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }
        if (null != listener) {
            listener = null;
        }
        if (null != dataBeans) {
            // clear() empties the list object returned by the response's getData, not just this
            // reference.
            dataBeans.clear();
            dataBeans = null;
        }
        if (null != fallbackBeans) {
            fallbackBeans.clear();
            fallbackBeans = null;
        }

        if (null != dataBeans) {
            dataBeans.clear();
            dataBeans = null;
        }
        if (null != fallbackBeans) {
            fallbackBeans.clear();
            fallbackBeans = null;
        }
        // The static instance is cleared when it is this manager, so a later initNative builds a fresh manager.
        if (instance == this) {
            instance = null;
        }
    }
}
