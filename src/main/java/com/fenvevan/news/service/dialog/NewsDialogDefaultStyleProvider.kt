package com.fenvevan.news.service.dialog

import android.content.Context
import android.view.View
import android.view.ViewStub
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.provider.dialog.DefaultDialogView
import com.valvozo.business.provider.dialog.DialogDefaultStyleProvider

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
        // Literal ids in this class must match the generated R values of the build.
        return 2131493088;
    }

    override fun createViewStub(view: View): ViewStub {
        // R.id.container
        return view.findViewById(2131296505);
    }

    override val view: DefaultDialogView get() {
        // This object is its own DefaultDialogView, so provider and view share one instance.
        return this;
    }

    override val styleRes: Int get() {
        return 2131296437;
    }

    override val enterAnimation: Int get() {
        return 2131886319;
    }

    override val exitAnimation: Int get() {
        return 2131886624;
    }

}
