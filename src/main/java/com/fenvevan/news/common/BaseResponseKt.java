package com.fenvevan.news.common;

import com.valvozo.business.net.BaseResponse;
import org.jetbrains.annotations.NotNull;

public final class BaseResponseKt {

    @NotNull
    public static final <T> BaseResponse<T> success(final T data) {
        // Status is always "success" and the second field is empty.
        return new BaseResponse<T>("success", "", data);
    }
}
