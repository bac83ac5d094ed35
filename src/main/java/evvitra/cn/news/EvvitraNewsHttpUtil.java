/*
 * Builds request URLs for the news backend and sends GET requests through the shared HttpUtils
 * singleton, then turns each response body into beans with Gson and hands them to an
 * EvvitraNetCallBack. Every request method follows the same path. A non-empty body is parsed,
 * either as a list through a TypeToken or into a class the caller supplies. A parse exception is
 * reported as onFail(24, ...), an empty body as onFail(16, ...), and a transport failure passes
 * its own code and message straight through. Query values are appended to the URL exactly as
 * passed, and the shared parameter set comes from ParameterUtil.getNewsParameter.
 */
package evvitra.cn.news;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.List;

import evvitra.cn.base.network.HttpUtils;
import evvitra.cn.base.network.util.HttpCallBack;
import evvitra.cn.base.network.util.EvvitraNetCallBack;
import evvitra.cn.base.utils.AppUtil;
import evvitra.cn.base.utils.ParameterUtil;
import evvitra.cn.news.javabean.EvvitraNewsList;
import evvitra.cn.news.javabean.EvvitraNewsTitle;

/**
 * 新闻相关的 http 请求
 */
public class EvvitraNewsHttpUtil {
    public static final String THREE_URL = "http://a.tracking.example/";
    /**
     * Base prefix for all five endpoints; each address getter below appends one path to it, so
     * changing this value moves every news request.
     */
    public static final String NEWS_URL = "http://api.news.example/bd/news/";
    public final static String TAG = "HttpUtils";


