/*
 * Loads a server-side list of banner ad sources for a slot and tries them one at a time until one
 * yields a view manager that can render into the caller's container. A show call resets the walk,
 * requestAdList fetches the list, and getAdData picks the entry at the current cursor, builds the
 * matching per-network view manager and hands it the container, size and listener. An entry
 * labelled "mammut" triggers a second fetch, and its entries are served from extraDataList before
 * the walk returns to the main list. The cursors, lists, current view manager and static instance
 * are shared mutable state, so setBannerContainer must be called before a show call and onDestroy
 * releases everything.
 */
package evvitra.cn.manager.banner;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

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
import evvitra.cn.hy.EvvitraHyViewUtils;
import evvitra.cn.inm.EvvitraIMBViewUtils;
import evvitra.cn.inter.EvvitraMultiManager;
import evvitra.cn.inter.banner.EvvitraBannerViewListener;
import evvitra.cn.inter.banner.EvvitraBaseView;
import evvitra.cn.inter.javabean.MulAdData;
import evvitra.cn.manager.util.AdListChecker;
import evvitra.cn.mv.EvvitraMvViewUtils;
import evvitra.cn.tt.EvvitraTtViewUtils;

public class BannerManager extends EvvitraMultiManager {

    public static final String logTag = "BannerManager";
    public Activity activity;
    public ViewGroup bannerContainer;
    public EvvitraBannerViewListener listener;
    public EvvitraBaseView bannerView;
    public String adSlotId;
    public List<MulAdData.DataBean> dataList;
    public List<MulAdData.DataBean> extraDataList;
    /**
     * Position of the next main-list entry to try. getAdData advances it after each attempt, so
     * while the extra list is being served it already points one past the entry that started it.
     */
    public int dataIndex = 0;
    /**
     * Position of the next extra-list entry. isLastRequest resets it to 0 when the extra list runs
     * out before the main list does.
     */
    public int extraIndex = 0;
    // true while serving the list loaded for a "mammut" entry
    public boolean useExtraList = false;
    /**
     * Replaced by every initBanner call and cleared by onDestroy; the setters and show calls
     * return this shared reference for chaining rather than this.
     */
    public static BannerManager instance;
    public EvvitraBaseViewManager viewManager;
    /**
     * Requested image size, passed through unchanged to each view manager's getBaseBannerView.
     */
    public int imageWidth;
    public int imageHeight;
    /**
     * Only the constructor chosen for "vl"/"0" entries receives this value.
     */
    public int adScalingModel;

    /**
     * Creates a fresh manager on every call, so cursors, lists and a container set on an earlier
     * instance do not carry over.
     */
    public static synchronized BannerManager initBanner() {
        instance = new BannerManager();
        return instance;
    }

    public BannerManager setImageAcceptedSize(int width, int height) {
        this.imageWidth = width;
        this.imageHeight = height;
        return instance;
    }

    public BannerManager setAdScalingModel(int adScalingModel) {
        this.adScalingModel = adScalingModel;
        return instance;
    }

    public BannerManager setBannerContainer(ViewGroup bannerContainer) {
        this.bannerContainer = bannerContainer;
        return instance;
    }

