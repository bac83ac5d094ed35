package com.valvozo.business.component;

import com.zx.common.utils.ToastUtil;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** 提供默认的toast方法 */
public final class DefaultToaster implements Toaster {
    /** 默认实例 */
    @NotNull
    public static final DefaultToaster INSTANCE = new DefaultToaster();

    /**
     * Passes all three arguments unchanged to ToastUtil, including null text.
     */
    @Override
    public void toast(@Nullable CharSequence text, int duration, int gravity) {
        ToastUtil.showToast(text, duration, gravity);
    }
}
