/*
 * Connects a host app to a news module: it asks a remote endpoint whether the news home should be
 * native or web and hands back the matching fragment. It also stores host-supplied handlers for
 * ads, timing, detail state and the title bar, and forwards calls to them. One shared instance
 * holds all of this state. Call init once with the Application to start the X5 web engine,
 * register any handlers with the setters, then call startWebOrNetive; its result arrives later
 * through the LoadH5OrNativeInterface passed to it.
 */
package evvitra.cn.news.core;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewGroup;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.QbSdk;

import java.lang.reflect.Type;

import evvitra.cn.base.core.EvvitraBaseADManager;
import evvitra.cn.base.network.HttpUtils;
import evvitra.cn.base.network.util.HttpCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.inter.javabean.NativeFeedsData;
import evvitra.cn.news.EvvitraNewsTabFragment;
import evvitra.cn.news.EvvitraWebFragment;
import evvitra.cn.news.interfaces.LoadH5OrNativeInterface;
import evvitra.cn.news.interfaces.EvvitraAdBannerCallBack;
import evvitra.cn.news.interfaces.EvvitraAdNativeDetailCallBack;
import evvitra.cn.news.interfaces.EvvitraAdNativeListCallBack;
import evvitra.cn.news.interfaces.EvvitraAdSpotCallBack;
import evvitra.cn.news.interfaces.EvvitraBannerAdCallBack;
import evvitra.cn.news.interfaces.EvvitraDetailInferface;
import evvitra.cn.news.interfaces.EvvitraIncomeDetailCallBack;
import evvitra.cn.news.interfaces.EvvitraNativeAdCallBack;
import evvitra.cn.news.interfaces.EvvitraNewsTimelnferface;
import evvitra.cn.news.interfaces.EvvitraSpotAdCallBack;
import evvitra.cn.news.interfaces.EvvitraTitleBarCallBack;
import evvitra.cn.news.javabean.LoadMethodBean;

public class EvvitraNewsManager {
    public String TAG = EvvitraNewsManager.class.getName();
    public EvvitraAdSpotCallBack evvitraAdCallBack;
    public EvvitraAdNativeListCallBack evvitraAdNativeListCallBack;
    public EvvitraAdNativeDetailCallBack evvitraAdNativeDetailCallBack;
    public EvvitraAdBannerCallBack evvitraAdBannerCallBack;
    /**
     * Holds the last parsed load-method response; it is replaced on each successful parse and
     * stays null until one arrives.
     */
    public LoadMethodBean data;
    /**
     * Starts true and is overwritten by each web-mode response, so readers see the choice from the
     * latest response.
     */
    public boolean isXWebview = true;
    public boolean isIntoNewDetail = true;
    /**
     * Created lazily by getInstance; all the handler fields below live on this one object and
     * persist for the life of the process.
     */
    public static EvvitraNewsManager instance = null;
    public EvvitraNewsTimelnferface evvitraNewsTimelnferface;
    public EvvitraDetailInferface evvitraDetailInferface;
    public EvvitraIncomeDetailCallBack evvitraIncomeDetailCallBack;
    public EvvitraTitleBarCallBack evvitraTitleBarCallBack;
    /**
     * Set by startWebOrNetive and read by the asynchronous HTTP callbacks in getLoadMethod, so a
     * later call replaces the listener that earlier pending requests will report to.
     */
    public LoadH5OrNativeInterface loadH5OrNativeInterface;


    /**
     * Synchronized so that two threads calling first at once cannot create two instances.
     */
    public static synchronized EvvitraNewsManager getInstance() {
        if (instance == null) {
            instance = new EvvitraNewsManager();
        }
        return instance;
    }

    /**
     * Validates its inputs in order and reports the first problem through the listener. A null
     * listener makes the call return silently, because there is nothing to report to.
     */
    public void startWebOrNetive(final Context context, String mediaId, final LoadH5OrNativeInterface loadH5OrNativeInterface) {
        this.loadH5OrNativeInterface = loadH5OrNativeInterface;
        if (this.loadH5OrNativeInterface == null) {
            return;
        }
        if (context == null) {
            this.loadH5OrNativeInterface.loadFail("context is null");
            return;
        }
        if (mediaId == null) {
            this.loadH5OrNativeInterface.loadFail("scene is null");
            return;
        }
        // Builds the query string for the request from mediaId; a null result stops the load
        // before any network call is made.
        String mediaString = EvvitraBaseADManager.getInstance().checkRule(mediaId, EvvitraBaseADManager.HttpMethodType.Hi, 21);
        if (mediaString == null) {
            this.loadH5OrNativeInterface.loadFail("mediaString is null");
            return;
        }
        getLoadMethod(context, mediaString);
    }

