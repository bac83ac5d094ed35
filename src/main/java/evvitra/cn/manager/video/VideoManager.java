/*
 * Runs a rewarded-video request through a waterfall of ad-source entries, held as one shared
 * singleton. A public entry point resets the per-request state, and loadAdData fetches the first
 * list. getAdData then takes the entry at the current index, builds the matching adapter, advances
 * the index, and hands the adapter this manager, the accepted image size and the listener. An
 * entry labelled "mammut" fetches a second list and switches getAdData onto it; isLastRequest
 * decides when both lists are spent and may switch back to the first. Lifecycle, readiness and
 * show calls go to the current adapter when one exists.
 */
package evvitra.cn.manager.video;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import cn.evvitra.tc.EvvitraTcVideoViewUtils;

import java.io.File;
import java.util.List;

import evvitra.cn.ad.EvvitraVideoViewUtils;
import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.mananger.EvvitraVideoBaseManager;
import evvitra.cn.base.network.util.EvvitraHttpUtil;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.FileUtil;
import evvitra.cn.base.utils.RequestListenerUtil;
import evvitra.cn.bd.EvvitraBDVideoViewUtils;
import evvitra.cn.bird.EvvitraBirdVideoViewUtils;
import evvitra.cn.gd.EvvitraGdtVideoViewUtils;
import evvitra.cn.inm.EvvitraIMBVideoViewUtils;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.javabean.BaseData;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.inter.video.EvvitraRewardViewListener;
import evvitra.cn.ks.EvvitraKsVideoViewUtils;
import evvitra.cn.manager.util.AdListChecker;
import evvitra.cn.mv.EvvitraMvVideoViewUtils;
import evvitra.cn.sig.EvvitraSigVideoViewUtils;
import evvitra.cn.tt.EvvitraTtVideoViewUtils;

public class VideoManager extends EvvitraMultiManager {

    public static final String logTag = "VideoManager";
    /**
     * Created lazily by getInstance. onDestroy sets it to null, so the next getInstance call
     * builds a fresh manager with default field values.
     */
    public static VideoManager instance;
    public String videoFileName;
    /**
     * 广告返回数据
     */
    public BaseData baseData;
    /**
     * isReady consults ready, baseData and cacheTime only when no adapter exists; both entry
     * points reset all three.
     */
    public boolean ready = false;
    public long cacheTime;
    /**
     * sdk 封装实现类
     */
    public EvvitraVideoBaseManager videoUtils;
    /**
     * 视频监听回调
     */
    public EvvitraRewardViewListener listener;
    /**
     * 上下文对象
     */
    public Activity activity;
    /**
     * 视频方向
     */
    public int videoOrientation = -1;
    /**
     * 广告id
     */
    public String adId;
    /**
     * 第一批次请求队列
     */
    public List<MulAdData.DataBean> adDataList;
    /**
     * 第二批次请求队列
     */
    public List<MulAdData.DataBean> secondAdDataList;
    /**
     * 第一批次索引
     */
    public int listIndex = 0;
    /**
     * 第二批次索引
     */
    public int secondListIndex = 0;
    /**
     * 是否进行第二批次请求
     */
    public boolean useSecondList = false;
    /**
     * 广告缩放方式
     */
    public int adScalingModel;
    /**
     * 接收到的图片的宽高
     */
    public int imageWidth, imageHeight;

    /**
     * Synchronized so that two threads calling at once cannot each create a separate instance.
     */
    public static synchronized VideoManager getInstance() {
        if (instance == null) {
            instance = new VideoManager();
        }
        return instance;
    }

    @Override
    public boolean isLastRequest() {
        // Both checks are computed up front; AdListChecker decides from each list and its index
        // whether that list is spent.
        boolean listResult = AdListChecker.isLast(adDataList, listIndex);
        boolean secondListResult = AdListChecker.isLast(secondAdDataList, secondListIndex);
        // In second-list mode, a spent second list with first-list entries left switches back to
        // the first list, resets secondListIndex and answers false. The caller then resumes at
        // listIndex, which already points past the entry that opened the second list. Only both
        // lists spent gives true.
        if (useSecondList) {
            if (secondListResult) {
                if (listResult) {
                    return true;
                } else {
                    useSecondList = false;
                    secondListIndex = 0;
                }
            }
            return false;
        } else {
            return listResult;
        }
    }

