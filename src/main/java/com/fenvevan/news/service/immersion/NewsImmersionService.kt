package com.fenvevan.news.service.immersion

import android.content.Context
import androidx.annotation.ColorInt
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.provider.ImmersionProvider

/**
 * 描述 : 默认的状态栏样式
 */
@Route(path = "/news/service/immersion")
class NewsImmersionService : ImmersionProvider {

    override fun init(context: Context?) {
        super.init(context)
    }

    override fun applyDefaultImmersion(target: ImmersionProvider.ImmersionTarget) {
        super.applyDefaultImmersion(target)
    }

    override fun applyImmersionColor(target: ImmersionProvider.ImmersionTarget, @ColorInt color: Int, flag: Boolean) {
        super.applyImmersionColor(target,color,flag)
    }

    override fun resetImmersion(target: ImmersionProvider.ImmersionTarget) {
       super.resetImmersion(target)
    }
}
