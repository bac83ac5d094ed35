/*
 * Loads draw (feed) ads with the same waterfall as the content splash manager, using ad type 15.
 * loadDrawAd resets the cursors, checks the slot and fetches the main list; getAdData then walks
 * dataList, or an extra list that a "mammut" entry fetches. "csj" entries use EvvitraTtViewUtils,
 * "ks"/"145" entries use EvvitraKsViewUtils, and a built view manager is loaded through
 * getBaseDraw. The size from setImageAcceptedSize and the count from setAdCount are read when an
 * entry is handed to getBaseDraw, so they take effect only if set before that point. isLastRequest
 * decides between reporting failure and trying the next entry, and it may switch back from the
 * extra list.
 */
package evvitra.cn.manager.draw;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import java.util.List;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraBaseViewManager;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.draw.EvvitraDrawViewListener;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.ks.EvvitraKsViewUtils;
import evvitra.cn.manager.util.AdListChecker;
import evvitra.cn.tt.EvvitraTtViewUtils;

/**
 * @Description: MulAd 原生管理类
 */
public class DrawManager extends EvvitraMultiManager {

    public static final String TAG = "DrawManager";

    public Activity activity;
    //广告ID
    public String adId;
    //基类管理类
    public EvvitraBaseViewManager viewManager;
    //本身广告列表
    public List<MulAdData.DataBean> dataList;
    /**
     * Next main-list entry. In extra mode, dataIndex - 1 is the "mammut" entry that produced
     * extraDataList.
     */
    public int dataIndex = 0;
    //SDK给广告列表
    public List<MulAdData.DataBean> extraDataList;
    /**
     * Next extra-list entry; reset by loadDrawAd and by isLastRequest when it returns to the main
     * list.
     */
    public int extraIndex = 0;
    /**
     * Chooses the list getAdData reads. A successful "mammut" lookup sets it; loadDrawAd and
     * isLastRequest clear it.
     */
    public boolean useExtraList = false;
    public EvvitraDrawViewListener listener;
    /**
     * Width, height and count stay 0 until their setters run, and are passed unchanged to
     * getBaseDraw.
     */
    public int imageWidth;
    public int imageHeight;
    public int adCount;
    //单例对象
    public static DrawManager instance;

    /**
     * 返回Draw管理类
     *
     * @return
     */
    public synchronized static DrawManager initDraw() {
        // Fields are not copied from an earlier instance, so size and count must be set again on
        // the returned object.
        instance = new DrawManager();
        return instance;
    }