    /**
     * 获取新闻 标题列表
     */
    public static void getNewsTitle(Context context, String adspaceId, final EvvitraNetCallBack<List<EvvitraNewsTitle>> callBack) {
        // The adspace id becomes the raw query string: id "abc" gives NEWS_URL + "cat_list?abc".
        // The parameter set is built with an empty adspace and page 0.
        HttpUtils.getInstance().get(context, "", getCatList() + "?" + adspaceId, ParameterUtil.getNewsParameter(context, "", 0), new HttpCallBack() {

            @Override
            public void onSuccess(String msg, String url) {
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        // The anonymous TypeToken subclass keeps the generic element type at
                        // runtime, so Gson builds EvvitraNewsTitle objects rather than plain maps.
                        Type listType = new TypeToken<List<EvvitraNewsTitle>>() {
                        }.getType();

                        List<EvvitraNewsTitle> listItem = new Gson().fromJson(msg, listType);

                        // This call is inside the try block, so an exception thrown by the
                        // caller's own onSuccess is also caught below and reported as a JSON
                        // conversion failure.
                        callBack.onSuccess(listItem);

                    } catch (Exception e) {
                        callBack.onFail(24, "json转换异常");
                        AppUtil.log(TAG, "json转换异常:" + e);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onFail(16, "请求未获取到数据");

                    }
                }
            }

            @Override
            public void onFail(int code, String msg, String url) {
                if (callBack != null) {
                    callBack.onFail(code, msg);

                }
            }
        });
    }

    /**
     * 获取新闻列表
     */
    public static void getNewsList(Context context, String catId, String adspaceId, int page, final EvvitraNetCallBack<List<EvvitraNewsList>> callBack) {
        // Here catId forms the raw query string, while adspaceId and page go into the parameter
        // set instead.
        HttpUtils.getInstance().get(context, "", getNewsList() + "?" + catId, ParameterUtil.getNewsParameter(context, adspaceId, page), new HttpCallBack() {

            @Override
            public void onSuccess(String msg, String url) {
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        Type listType = new TypeToken<List<EvvitraNewsList>>() {
                        }.getType();
                        List<EvvitraNewsList> listModel = new Gson().fromJson(msg, listType);
                        callBack.onSuccess(listModel);

                    } catch (Exception e) {
                        callBack.onFail(24, "json转换异常");
                        AppUtil.log(TAG, "json转换异常:" + e);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onFail(16, "请求未获取到数据");

                    }
                }
            }

            @Override
            public void onFail(int code, String msg, String url) {
                if (callBack != null) {
                    callBack.onFail(code, msg);

                }

            }
        });
    }


    /**
     * 获取新闻详情
     */
    public static <T> void getNewsDetail(Context context, String urlS, String referUrl, String newsId, final Class<T> mClass, final EvvitraNetCallBack<T> callBack) {
        // Worked example: referUrl "r1", newsId "42" and urlS "a=b" give NEWS_URL +
        // "app_detail?sid=r1&newsid=42&a=b".
        String url = getNewsDetail() + "?sid=" + referUrl + "&newsid=" + newsId + "&" + urlS;

        HttpUtils.getInstance().get(context, "", url, ParameterUtil.getNewsParameter(context, "", 0), new HttpCallBack() {

            @Override
            public void onSuccess(String msg, String url) {
                // The whole raw body is logged before parsing.
                AppUtil.log(TAG, "getNewsDetail:" + msg);
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        Gson gson = new Gson();
                        // The caller picks the bean type through mClass. Any exception Gson throws
                        // while mapping the body lands in the catch and becomes the 24 failure.
                        T bean = gson.fromJson(msg, mClass);
                        callBack.onSuccess(bean);

                    } catch (Exception e) {
                        callBack.onFail(24, "json转换异常");
                        AppUtil.log(TAG, "json转换异常:" + e);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onFail(16, "请求未获取到数据");

                    }
                }
            }

            @Override
            public void onFail(int code, String msg, String url) {
                if (callBack != null) {
                    callBack.onFail(code, msg);

                }

            }
        });
    }


    /**
     * 获取详情页的相关推荐列表
     */
    public static void getNewsHot(Context context, String urlS, String adspaceId, String newsId, String referUrl, int page, final EvvitraNetCallBack<List<EvvitraNewsList>> callBack) {

        AppUtil.log(TAG, "mediaString:intiLoadData     newsid:" + newsId);
        // Worked example: urlS "m=1", newsId "42" and referUrl "r" give NEWS_URL +
        // "relate?m=1&newsid=42&ext=r". Unlike the detail request, referUrl travels as ext, not
        // sid.
        HttpUtils.getInstance().get(context, "", getNewsHot() + "?" + urlS + "&newsid=" + newsId + "&" + "ext=" + referUrl, ParameterUtil.getNewsParameter(context, adspaceId, page), new HttpCallBack() {

            @Override
            public void onSuccess(String msg, String url) {
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        Type listType = new TypeToken<List<EvvitraNewsList>>() {
                        }.getType();
                        List<EvvitraNewsList> listModel = new Gson().fromJson(msg, listType);

                        callBack.onSuccess(listModel);

                    } catch (Exception e) {
                        callBack.onFail(24, "json转换异常");
                        AppUtil.log(TAG, "json转换异常:" + e);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onFail(16, "请求未获取到数据");

                    }
                }
            }

            @Override
            public void onFail(int code, String msg, String url) {
                if (callBack != null) {
                    callBack.onFail(code, msg);

                }
            }
        });
    }


    /**
     * 获取新闻首页的广告配置
     */
    public static <T> void getNewsSpot(Context context, String urlS, final Class<T> mClass, final EvvitraNetCallBack<T> callBack) {
        // urlS is the whole query string of the home ad configuration request, with nothing else
        // added to the URL.
        HttpUtils.getInstance().get(context, "", getNewsSpot() + "?" + urlS, ParameterUtil.getNewsParameter(context, "", 0), new HttpCallBack() {

            @Override
            public void onSuccess(String msg, String url) {
                if (!TextUtils.isEmpty(msg)) {
                    try {
                        Gson gson = new Gson();
                        T bean = gson.fromJson(msg, mClass);
                        callBack.onSuccess(bean);

                    } catch (Exception e) {
                        callBack.onFail(24, "json转换异常");
                        AppUtil.log(TAG, "json转换异常:" + e);
                    }
                } else {
                    if (callBack != null) {
                        callBack.onFail(16, "请求未获取到数据");

                    }
                }
            }

            @Override
            public void onFail(int code, String msg, String url) {
                if (callBack != null) {
                    callBack.onFail(code, msg);

                }

            }
        });
    }

    /**
     * 栏目列表的地址
     */
    public static String getCatList() {
        // Each address getter returns NEWS_URL plus a fixed path, and the matching request method
        // calls it when it builds its URL.
        return NEWS_URL + "cat_list";
    }

    /**
     * 新闻列表的地址
     */
    public static String getNewsList() {
        return NEWS_URL + "list";
    }


    /**
     * 首页广告配置的地址
     */
    public static String getNewsSpot() {
        return NEWS_URL + "app_home";
    }


    /**
     * 相关推荐列表的地址
     */
    public static String getNewsHot() {
        return NEWS_URL + "relate";
    }

    /**
     * 新闻详情的地址
     */
    public static String getNewsDetail() {
        return NEWS_URL + "app_detail";
    }

}
