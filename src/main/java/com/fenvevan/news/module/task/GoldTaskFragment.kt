package com.fenvevan.news.module.task

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessActionFragment
import com.fenvevan.news.common.ApiInterface

@Route(path = "/task/gold", name = "过渡页，跳转到金豆任务H5页面")
class GoldTaskFragment : BusinessActionFragment<Unit>(){
    override suspend fun execute() {
        ApiInterface.appSettings?.task?.url?.let {
            Business.go(it)
        }
        // finish runs even when settings or the task url is null, in which case nothing is
        // navigated.
        finish()
    }

}
