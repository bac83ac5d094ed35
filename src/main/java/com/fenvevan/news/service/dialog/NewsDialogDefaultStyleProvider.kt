package com.fenvevan.news.service.dialog

import android.content.Context
import android.view.View
import android.view.ViewStub
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.provider.dialog.DefaultDialogView
import com.valvozo.business.provider.dialog.DialogDefaultStyleProvider
import com.zx.mj.wztt.R

/**
 * 描述 : DialogDefaultStyleProvider的默认实现类
 */
@Route(path = "/news/service/defaultDialog")
class NewsDialogDefaultStyleProvider : DialogDefaultStyleProvider, DefaultDialogView {

    override fun init(context: Context?) {
       // Qualified super picks the DialogDefaultStyleProvider default of init, as two interfaces
       // are implemented.
       super<DialogDefaultStyleProvider>.init(context);
    }

    override val layout: Int get() {
        return R.layout.qzz_dialog_style_default;
    }

    override fun createViewStub(view: View): ViewStub {
        return view.findViewById(R.id.container);
    }

    override val view: DefaultDialogView get() {
        // This object is its own DefaultDialogView, so provider and view share one instance.
        return this;
    }

    override val styleRes: Int get() {
        return R.id.btnClose;
    }

    override val enterAnimation: Int get() {
        return R.style.NewsDialogAnim;
    }

    override val exitAnimation: Int get() {
        return R.style.NewsDialog;
    }

}