    @Override
    public void getAdData() {
        // These guards run before any index changes, so a failed guard leaves the waterfall
        // position as it was; both report through onRewardVideoPlayFailed, with codes 19 and 10.
        if (activity == null) {
            if (listener != null)
                listener.onRewardVideoPlayFailed(adId, 19, "Context is NUll,检查上下文对象");
            return;
        }
        if (TextUtils.isEmpty(adId)) {
            if (listener != null)
                listener.onRewardVideoPlayFailed(adId, 10, "广告位ID无效");
            return;
        }
        MulAdData.DataBean dataBean = null;
        MulAdData.DataBean dataBeanTwo = null;
        if (useSecondList) {
            // Running past the end of either list returns without calling the listener.
            if (secondAdDataList == null) {
                return;
            }
            if (secondListIndex >= secondAdDataList.size()) {
                return;
            }
            dataBean = secondAdDataList.get(secondListIndex);
            // listIndex was already advanced past the entry that opened the second list, so
            // listIndex - 1 is that entry. For example, if it sat at index 2, listIndex is 3 here
            // and get(2) returns it. The adapters that take two entries receive it as dataBeanTwo.
            dataBeanTwo = adDataList.get(listIndex - 1);
        } else {
            if (adDataList == null) {
                return;
            }
            if (listIndex >= adDataList.size()) {
                return;
            }
            dataBean = adDataList.get(listIndex);
        }
        if (dataBean != null) {
            // Only one adapter is kept. The previous one is destroyed before a new one is built,
            // so if the new constructor fails, videoUtils stays null.
            if (videoUtils != null) {
                videoUtils.onDestroy();
                videoUtils = null;
            }
            String sdkName = "";
            // Second-list entries are keyed by getSdkid and first-list entries by getSdkname, so
            // several cases pair a word label with a numeric label.
            if (useSecondList) {
                sdkName = dataBean.getSdkid();
            } else {
                sdkName = dataBean.getSdkname();
            }
            // adapterEntry marks the cases that try to build an adapter. When it is false, a null
            // videoUtils after the switch does not move on to the next entry.
            boolean adapterEntry = true;
            switch (sdkName) {
                case "mammut":
                    adapterEntry = false;
                    // 请求第二批次广告列表
                    if (!TextUtils.isEmpty(dataBean.getSlotid()) && !TextUtils.isEmpty(dataBean.getAppid())) {
                        // The request is asynchronous, so the index increment after the switch
                        // runs before either callback and each callback's getAdData call sees the
                        // advanced index. A failure, a non-zero status or an empty list leaves
                        // useSecondList false, and the next first-list entry is tried.
                        EvvitraHttpUtil.loadMulAd(activity, true, dataBean.getSlotid(), dataBean.getAppid(), 0, MulAdData.class, new EvvitraNetCallBack() {
                            @Override
                            public void onFail(int code, String msg) {
                                getAdData();
                            }

                            @Override
                            public void onSuccess(Object object) {
                                MulAdData data = (MulAdData) object;
                                if (data != null) {
                                    if (data.getStatus() != 0) {
                                        getAdData();
                                        return;
                                    }
                                    if (data.getData() != null && !data.getData().isEmpty()) {
                                        // The second list replaces any earlier one, and
                                        // secondListIndex still holds the value set by the entry
                                        // point or by isLastRequest's switch back.
                                        setSecondAdDataList(data.getData());
                                        enableSecondList(true);
                                    }
                                }
                                getAdData();
                            }
                        });
                        break;
                    }
                    // A missing slot or app id reports a request failure, and because adapterEntry
                    // is false, the waterfall ends here.
                    if (listener != null)
                        listener.onRewardVideoRequestFailed(adId, 10, "广告位ID无效");
                    break;
                case "baidu":
                    // Catching Throwable as well covers Errors such as NoClassDefFoundError when
                    // an adapter's library is absent. In every caught case videoUtils stays null,
                    // and the code after the switch moves to the next entry.
                    try {
                        videoUtils = new EvvitraBDVideoViewUtils(activity, dataBean);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraBDVideoViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraBDVideoViewUtils not find:" + e.toString());
                    }
                    break;
                case "csj":
                    try {
                        videoUtils = new EvvitraTtVideoViewUtils(activity, dataBean);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraTtVideoViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraTtVideoViewUtils not find:" + e.toString());
                    }
                    break;
                case "gdt":
                // A case with two labels matches either the first-list name or the second-list id.
                case "40":
                    try {
                        videoUtils = new EvvitraGdtVideoViewUtils(activity, useSecondList, dataBean, dataBeanTwo);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraGdtVideoViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraGdtVideoViewUtils not find:" + e.toString());
                    }
                    break;
                case "vl":
                case "0":
                    try {
                        // Only this adapter receives videoOrientation and adScalingModel.
                        videoUtils = new EvvitraVideoViewUtils(activity, useSecondList, dataBean, videoOrientation, adScalingModel);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraVideoViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraViewUtils not find:" + e.toString());
                    }
                    break;
                case "sigmob":
                case "96":
                    try {
                        videoUtils = new EvvitraSigVideoViewUtils(activity, useSecondList, dataBean, dataBeanTwo);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraSigVideoViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraSigVideoViewUtils not find:" + e.toString());
                    }
                    break;
                case "inmobi":
                    try {
                        videoUtils = new EvvitraIMBVideoViewUtils(activity, dataBean);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraIMBVideoViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraIMBVideoViewUtils not find:" + e.toString());
                    }
                    break;
                case "ks":
                case "145":
                    try {
                        videoUtils = new EvvitraKsVideoViewUtils(activity, useSecondList, dataBean, dataBeanTwo);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraKsVideoViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraKsVideoViewUtils not find:" + e.toString());
                    }
                    break;
                case "mintegral":
                    try {
                        videoUtils = new EvvitraMvVideoViewUtils(activity, useSecondList, dataBean, dataBeanTwo);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraMvViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraMvViewUtils not find:" + e.toString());
                    }
                    break;
                case "163"://Mintegral
                    try {
                        videoUtils = new EvvitraMvVideoViewUtils(activity, useSecondList, dataBean, dataBeanTwo);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraMvViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraMvViewUtils not find:" + e.toString());
                    }
                    break;
                case "171":
                    try {
                        videoUtils = new EvvitraBirdVideoViewUtils(activity, useSecondList, dataBean, dataBeanTwo);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraBirdViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraBirdViewUtils not find:" + e.toString());
                    }
                    break;
                case "173":
                    // This construction has no try block, so an exception from it propagates out
                    // of getAdData instead of advancing to the next entry.
                    videoUtils = new EvvitraTcVideoViewUtils(activity, useSecondList, dataBean, dataBeanTwo);
                    break;
                default:
                    // An unrecognised label reports code 102 and, because adapterEntry is false,
                    // later entries are not tried.
                    adapterEntry = false;
                    RequestListenerUtil.setRequestListenerError(adId, 102, "暂无广告Sdkid", listener);
                    break;
            }
            // The index advances whether or not an adapter was built, so the next getAdData call
            // takes the following entry of whichever list is active.
            if (useSecondList) {
                secondListIndex += 1;
            } else {
                listIndex += 1;
            }
            if (videoUtils != null) {
                // Passes this manager to the adapter together with the accepted image size and the
                // listener.
                videoUtils.initVideoBaseManager(this, imageWidth, imageHeight, listener);
            } else if (adapterEntry) {
                // A failed constructor moves on: with entries left, getAdData recurses; otherwise
                // code 102 is reported once.
                if (isLastRequest()) {
                    RequestListenerUtil.setRequestListenerError(adId, 102, "暂无广告", listener);
                } else {
                    getAdData();
                }
            }
        }
    }

