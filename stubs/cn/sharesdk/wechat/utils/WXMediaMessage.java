// Stand-in for ShareSDK's WeChat media message: a plain holder.
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {
    public int type;
}