    /**
     * Resets both cursors and maps the caller's slot id through checkRule before fetching. A bad
     * id or missing container is reported with the caller's slotId, not the mapped one, and the
     * call then returns without any request.
     */
    public BannerManager showBannerScene(Activity activity, String slotId, EvvitraBannerViewListener bannerListener) {
        this.useExtraList = false;
        this.dataIndex = 0;
        this.extraIndex = 0;
        this.activity = activity;
        this.listener = bannerListener;
        adSlotId = EvvitraBaseADManager.getInstance().checkRule(slotId, EvvitraBaseADManager.HttpMethodType.MA, 0);
        if (TextUtils.isEmpty(adSlotId) || bannerContainer == null) {
            if (bannerListener != null) {
                bannerListener.onBannerRequestFailed(slotId, 10, "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
            return instance;
        }
        requestAdList();
        return instance;
    }

    /**
     * Same flow as showBannerScene, but the slot id is used as given and a bad id or missing
     * container goes to onBannerShowFailed instead of onBannerRequestFailed.
     */
    public BannerManager showBannerView(Activity activity, String slotId, EvvitraBannerViewListener bannerListener) {
        this.useExtraList = false;
        this.dataIndex = 0;
        this.extraIndex = 0;
        this.activity = activity;
        this.listener = bannerListener;
        adSlotId = slotId;
        if (TextUtils.isEmpty(adSlotId) || bannerContainer == null) {
            if (bannerListener != null) {
                bannerListener.onBannerShowFailed(adSlotId, 10, "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
            return instance;
        }
        requestAdList();
        return instance;
    }

    /**
     * Drops the previous view state before fetching; an EvvitraBirdViewUtils manager is only
     * released, not destroyed, the same rule getAdData applies.
     */
    private void requestAdList() {
        if (bannerView != null) {
            bannerView = null;
        }
        if (viewManager != null) {
            if (!(viewManager instanceof EvvitraBirdViewUtils)) {
                viewManager.onDestroy();
            }
            viewManager = null;
        }
        // Fetches with the host app id. Only status 0 stores the list and starts the walk at
        // dataIndex 0, and a null response reports nothing to the listener.
        EvvitraHttpUtil.loadMulAd(activity, false, adSlotId, EvvitraBaseADManager.getInstance().getAppId(), 0, MulAdData.class, new EvvitraNetCallBack() {
            @Override
            public void onSuccess(Object o) {
                MulAdData response = (MulAdData) o;
                if (response != null) {
                    switch (response.getStatus()) {
                        case 0:
                            dataList = response.getData();
                            getAdData();
                            break;
                        // Statuses 1 and 2 map to fixed codes 20 and 21. Any other status is
                        // forwarded with the status itself as both code and message; for example,
                        // status 5 gives code 5 and text "5".
                        case 1:
                            if (listener != null) {
                                listener.onBannerRequestFailed(adSlotId, 20, "\u6ca1\u6709\u914d\u7f6e\u53d1\u9001\u5217\u8868");
                            }
                            break;
                        case 2:
                            if (listener != null) {
                                listener.onBannerRequestFailed(adSlotId, 21, "\u53c2\u6570\u68c0\u67e5\u4e0d\u901a\u8fc7\uff0c\u6216\u5e7f\u544a\u4f4d\u4e0d\u662fSDK\u5bf9\u63a5");
                            }
                            break;
                        default:
                            int code = response == null ? 102 : response.getStatus();
                            String msg = response == null ? "\u6682\u65e0\u5e7f\u544a" : response.getStatus() + "";
                            RequestListenerUtil.setRequestListenerError(adSlotId, code, String.valueOf(msg), listener);
                            break;
                    }
                }
            }

            @Override
            public void onFail(int errCode, String msg) {
                RequestListenerUtil.setRequestListenerError(adSlotId, errCode, msg, listener);
            }
        });
    }

    @Override
    public void getAdData() {
        // Each attempt starts from an empty container, so a view left by an earlier entry is
        // removed before the next network is tried.
        if (bannerContainer != null) {
            bannerContainer.removeAllViews();
        }
        if (activity == null) {
            if (listener != null) {
                listener.onBannerRequestFailed(adSlotId, 19, "Context is NUll,\u68c0\u67e5\u4e0a\u4e0b\u6587\u5bf9\u8c61");
            }
            return;
        }

        if (TextUtils.isEmpty(adSlotId)) {
            if (listener != null) {
                listener.onBannerRequestFailed(adSlotId, 10, "\u5e7f\u544a\u4f4dID\u65e0\u6548");
            }
            return;
        }
        MulAdData.DataBean data = null;
        MulAdData.DataBean data1 = null;
        // Running past the end of either list returns silently, with no listener callback. data1
        // is the main-list entry that started the extra list: dataIndex was advanced past it when
        // it was handled, hence the minus one.
        if (useExtraList) {
            if (extraDataList == null || extraIndex >= extraDataList.size()) {
                return;
            }
            data = extraDataList.get(extraIndex);
            data1 = dataList.get(dataIndex - 1);
        } else {
            if (dataList == null || dataIndex >= dataList.size()) {
                return;
            }
            data = dataList.get(dataIndex);
        }
        if (data != null) {
            if (viewManager != null) {
                if (viewManager instanceof EvvitraBirdViewUtils) {
                    viewManager = null;
                } else {
                    viewManager.onDestroy();
                    viewManager = null;
                }
            }
            // Main-list entries are matched by sdkname and extra-list entries by sdkid. Most cases
            // therefore accept both a word label and a numeric label.
            String sdkid;
            if (useExtraList) {
                sdkid = data.getSdkid();
            } else {
                sdkid = data.getSdkname();
            }
            // Cleared by the "mammut" and default branches, which either report an error or
            // continue from a callback. A null viewManager there must not trigger another attempt
            // below.
            boolean expectsView = true;
            switch (sdkid) {
                case "csj":
                case "88":
                    // Throwable also catches Errors such as NoClassDefFoundError when a network
                    // library is absent at runtime. viewManager then stays null and the next entry
                    // is tried.
                    try {
                        viewManager = new EvvitraTtViewUtils(activity, data);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraTtViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraTtViewUtils not find:" + e.toString());
                    }

                    break;
                case "baidu":
                case "87":
                    try {
                        viewManager = new EvvitraBDViewUtils(activity, data);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraBDViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraBDViewUtils not find:" + e.toString());
                    }
                    break;
                case "gdt":
                case "40":
                    try {
                        // Constructors that take useExtraList and data1 also receive the parent
                        // main-list entry. The others get only the entry itself.
                        viewManager = new EvvitraGdtViewUtils(activity, useExtraList, data, data1);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraGdtViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraGdtViewUtils not find:" + e.toString());
                    }
                    break;
                case "vl":
                case "0":
                    try {
                        viewManager = new EvvitraViewUtils(activity, useExtraList, data, data1, adScalingModel);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraViewUtils not find:" + e.toString());
                    }
                    break;
                case "mintegral":
                case "163":
                    try {
                        viewManager = new EvvitraMvViewUtils(activity, useExtraList, data, data1);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraMvViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraMvViewUtils not find:" + e.toString());
                    }
                    break;
                case "171":
                    try {
                        viewManager = new EvvitraBirdViewUtils(activity, useExtraList, data, data1);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraBirdViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraBirdViewUtils not find:" + e.toString());
                    }
                    break;
                case "inmobi":
                case "109":
                    try {
                        viewManager = new EvvitraIMBViewUtils(activity, data);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraIMBViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraIMBViewUtils not find:" + e.toString());
                    }
                    break;
                case "153":
                    try {
                        viewManager = new EvvitraHyViewUtils(activity, useExtraList, data, data1);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraHyViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraHyViewUtils not find:" + e.toString());
                    }
                    break;
                case "mammut": {
                    // No view is built here; the walk resumes from the sub-request callback. An
                    // entry lacking a slot id or app id reports code 10 and ends the walk, because
                    // expectsView is already false.
                    expectsView = false;
                    if (data != null) {
                        if (TextUtils.isEmpty(data.getSlotid()) || TextUtils.isEmpty(data.getAppid())) {
                            if (listener != null) {
                                listener.onBannerRequestFailed(adSlotId, 10, "\u5e7f\u544a\u4f4dID\u65e0\u6548");
                            }
                            break;
                        }
                        String slotId = data.getSlotid();
                        String appId = data.getAppid();
                        // Example: with dataList [mammut, B], the mammut entry advances dataIndex
                        // to 1. A non-empty reply sets useExtraList, so the next getAdData serves
                        // extra entry 0 with data1 = dataList[0]. B is tried only after the extra
                        // list is used up.
                        EvvitraHttpUtil.loadMulAd(activity, true, slotId, appId, 0, MulAdData.class, new EvvitraNetCallBack() {
                            @Override
                            public void onSuccess(Object o) {
                                MulAdData response = (MulAdData) o;
                                if (response != null) {
                                    switch (response.getStatus()) {
                                        case 0:
                                            extraDataList = response.getData();
                                            useExtraList = extraDataList != null && !extraDataList.isEmpty();
                                            break;
                                    }
                                }
                                // Any outcome other than status 0 with a non-empty list leaves
                                // useExtraList false, so the walk continues with the next main-list
                                // entry.
                                getAdData();
                            }

                            @Override
                            public void onFail(int errCode, String msg) {
                                getAdData();
                            }
                        });
                    }
                }
                break;

                case "173":
                    try {
                        viewManager = new EvvitraTcViewUtils(activity, useExtraList, data, data1);
                    } catch (RuntimeException e) {
                        Log.e(logTag, "EvvitraTcViewUtils not find:" + e.toString());
                    } catch (Throwable e) {
                        Log.e(logTag, "EvvitraTcViewUtils not find:" + e.toString());
                    }
                    break;
                default:
                    expectsView = false;
                    // An unknown sdk label reports code 102 and ends the walk instead of skipping
                    // to the next entry.
                    RequestListenerUtil.setRequestListenerError(adSlotId, 102, "\u6682\u65e0\u5e7f\u544aSdkid", listener);
                    break;
            }
            // The cursor of the list just used advances whether or not a view manager was built,
            // so a failed entry is never retried within the same walk.
            if (useExtraList) {
                extraIndex++;
            } else {
                dataIndex++;
            }
            if (viewManager != null) {
                // Hands the container, requested size and listener to the chosen view manager,
                // together with this manager.
                viewManager.getBaseBannerView(bannerContainer, this, imageWidth, imageHeight, listener);
            } else if (expectsView) {
                // A constructor that threw leaves viewManager null. The walk then recurses onto
                // the next entry, or reports code 102 once isLastRequest says nothing is left.
                if (isLastRequest()) {
                    RequestListenerUtil.setRequestListenerError(adSlotId, 102, "\u6682\u65e0\u5e7f\u544a", listener);
                } else {
                    getAdData();
                }
            }
        }
    }

    @Override
    public boolean isLastRequest() {
        // Besides answering, this method changes state. When the extra list is at its end but the
        // main list is not, it switches back to the main list and resets extraIndex, so the next
        // getAdData continues with the main-list entry after the one that started the extra list.
        boolean dataListIm = AdListChecker.isLast(dataList, dataIndex);
        boolean extraDataListIm = AdListChecker.isLast(extraDataList, extraIndex);
        boolean lastRequest = false;
        if (useExtraList) {
            if (extraDataListIm) {
                if (dataListIm) {
                    lastRequest = true;
                } else {
                    useExtraList = false;
                    extraIndex = 0;
                }
            }
        } else {
            // On the main list only the main cursor decides; the extra list's state is ignored.
            lastRequest = dataListIm;
        }
        return lastRequest;
    }

    /**
     * Destroys the view and view manager, drops the listener, empties both lists and clears the
     * static instance. After this, initBanner is needed to get a live shared instance again.
     */
    public void onDestroy() {
        if (bannerView != null) {
            bannerView.onDestroy();
            bannerView = null;
        }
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
        if (instance != null) {
            instance = null;
        }
    }
}
