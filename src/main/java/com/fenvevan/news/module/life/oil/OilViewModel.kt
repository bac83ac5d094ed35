package com.fenvevan.news.module.life.oil

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackground
import com.valvozo.business.throwable.handle
import com.fenvevan.news.bean.TuanYouDto
import com.fenvevan.news.common.apiRetry

class OilViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    /***团优数据信息*/
    val tuanYouData = MutableLiveData<TuanYouDto>()

    /**油卡url*/
    @JvmField
    var url = "https://test-open.czb365.com/redirection/todo/?platformType=YOUR_PLATFORM_TYPE&platformCode=12300000000"

    fun loadUrl() {
        launchOnBackground {
            showLoading()
            try {
                val baseResp = apiRetry { getTuanYouUrl() }
                if (baseResp.isSuccess()) {
                    // postValue, because this block may run off the main thread.
                    tuanYouData.postValue(baseResp.result)
                } else {
                    // On failure, tuanYouData keeps its previous value.
                    toast(baseResp.message)
                }
            } catch (th: Throwable) {
                th.handle(this@OilViewModel)
            }
            // Reached after success, a failed response or a handled exception, so the loading
            // indicator is dismissed on each of those paths.
            hideLoading()
        }
    }
}