    /**
     * 广告请求过度方法
     */
    @Override
    public void getAdData() {
        // A missing Activity (code 19) or an empty slot ID (code 10) is reported and ends the
        // attempt without moving a cursor.
        if (activity == null) {
            EvvitraDrawViewListener listener = this.listener;
            if (listener != null) {
                listener.onDrawRequestFailed(adId, 19, "Context is NUll,检查上下文对象");
            }
            return;
        }
        if (TextUtils.isEmpty(adId)) {
            EvvitraDrawViewListener listener = this.listener;
            if (listener != null) {
                listener.onDrawRequestFailed(adId, 10, "广告位ID无效");
            }
            return;
        }
        MulAdData.DataBean dataBean = null;
        MulAdData.DataBean lastDataBean = null;
        if (useExtraList) {
            //优先使用后台给的列表
            if (extraDataList == null) {
                return;
            }
            if (extraIndex >= extraDataList.size()) {
                return;
            }
            dataBean = extraDataList.get(extraIndex);
            // Fetches the main-list entry just before dataIndex, the one that led to the extra
            // list, for use as lastDataBean.
            lastDataBean = dataList.get(dataIndex - 1);
        } else {
            //本身配置的列表
            if (dataList == null) {
                // A null or fully used list ends the attempt without a listener call.
                return;
            }
            if (dataIndex >= dataList.size()) {
                return;
            }
            dataBean = dataList.get(dataIndex);
        }
        // A null entry does nothing and leaves the cursor in place.
        if (dataBean != null) {
            // The previous view manager is destroyed before the next is built. loadDrawAd does not
            // destroy it, so this is where an old one is released.
            if (viewManager != null) {
                viewManager.onDestroy();
                viewManager = null;
            }

            // Extra entries are matched by sdkid and main entries by sdkname.
            String sdkname = null;
            if (useExtraList) {
                sdkname = dataBean.getSdkid();
            } else {
                sdkname = dataBean.getSdkname();
            }
            // expectsView stays true only for "csj" and "ks"/"145", so only a failed view
            // construction triggers the retry below.
            boolean expectsView = true;
            switch (sdkname) {
                case "mammut":
                    expectsView = false;
                    if (dataBean != null) {
                        if (!TextUtils.isEmpty(dataBean.getSlotid()) && !TextUtils.isEmpty(dataBean.getAppid())) {
                            String slotid1 = dataBean.getSlotid();
                            String appid = dataBean.getAppid();
                            // A "mammut" entry shows no ad itself; it requests a further list with
                            // type 15. Status 0 with a non-empty list switches to that list. A
                            // failure, a null result, an empty list or another status moves on
                            // through getAdData, which every path calls exactly once.
                            EvvitraHttpUtil.loadMulAd(activity, true, slotid1, appid, 15, MulAdData.class, new EvvitraNetCallBack() {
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
                            // A "mammut" entry without a slot or app ID reports code 10 and ends
                            // the waterfall.
                            EvvitraDrawViewListener listener = this.listener;
                            if (listener != null) {
                                listener.onDrawRequestFailed(adId, 10, "广告位ID无效");
                            }
                        }
                    }
                    break;
                case "csj":
                    // Throwable is caught too, so an Error such as NoClassDefFoundError is only
                    // logged, viewManager stays null and the next entry is tried.
                    try {
                        viewManager = new EvvitraTtViewUtils(activity, dataBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraTtViewUtils not find:" + e.toString());
                    }
                    break;
                case "ks":
                case "145":
                    // The ks view is always built with false as its extra-list flag. lastDataBean
                    // is still the main-list entry before dataIndex when in extra mode.
                    try {
                        viewManager = new EvvitraKsViewUtils(activity, false, dataBean, lastDataBean);
                    } catch (RuntimeException e) {
                        Log.e(TAG, "EvvitraKsViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(TAG, "EvvitraKsViewUtils not find:" + e.toString());
                    }
                    break;
                default:
                    expectsView = false;
                    // An unknown SDK name reports code 102 and does not try another entry.
                    RequestListenerUtil.setRequestListenerError(adId, 102, "暂无广告Sdkid", listener);
                    break;
            }
            // The cursor advances before loading or retrying, so any later getAdData call reads
            // the following entry.
            if (useExtraList) {
                extraIndex++;
            } else {
                dataIndex++;
            }

            //EVVITRA 基类属性赋值
            if (viewManager != null) {
                // Passes this manager, the stored size, the count and the listener to the view
                // manager.
                viewManager.getBaseDraw(this, imageWidth, imageHeight, adCount, listener);
            } else if (expectsView) {
                // Example: with two entries where entry 0 is "csj" and its constructor throws,
                // dataIndex becomes 1. isLastRequest checks dataList at 1, and if that is not the
                // end, entry 1 is tried.
                if (isLastRequest()) {
                    RequestListenerUtil.setRequestListenerError(adId, 102, "暂无广告", listener);
                } else {
                    getAdData();
                }
            }
        }
    }

    /**
     * 加载Draw广告(信息流)
     *
     * @param activity Activity
     * @return DrawManager
     */
    public DrawManager loadDrawAd(Activity activity, final String adPos, final EvvitraDrawViewListener listener) {
        // Cursors and mode restart at zero for the newly fetched list; extraDataList is kept until
        // replaced.
        dataIndex = 0;
        extraIndex = 0;
        useExtraList = false;
        this.activity = activity;
        // checkRule maps the slot with method type MA and ad type 15. An empty result is reported
        // against the caller's adPos.
        adId = EvvitraBaseADManager.getInstance().checkRule(adPos, EvvitraBaseADManager.HttpMethodType.MA, 15);
        this.listener = listener;
        if (TextUtils.isEmpty(adId)) {
            if (this.listener != null) {
                this.listener.onDrawRequestFailed(adPos, 10, "广告位ID无效");
            }
            return instance;
        }
        // The top-level list uses the app ID from EvvitraBaseADManager and passes false, whereas
        // the "mammut" lookup passes true.
        EvvitraHttpUtil.loadMulAd(activity, false, adId, EvvitraBaseADManager.getInstance().getAppId(), 15, MulAdData.class, new EvvitraNetCallBack() {
            @Override
            public void onFail(int errorCode, String errorMsg) {
                // A network failure forwards its own code and message.
                RequestListenerUtil.setRequestListenerError(adId, errorCode, errorMsg, listener);
            }

            @Override
            public void onSuccess(Object o) {
                MulAdData mulAdData = (MulAdData) o;
                // A null result ends the request without any listener call.
                if (mulAdData == null) {
                    return;
                }
                switch (mulAdData.getStatus()) {
                    case 0:
                        // A null or empty list makes getAdData return without notifying the
                        // listener.
                        dataList = mulAdData.getData();
                        getAdData();
                        break;
                    // Status 1 maps to code 20 and status 2 to code 21.
                    case 1:
                        if (listener != null) {
                            listener.onDrawRequestFailed(adId, 20, "没有配置发送列表");
                        }
                        return;
                    case 2:
                        if (listener != null) {
                            listener.onDrawRequestFailed(adId, 21, "参数检查不通过，或广告位不是SDK对接");
                        }
                        return;
                    default:
                        // mulAdData is non-null here, so status 7 is reported as code 7 with
                        // message "7".
                        int eocode;
                        if (mulAdData == null) {
                            eocode = 102;
                        } else {
                            eocode = mulAdData.getStatus();
                        }
                        String msg = mulAdData == null ? "暂无广告" : "" + mulAdData.getStatus();
                        RequestListenerUtil.setRequestListenerError(adId, eocode, String.valueOf(msg), listener);
                        break;
                }
            }
        });
        return instance;
    }

    /**
     * 设置信息流模板的大小
     *
     * @param width  广告的宽度
     * @param height 广告的高度
     * @return DrawManager
     */
    public DrawManager setImageAcceptedSize(int width, int height) {
        // Width and height are stored without checks and used on the next getBaseDraw call.
        imageWidth = width;
        imageHeight = height;
        return instance;
    }

    /**
     * 设置需要请求个广告,
     *
     * @param count 1-3 条广告
     * @return
     */
    public DrawManager setAdCount(int count) {
        // Clamps to the range 1..3: 0 or a negative gives 1, 5 gives 3 and 2 stays 2.
        adCount = count;
        if (count <= 0) {
            //最小为1
            adCount = 1;
        }
        if (count > 3) {
            //最多为3
            adCount = 3;
        }
        return instance;
    }

    /**
     * True only when the list in use and, in extra mode, the main list are both finished. If the
     * extra list is finished but main entries remain, it switches to the main list, sets
     * extraIndex to 0 and returns false.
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
        // Destroys the view manager and empties both list objects in place; unlike the content
        // manager, the listener is kept.
        if (viewManager != null) {
            viewManager.onDestroy();
            viewManager = null;
        }
        if (dataList != null) {
            dataList.clear();
            dataList = null;
        }
        if (extraDataList != null) {
            extraDataList.clear();
            extraDataList = null;
        }
        // Clearing the static reference makes loadDrawAd and the setters return null until
        // initDraw runs again.
        if (instance != null) {
            instance = null;
        }
    }
}
