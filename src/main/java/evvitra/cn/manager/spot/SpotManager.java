/*
 * Runs a spot ad request as a waterfall of ad sources. A show method checks the slot ID and the
 * Activity, then requestAdList fetches the ordered source list from the server. getAdData walks
 * that list one entry at a time, builds a view manager for each entry and hands control to it;
 * entries that fail to build move the cursor on and try again. One special entry fetches a
 * secondary list and turns on secondary mode, so entries come from that list until it runs out,
 * and then the walk goes back to the main list. Cursors, lists, mode flag, listener and view
 * manager are mutable fields shared by all these steps, and chained calls return the static
 * instance made by initSpot.
 */
package evvitra.cn.manager.spot;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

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
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.spot.EvvitraSpotViewListener;
import evvitra.cn.manager.util.AdListChecker;
import evvitra.cn.mv.EvvitraMvViewUtils;
import evvitra.cn.tt.EvvitraTtViewUtils;

/**
 * 类描述：插屏广告
 */
public class SpotManager extends EvvitraMultiManager {
    /**
     * Used as the log tag when building an adapter fails in getAdData.
     */
    public static final String TAG = "SpotManager";

    //当前Activity
    public Activity activity;
    //广告位ID
    public String spotId;
    //加载列表
    public List<MulAdData.DataBean> adList;
    //备用加载列表
    public List<MulAdData.DataBean> secondaryAdList;
    //游标
    public int adIndex = 0;
    //备用加载广告游标
    public int secondaryIndex = 0;
    //备用
    public boolean secondaryMode = false;
    //图片期望值
    public int imageWidth;
    //图片期望值
    public int imageHeight;

    //静态广告对象
    public static SpotManager sharedInstance;

    //插屏广告的对象
    public EvvitraBaseViewManager viewManager;
    //回调对象
    public EvvitraSpotViewListener listener;
    //拉伸模式
    public int adScalingModel;

    /**
     * 创建并保存共享实例
     */
    public synchronized static SpotManager initSpot() {
        // Each call replaces the static instance, so chained setters and show calls afterwards
        // return this newest object.
        sharedInstance = new SpotManager();
        return sharedInstance;
    }

    /**
     * 设置拉伸模式
     */
    public SpotManager setAdScalingModel(int adScalingModel) {
        this.adScalingModel = adScalingModel;
        // Returns the static shared instance, not this. The scaling mode is only passed on to the
        // EvvitraViewUtils adapter in getAdData.
        return sharedInstance;
    }

    /**
     * 设置图片期望值
     */
    public SpotManager setImageAcceptedSize(int imageWidth, int imageHeight) {
        // Width and height are only stored here and later forwarded to the view manager's
        // getBaseSpot; zero means they were never set.
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        return sharedInstance;
    }