    public int getAdScalingModel() {
        return adScalingModel;
    }

    public void getEvviTraVideoScene(Activity activity, String adId, EvvitraRewardViewListener listener) {
        this.listener = listener;
        this.activity = activity;
        // Unlike getEvviTraVideoView, the id is first passed through checkRule. loadAdData validates
        // this checked value, not the raw argument.
        this.adId = EvvitraBaseADManager.getInstance().checkRule(adId, EvvitraBaseADManager.HttpMethodType.MA, 14);
        // Resets the per-request state so that the reused singleton starts again from the first
        // entry of the first list.
        ready = false;
        useSecondList = false;
        listIndex = 0;
        secondListIndex = 0;
        cacheTime = 0;
        baseData = null;
        videoFileName = "";
        loadAdData(adId);
    }

    public void getEvviTraVideoView(Activity activity, String adId, EvvitraRewardViewListener listener) {
        this.listener = listener;
        this.activity = activity;
        this.adId = adId;
        // Same reset as getEvviTraVideoScene, but here the id is stored exactly as given.
        ready = false;
        useSecondList = false;
        listIndex = 0;
        secondListIndex = 0;
        cacheTime = 0;
        baseData = null;
        videoFileName = "";
        loadAdData(adId);
    }

    public EvvitraRewardViewListener getVideoViewListener() {
        return listener;
    }