    /**
     * 获取加载方式
     */
    public void getLoadMethod(final Context context, final String mediaString) {
        // mediaString is appended unchanged as the query part of a fixed endpoint.
        String url = "http://api.newsprovider.example/bd/news/rt/?" + mediaString;
        HttpUtils.getInstance().get(url, null, true, new HttpCallBack() {
            @Override
            public void onSuccess(String content, String url) {
                AppUtil.log(TAG, content);
                if (!TextUtils.isEmpty(content)) {
                    try {
                        Gson gson = new Gson();
                        Type type = new TypeToken<LoadMethodBean>() {
                        }.getType();
                        // Stored in the shared field, so getData returns this response after the
                        // callback finishes.
                        data = gson.fromJson(content, type);

                        if (data != null && data.getData() != null) {

                            // Only the exact value "native" selects the native tab fragment; any
                            // other value, including null, takes the web branch.
                            if ("native".equals(data.getData().getHome())) {
                                loadH5OrNativeInterface.loadH5OrNative(EvvitraNewsTabFragment.getInstance(mediaString));
                            } else {
                                // The detail value chooses the web view type. For example, detail
                                // "x5" sets isXWebview to true, while any other value sets it to
                                // false.
                                if ("x5".equals(data.getData().getDetail())) {
                                    isXWebview = true;
                                } else {
                                    isXWebview = false;
                                }
                                EvvitraWebFragment evvitraWebFragment = EvvitraNewsManager.getInstance().getEvvitraWebFragment("http://" + data.getData().getHost() + "/bd/news/home?" + mediaString);
                                loadH5OrNativeInterface.loadH5OrNative(evvitraWebFragment);
                            }
                        } else {
                            AppUtil.log(TAG, "数据异常");
                            loadH5OrNativeInterface.loadFail("数据异常");
                        }
                    } catch (Exception e) {
                        AppUtil.log(TAG, "json转换异常:" + e);
                        loadH5OrNativeInterface.loadFail("json转换异常" + e);

                    }
                } else {
                    AppUtil.log(TAG, "数据异常");
                    loadH5OrNativeInterface.loadFail("数据异常");
                }

            }

            @Override
            public void onFail(int i, String err, String url) {
                AppUtil.log(TAG, "数据异常");
                loadH5OrNativeInterface.loadFail("数据异常" + err);
            }

        });

    }

    public LoadMethodBean getData() {
        return data;
    }

    public boolean isXWebview() {
        return isXWebview;
    }

    public void setXWebview(boolean XWebview) {
        isXWebview = XWebview;
    }

    public boolean isIntoNewDetail() {
        return isIntoNewDetail;
    }

    public void setIntoNewDetail(boolean intoNewDetail) {
        isIntoNewDetail = intoNewDetail;
    }

    /**
     * Forwards to the spot-ad handler the host registered. If no handler is set, nothing happens
     * and callBack is never called.
     */
    public void loadAdSpot(Activity activity, String id, EvvitraSpotAdCallBack callBack) {
        if (evvitraAdCallBack != null) {
            evvitraAdCallBack.onloadAd(activity, id, callBack);
        }

    }

    public EvvitraAdSpotCallBack getEvvitraAdCallBack() {
        return evvitraAdCallBack;
    }

    public void setEvvitraAdCallBack(EvvitraAdSpotCallBack evvitraAdCallBack) {
        this.evvitraAdCallBack = evvitraAdCallBack;
    }

    /**
     * Same forwarding rule as loadAdSpot: without a registered list handler the request is dropped
     * silently.
     */
    public void loadAdNativeList(NativeFeedsData nativeFeedsData, final String id, final EvvitraNativeAdCallBack callBack) {
        if (evvitraAdNativeListCallBack != null) {
            evvitraAdNativeListCallBack.onloadAd(nativeFeedsData, id, callBack);
        }

    }

    public EvvitraAdNativeListCallBack getEvvitraAdNativeListCallBack() {
        return evvitraAdNativeListCallBack;
    }

    public void setEvvitraAdNativeListCallBack(EvvitraAdNativeListCallBack evvitraAdNativeListCallBack) {
        this.evvitraAdNativeListCallBack = evvitraAdNativeListCallBack;
    }

    /**
     * Drops the request silently when no detail-ad handler is registered; otherwise the handler
     * fills viewGroup.
     */
    public void loadAdNativeDetail(ViewGroup viewGroup, String id, EvvitraNativeAdCallBack callBack) {
        if (evvitraAdNativeDetailCallBack != null) {
            evvitraAdNativeDetailCallBack.onloadAd(viewGroup, id, callBack);
        }

    }

