/*
 * Binds BaseData to a NativeFeeds payload and adds the runtime parts of a displayed native ad: the
 * rendered view and two exposure callbacks, one for template ads and one for self-rendered ones.
 * All three are transient, so Java serialization skips them and they come back null after
 * deserialization.
 */
package evvitra.cn.inter.javabean;

import android.view.View;
import android.view.ViewGroup;

import evvitra.cn.inter.vlionnative.NativeExposuredCallback;
import evvitra.cn.inter.vlionnative.NativeSelfRenderExposuredCallback;

public class NativeFeedsData extends BaseData<NativeFeeds>{
    public transient NativeExposuredCallback nativeExposuredCallback;
    public transient NativeSelfRenderExposuredCallback nativeSelfRenderExposuredCallback;

    /** 原生广告View */
    public transient View nativeView;

    public void setNativeExposuredCallback(NativeExposuredCallback nativeExposuredCallback) {
        this.nativeExposuredCallback = nativeExposuredCallback;
    }

    public View getNativeView() {
        return nativeView;
    }

    /**
     * With no callback registered the call does nothing, so an exposure reported before
     * setNativeExposuredCallback is not delivered.
     */
    public void onExposured() {
        if (nativeExposuredCallback != null) {
            nativeExposuredCallback.onNativeExposured();
        }
    }

    /**
     * 自渲染曝光回调
     */
    public void setNativeSelfRenderExposuredCallback(NativeSelfRenderExposuredCallback nativeSelfRenderExposuredCallback) {
        this.nativeSelfRenderExposuredCallback = nativeSelfRenderExposuredCallback;
    }

    public void onExposuredSelfRender(ViewGroup viewGroup, View view) {
        if (nativeSelfRenderExposuredCallback != null) {
            nativeSelfRenderExposuredCallback.onNativeExposured(viewGroup, view);
        }
    }

    public void setNativeView(View nativeView) {
        this.nativeView = nativeView;
    }
}