    /**
     * @return 是否准备就绪，缓存时间是否超时
     */
    public boolean isReady() {
        // An existing adapter decides readiness; the cache checks below apply only when there is
        // none.
        if (videoUtils != null) {
            return videoUtils.isReady();
        }
        if (baseData == null || !ready) {
            return false;
        }
        // Cache lifetime is 15 * 60000 = 900000 ms, which is 15 minutes. Once that has passed, the
        // "evvitra" storage directory is emptied on a background thread and the ad reports not
        // ready.
        if (System.currentTimeMillis() - cacheTime > 15 * 60000) {
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    FileUtil.delAllFile(FileUtil.getExternalStorageDirctory(activity, "evvitra"));
                }
            }.start();
            return false;
        }
        return true;
    }

    public void onDestroy() {
        // The adapter is destroyed but its reference is left set; the lists and listener are
        // dropped. A getAdData call on this object afterwards would return at the null-list check.
        if (videoUtils != null) {
            videoUtils.onDestroy();
        }
        if (adDataList != null) {
            // clear() empties the list object that loadAdData stored straight from the response,
            // not a copy.
            adDataList.clear();
            adDataList = null;
        }
        if (secondAdDataList != null) {
            secondAdDataList.clear();
            secondAdDataList = null;
        }
        if (listener != null) {
            listener = null;
        }
        instance = null;
    }

    public void onPause() {
        if (null != videoUtils) {
            videoUtils.onPause();
        }
    }

    public void onResume() {
        if (null != videoUtils) {
            videoUtils.onResume();
        }
    }

    /**
     * @param adScalingModel 设置：广告缩放方式
     */
    public void setAdScalingModel(int adScalingModel) {
        this.adScalingModel = adScalingModel;
    }

    public void setImageAcceptedSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
    }

    /**
     * @param videoOrientation 设置：视频显示方向
     */
    public void setVideoOrientation(int videoOrientation) {
        this.videoOrientation = videoOrientation;
    }

    public void showVideo() {
        // With an adapter, showing is handed to it. Otherwise the isReady() call below can also
        // start the cache cleanup when the cache has expired.
        if (videoUtils != null) {
            videoUtils.onShow();
            return;
        }
        if (baseData == null || !isReady() || TextUtils.isEmpty(videoFileName)) {
            return;
        }
        // The file name is appended directly to the directory string, with an .mp4 suffix.
        String path = FileUtil.getExternalStorageDirctory(activity, "evvitra") + videoFileName + ".mp4";
        if (!new File(path).exists()) {
        }
    }

    /**
     * Returns the list it stored; loadAdData does not use the return value.
     */
    private List<MulAdData.DataBean> setAdDataList(List<MulAdData.DataBean> adDataList) {
        this.adDataList = adDataList;
        return adDataList;
    }

    private List<MulAdData.DataBean> setSecondAdDataList(List<MulAdData.DataBean> secondAdDataList) {
        this.secondAdDataList = secondAdDataList;
        return this.secondAdDataList;
    }

    /**
     * Switches getAdData and isLastRequest onto the second list; the returned flag is always true.
     */
    private boolean enableSecondList(boolean enable) {
        this.useSecondList = true;
        return useSecondList;
    }

    /**
     * http
     */
    private void loadAdData(String adId) {
        // An empty stored id reports a request failure with code 10, and no network call is made.
        if (TextUtils.isEmpty(this.adId)) {
            if (listener != null)
                listener.onRewardVideoRequestFailed(adId, 10, "广告位ID无效");
            return;
        }
        // Top-level request for the first list, using the app id from EvvitraBaseADManager. The
        // second-list request in getAdData() passes true and 0 here instead of false and 14.
        EvvitraHttpUtil.loadMulAd(activity, false, this.adId, EvvitraBaseADManager.getInstance().getAppId(), 14, MulAdData.class, new EvvitraNetCallBack() {
            @Override
            public void onFail(int code, String msg) {
                // A network failure passes its code and message to the listener unchanged.
                RequestListenerUtil.setRequestListenerError(VideoManager.this.adId, code, msg, listener);
            }

            @Override
            public void onSuccess(Object object) {
                MulAdData data = (MulAdData) object;
                // A null response ends the request without any listener call.
                if (data != null) {
                    switch (data.getStatus()) {
                        // Status 0 stores the list and starts the waterfall at listIndex 0, which
                        // both entry points reset.
                        case 0:
                            setAdDataList(data.getData());
                            getAdData();
                            break;
                        case 1:
                            if (VideoManager.this.listener != null)
                                VideoManager.this.listener.onRewardVideoPlayFailed(VideoManager.this.adId, 20, "没有配置发送列表");
                            break;
                        case 2:
                            if (VideoManager.this.listener != null)
                                VideoManager.this.listener.onRewardVideoPlayFailed(VideoManager.this.adId, 21, "参数检查不通过，或广告位不是SDK对接");
                            break;
                        default:
                            // Any other status becomes the error code, with its digits as the
                            // message; for example, status 5 gives code 5 and the message "5".
                            int statusCodes = data == null ? 102 : data.getStatus();
                            String status = data == null ? "暂无广告" : data.getStatus() + "";
                            RequestListenerUtil.setRequestListenerError(VideoManager.this.adId, statusCodes, status, listener);
                            break;
                    }
                }
            }
        });
    }
}