    /**
     * 按规则校验广告位ID后请求广告
     */
    public SpotManager showSpotScene(Activity mActivity, String mainSpotId,
                                     EvvitraSpotViewListener mListener) {
        // The cursors and secondary mode are reset so that a new show starts at the head of the
        // main list instead of where an earlier run stopped.
        adIndex = 0;
        secondaryIndex = 0;
        secondaryMode = false;
        activity = mActivity;
        // The slot ID is replaced by whatever checkRule returns for it. An empty result counts as
        // invalid below, and that failure callback reports the caller's original ID, not the
        // checked one.
        spotId = EvvitraBaseADManager.getInstance().checkRule(mainSpotId, EvvitraBaseADManager.HttpMethodType.MA, 1);
        listener = mListener;

        // Code 10 means an empty slot ID and code 11 means a null Activity; both paths return
        // before any network request is made.
        if (TextUtils.isEmpty(spotId)) {
            if (listener != null) {
                listener.onSpotShowFailed(mainSpotId, 10,
                        "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
            return sharedInstance;
        }

        if (activity == null) {
            if (listener != null) {
                listener.onSpotShowFailed(spotId, 11,
                        "\u5e7f\u544a\u672a\u6dfb\u52a0\u5e03\u5c40\u5bb9\u5668");
            }
            return sharedInstance;
        }

        // The request is asynchronous: results arrive through callbacks inside requestAdList, so
        // the listener may be notified after this method has returned.
        requestAdList();

        return sharedInstance;
    }

    /**
     * 传递容器并且显示
     */
    public SpotManager showSpotView(Activity mActivity, String mainSpotId,
                                    EvvitraSpotViewListener mListener) {
        adIndex = 0;
        secondaryIndex = 0;
        secondaryMode = false;
        activity = mActivity;
        // Unlike showSpotScene, the ID is used exactly as given, without going through checkRule.
        spotId = mainSpotId;
        listener = mListener;

        if (TextUtils.isEmpty(spotId)) {
            if (listener != null) {
                listener.onSpotShowFailed(mainSpotId, 10,
                        "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
            return sharedInstance;
        }

        if (activity == null) {
            if (listener != null) {
                listener.onSpotShowFailed(spotId, 11,
                        "\u5e7f\u544a\u672a\u6dfb\u52a0\u5e03\u5c40\u5bb9\u5668");
            }
            return sharedInstance;
        }

        requestAdList();

        return sharedInstance;
    }

    @Override
    public void getAdData() {
        // This method is entered again from the requestAdList success path, from the
        // secondary-list callbacks and by recursion after a failed entry, so the Activity (code
        // 19) and the ID (code 10) are checked on every call.
        if (activity == null) {
            if (listener != null) {
                listener.onSpotShowFailed(spotId, 19,
                        "Context is NUll,\u68c0\u67e5\u4e0a\u4e0b\u6587\u5bf9\u8c61");
            }
            return;
        }

        if (TextUtils.isEmpty(spotId)) {
            if (listener != null) {
                listener.onSpotShowFailed(spotId, 10,
                        "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
            return;
        }


        MulAdData.DataBean dataBean = null;
        MulAdData.DataBean beforeBean = null;
        boolean isCurrentSecondaryList = false;
        // Picks the next entry. Example: with a main list of three and adIndex 1, entry 1 is
        // chosen, and adIndex becomes 2 after the switch below. In secondary mode, beforeBean is
        // the main-list entry just before the main cursor, and it is passed to the adapters that
        // accept it.
        if (secondaryMode) {
            //备用的竞卖逻辑
            if (secondaryAdList != null && secondaryIndex < secondaryAdList.size()) {
                dataBean = secondaryAdList.get(secondaryIndex);
                isCurrentSecondaryList = true;
                beforeBean = adList.get(adIndex - 1);
            } else {
                //全部走完，没有补位
                secondaryMode = false;
                secondaryIndex = 0;
                getAdData();
                return;
            }
        } else {
            // Running off the end of the main list reports nothing here; end-of-list errors come
            // from the isLastRequest branch at the bottom.
            if (adList != null && adIndex < adList.size()) {
                dataBean = adList.get(adIndex);
            } else {
                //列表已走完
                return;
            }
        }

        if (dataBean == null) {
            //没有可用的广告
            return;
        }


        // Any earlier adapter is destroyed before a new one is built, so at most one view manager
        // is alive at a time.
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }

        // Secondary-list entries are matched by sdkid and main-list entries by sdkname. That is
        // why several cases accept both a name label and a numeric label.
        String sdkname = isCurrentSecondaryList ? dataBean.getSdkid() : dataBean.getSdkname();
        // This flag stays true only in the cases that try to build a view manager. Below, it
        // decides whether a null viewManager means the next entry should be tried.
        boolean isAdapterEntry = true;
        switch (sdkname) {
            case "vl":
            case "0":
                // Errors are caught as well as exceptions, so a failing adapter constructor only
                // leaves viewManager null and the entry is skipped. Adapters built with the
                // secondary flag and beforeBean get the secondary-list context; the others get
                // only the entry.
                try {
                    viewManager = new EvvitraViewUtils(activity, isCurrentSecondaryList, dataBean, beforeBean, adScalingModel);
                } catch (RuntimeException e) {
                    Log.e(TAG, "EvvitraViewUtils not find:" + e.toString());
                } catch (Throwable e) {
                    Log.e(TAG, "EvvitraViewUtils not find:" + e.toString());
                }
                break;
            case "baidu":
                try {
                    viewManager = new EvvitraBDViewUtils(activity, dataBean);
                } catch (RuntimeException e) {
                    Log.e(TAG, "EvvitraBDViewUtils not find:" + e.toString());
                } catch (Throwable e) {
                    Log.e(TAG, "EvvitraBDViewUtils not find:" + e.toString());
                }
                break;
            case "gdt":
            case "40":
                try {
                    viewManager = new EvvitraGdtViewUtils(activity, isCurrentSecondaryList, dataBean, beforeBean);
                } catch (RuntimeException e) {
                    Log.e(TAG, "EvvitraGdtViewUtils not find:" + e.toString());
                } catch (Throwable e) {
                    Log.e(TAG, "EvvitraGdtViewUtils not find:" + e.toString());
                }
                break;
            case "csj":
                try {
                    viewManager = new EvvitraTtViewUtils(activity, dataBean);
                } catch (RuntimeException e) {
                    Log.e(TAG, "EvvitraTtViewUtils not find:" + e.toString());
                } catch (Throwable e) {
                    Log.e(TAG, "EvvitraTtViewUtils not find:" + e.toString());
                }
                break;
            case "inmobi":
                try {
                    viewManager = new EvvitraIMBViewUtils(activity, dataBean);
                } catch (RuntimeException e) {
                    Log.e(TAG, "EvvitraIMBViewUtils not find:" + e.toString());
                } catch (Throwable e) {
                    Log.e(TAG, "EvvitraIMBViewUtils not find:" + e.toString());
                }
                break;
            case "mintegral":
            case "163":
                try {
                    viewManager = new EvvitraMvViewUtils(activity, isCurrentSecondaryList, dataBean, beforeBean);
                } catch (RuntimeException e) {
                    Log.e(TAG, "EvvitraMvViewUtils not find:" + e.toString());
                } catch (Throwable e) {
                    Log.e(TAG, "EvvitraMvViewUtils not find:" + e.toString());
                }
                break;
            case "173":
                try {
                    viewManager = new EvvitraTcViewUtils(activity, isCurrentSecondaryList, dataBean, beforeBean);
                } catch (RuntimeException e) {
                    Log.e(TAG, "EvvitraTcViewUtils not find:" + e.toString());
                } catch (Throwable e) {
                    Log.e(TAG, "EvvitraTcViewUtils not find:" + e.toString());
                }
                break;
            case "171":
                try {
                    viewManager = new EvvitraBirdViewUtils(activity, isCurrentSecondaryList, dataBean, beforeBean);
                } catch (RuntimeException e) {
                    Log.e(TAG, "EvvitraBirdViewUtils not find:" + e.toString());
                } catch (Throwable e) {
                    Log.e(TAG, "EvvitraBirdViewUtils not find:" + e.toString());
                }
                break;
            // This entry builds no adapter. Instead it fetches a secondary list using the entry's
            // own slot and app IDs. If either ID is missing, code 10 is reported through
            // onSpotRequestFailed and no further entry is tried from this branch.
            case "mammut":
                isAdapterEntry = false;
                if (dataBean == null || TextUtils.isEmpty(dataBean.getSlotid()) || TextUtils.isEmpty(dataBean.getAppid())) {
                    if (listener != null) {
                        listener.onSpotRequestFailed(spotId, 10, "\u5e7f\u544a\u4f4dID\u65e0\u6548");
                    }
                    break;
                }
                //请求备用广告列表
                EvvitraHttpUtil.loadMulAd(activity, true, dataBean.getSlotid(),
                        dataBean.getAppid(), 0,
                        MulAdData.class, new EvvitraNetCallBack<MulAdData>() {
                            @Override
                            public void onFail(int code, String errorMsg) {
                                // A failed secondary fetch just goes on with the next entry, still
                                // in main mode.
                                getAdData();
                            }

                            @Override
                            public void onSuccess(MulAdData t) {
                                // Only status 0 installs the new list and turns on secondary mode
                                // before recursing. Any other status returns early after
                                // recursing, and a null response recurses without switching, so
                                // the main walk continues.
                                if (t != null) {
                                    if (t.getStatus() != 0) {
                                        getAdData();
                                        return;
                                    }
                                    secondaryAdList = t.getData();
                                    //开启备用列表
                                    secondaryMode = true;

                                }
                                getAdData();
                            }
                        });
                break;
            default:
                // An unrecognised source reports error 102, and because isAdapterEntry is false
                // here, no further entries are tried.
                isAdapterEntry = false;
                RequestListenerUtil.setRequestListenerError(spotId, 102,
                        "\u6682\u65e0\u5e7f\u544aSdkid", listener);
                break;
        }

        // The cursor of the list currently in use moves forward even when building failed, so the
        // next getAdData call reads a new entry.
        if (secondaryMode) {
            secondaryIndex++;
        } else {
            adIndex++;
        }

        // On success the adapter takes over through getBaseSpot and receives this manager, the
        // requested image size and the listener.
        if (viewManager != null) {
            viewManager.getBaseSpot(this, imageWidth, imageHeight, listener);
        } else if (isAdapterEntry) {
            if (isLastRequest()) {
                RequestListenerUtil.setRequestListenerError(spotId, 102,
                        "\u6682\u65e0\u5e7f\u544a", listener);
            } else {
                getAdData();
            }
        }

    }

    @Override
    public boolean isLastRequest() {
        // Both results are computed before branching. In secondary mode, a finished secondary list
        // with main entries left turns the mode off and resets secondaryIndex as a side effect, so
        // calling this can change which list getAdData reads next.
        boolean isLast = AdListChecker.isLast(adList, adIndex);
        boolean isLastSecondary = AdListChecker.isLast(secondaryAdList, secondaryIndex);
        if (!secondaryMode) {
            return isLast;
        } else {
            if (isLastSecondary) {
                if (isLast) {
                    return true;
                } else {
                    //切换回主列表
                    secondaryMode = false;
                    //重置备用游标
                    secondaryIndex = 0;
                    return false;
                }
            } else {
                return false;
            }
        }
    }

    /**
     * Fetches the main list for spotId with the global app ID. Status 1 and 2 report codes 20 and
     * 21 through onSpotShowFailed. Status 0 stores the list and starts the walk. Any other status
     * is passed on as the error code, with the status as its text. A null response triggers no
     * callback.
     */
    private void requestAdList() {
        EvvitraHttpUtil.loadMulAd(activity, false, spotId,
                EvvitraBaseADManager.getInstance().getAppId(),
                1, MulAdData.class, new EvvitraNetCallBack<MulAdData>() {
                    @Override
                    public void onFail(int code, String errorMsg) {
                        // Network failures are passed on as they come, with the transport's own
                        // code and message.
                        RequestListenerUtil.setRequestListenerError(spotId, code, errorMsg, listener);
                    }

                    @Override
                    public void onSuccess(MulAdData t) {
                        if (t != null) {
                            switch (t.getStatus()) {
                                case 1:
                                    //没有配置发送列表
                                    if (listener != null) {
                                        listener.onSpotShowFailed(spotId, 20,
                                                "\u6ca1\u6709\u914d\u7f6e\u53d1\u9001\u5217\u8868");
                                    }
                                    return;
                                case 2:
                                    //参数检查不通过，或广告源没有对接sdk
                                    if (listener != null) {
                                        listener.onSpotShowFailed(spotId, 21,
                                                "\u53c2\u6570\u68c0\u67e5\u4e0d\u901a\u8fc7\uff0c\u6216\u5e7f\u544a\u4f4d\u4e0d\u662fSDK\u5bf9\u63a5");
                                    }
                                    return;
                                case 0:
                                    //成功
                                    adList = t.getData();
                                    getAdData();
                                    return;
                                default:
                                    //返回代码不是1 2 0 视为请求失败
                                    RequestListenerUtil.setRequestListenerError(spotId,
                                            t == null ? 102 : t.getStatus(),
                                            t == null ? "\u6682\u65e0\u5e7f\u544a" : t.getStatus() + "", listener);
                                    return;
                            }
                        }
                    }
                });

    }

    /**
     * Empty, so pausing leaves the current adapter, cursors and lists as they are.
     */
    public void onPause() {

    }

    /**
     * Empty, so resuming does not restart or advance the waterfall.
     */
    public void onResume() {

    }

    /**
     * Tears down everything the waterfall shares: the adapter, the listener, both lists and the
     * static instance. Afterwards the chained setters return null until initSpot runs again.
     */
    public void onDestroy() {
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }

        if (listener != null) {
            listener = null;
        }

        if (adList != null) {
            // The list is cleared before the field is nulled, which also empties it for any other
            // code holding the same list object.
            adList.clear();
            adList = null;
        }

        if (secondaryAdList != null) {
            secondaryAdList.clear();
            secondaryAdList = null;
        }

        sharedInstance = null;
    }
}