    public EvvitraAdNativeDetailCallBack getEvvitraAdNativeDetailCallBack() {
        return evvitraAdNativeDetailCallBack;
    }

    public void setEvvitraAdNativeDetailCallBack(EvvitraAdNativeDetailCallBack evvitraAdNativeDetailCallBack) {
        this.evvitraAdNativeDetailCallBack = evvitraAdNativeDetailCallBack;
    }

    /**
     * Passes the banner container and flag to the registered handler, or does nothing if none is
     * set.
     */
    public void loadAdBanner(Activity activity, ViewGroup container, String flag, EvvitraBannerAdCallBack callBack) {
        if (evvitraAdBannerCallBack != null) {
            evvitraAdBannerCallBack.onloadAd(activity, container, flag, callBack);
        }

    }


    public EvvitraAdBannerCallBack getEvvitraAdBannerCallBack() {
        return evvitraAdBannerCallBack;
    }

    public void setEvvitraAdBannerCallBack(EvvitraAdBannerCallBack evvitraAdBannerCallBack) {
        this.evvitraAdBannerCallBack = evvitraAdBannerCallBack;
    }

    /**
     * Returns a new fragment on every call, already given the URL it should load.
     */
    public EvvitraWebFragment getEvvitraWebFragment(String url) {
        EvvitraWebFragment evvitraWebFragment = EvvitraWebFragment.initFragment();
        evvitraWebFragment.setWebUrl(url);
        return evvitraWebFragment;

    }

    public void setEvvitraNewsTimelnferface(EvvitraNewsTimelnferface evvitraNewsTimelnferface) {
        this.evvitraNewsTimelnferface = evvitraNewsTimelnferface;
    }

    /**
     * The time helpers report news start, finish and failure times to the registered timing
     * listener, and do nothing when none is set.
     */
    public void setEvvitraStartNews(long time) {
        if (evvitraNewsTimelnferface != null) {
            evvitraNewsTimelnferface.startNews(time);
        }

    }

    public void setEvvitraFinishNews(long time) {
        if (evvitraNewsTimelnferface != null) {
            evvitraNewsTimelnferface.finishNews(time);
        }

    }

    public void setEvvitraFailNews(long time) {
        if (evvitraNewsTimelnferface != null) {
            evvitraNewsTimelnferface.failNews(time);
        }

    }

    /**
     * Tells the registered detail listener whether a detail page is showing; this is separate from
     * the isIntoNewDetail field.
     */
    public void setEvvitraInDetailFlag(boolean isDetail) {
        if (evvitraDetailInferface != null) {
            evvitraDetailInferface.evvitraInDetail(isDetail);
        }
    }


    public void setEvvitraDetailInferface(EvvitraDetailInferface evvitraDetailInferface) {
        this.evvitraDetailInferface = evvitraDetailInferface;
    }

    /**
     * Sends the income-detail flag to its listener, if one is registered.
     */
    public void setEvvitraInComeDetail(boolean isDetail) {
        if (evvitraIncomeDetailCallBack != null) {
            evvitraIncomeDetailCallBack.evvitraIncomeDetail(isDetail);
        }
    }


    public void setEvvitraIncomeDetailCallBack(EvvitraIncomeDetailCallBack evvitraIncomeDetailCallBack) {
        this.evvitraIncomeDetailCallBack = evvitraIncomeDetailCallBack;
    }

    /**
     * Passes the view to the host's title bar callback so the host can fill or style it; without a
     * callback the view is left unchanged.
     */
    public void setEvvitraTitleBar(ViewGroup view) {
        if (evvitraTitleBarCallBack != null) {
            evvitraTitleBarCallBack.setEvvitraTitleBar(view);
        }
    }

    public void setEvvitraTitleBarCallBack(EvvitraTitleBarCallBack evvitraTitleBarCallBack) {
        this.evvitraTitleBarCallBack = evvitraTitleBarCallBack;
    }


    /**
     * Must run before web fragments are used so that the X5 engine can be prepared. A null
     * application logs and returns without starting it.
     */
    public void init(Application application) {
        if (application == null) {
            Log.e(TAG, "activity is null");
            return;
        }

        // Throwable is caught so that a failure while starting the engine only logs, and the app
        // keeps running.
        try {
            QbSdk.initX5Environment(application, new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean isX5) {
                    Log.e(TAG, " onViewInitFinished is " + isX5);
                }

                @Override
                public void onCoreInitFinished() {
                    Log.e(TAG, " onCoreInitFinished");
                }
            });

        } catch (Throwable e) {
            Log.e(TAG, "EvvitraNewsManager init failed:" + e.getLocalizedMessage());
        }
    }


}
