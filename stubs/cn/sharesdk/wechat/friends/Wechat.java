// Stand-in for ShareSDK's WeChat friends platform name, and the WeChat account signed in on this device.
package cn.sharesdk.wechat.friends;

import java.util.UUID;

public final class Wechat {
    public static final String NAME = "Wechat";

    /** The openid of the WeChat account the device's WeChat app is signed in with (a sign-in hands it out). */
    public static String openId = "o" + UUID.randomUUID().toString().replace("-", "");
}
