/*
 * Holds the SDK's app identity, paging size, coin label, timeout and endpoint URLs, with each
 * endpoint built by appending a path to one of two base URLs.
 */
package com.sydedex.sdk.ad;

public class Constant {

    public static String appSecret = ""; // todo 替换为自己appkey
    public static String appPackage = "com.example.app"; // todo 替换为自己应用包名
    public static int appId = 103; // todo 替换为自己的appId

    public static int pageSize = 10;

    public static String coinName = "金币";

    public static int timeoutSeconds = 60;

    public static String apiBaseUrl = "http://api.example/Api";

    public static String logBaseUrl = "http://log.example/Api";

    /**
     * Static fields are initialised in declaration order at class load, so these derived URLs are
     * fixed then and do not follow later reassignment of the base URL fields.
     */
    public static String linkUrl = logBaseUrl + "/Index/getLink?";

    public static String callbackUrl = apiBaseUrl + "/Callback/index"; // 回调地址

    public static String adInfoUrl = logBaseUrl + "/Media/getAdInfo";


    public static String reportUrl = apiBaseUrl + "/report/infoupload";
    public static String initUrl = apiBaseUrl + "/advert/init";
}
