package com.valvozo.business.component;

import org.jetbrains.annotations.Nullable;

/** Toast接口 */
public interface Toaster {
    /**
     * 显示toast
     */
    void toast(@Nullable CharSequence text, int duration, int gravity);

    final class DefaultImpls {
        /** 带默认参数调用toast: mask 第2位使用默认duration, 第3位使用默认gravity */
        public static void toastWithDefaults(Toaster toaster, CharSequence text, int duration, int gravity, int mask, Object superMarker) {
            // Any non-null marker is rejected before a toast is shown.
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: toast");
            }
            // Bit 2 of mask swaps duration for the shared default and bit 4 swaps gravity; for
            // example, mask 6 ignores both passed values.
            toaster.toast(text, (mask & 2) != 0 ? ToasterKt.getDefaultDuration() : duration, (mask & 4) != 0 ? ToasterKt.getDefaultGravity() : gravity);
        }
    }
}
