package com.fenvevan.news.module.upgrade

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackground
import com.valvozo.business.provider.pay.PayResult
import com.valvozo.business.throwable.handle
import com.fenvevan.news.bean.UpgradeBean
import com.fenvevan.news.common.apiRetry
import com.fenvevan.news.common.requestApi
import com.zx.common.utils.liveDataStoreProperty

class UpgradeViewModel(
    application: Application,
    savedStateHandle: SavedStateHandle
) : BusinessViewModel(application, savedStateHandle) {
    //消息
    internal val showMsg by liveDataStoreProperty<String>()

    //升级信息
    internal val upgradeInfo by liveDataStoreProperty<UpgradeBean>()

    //升级结果
    internal val upgradeResult by liveDataStoreProperty<Boolean>()

    //付款结果
    var payResult = MutableLiveData<PayResult>()

    //付款
    fun pay(){
        launchOnBackground {
            showLoading()
            try {
                val result = apiRetry {
                    getPayOptions(goodsId = "3")
                }
                hideLoading()
                if(result.isSuccess()){
                    val payResult = result.result.pay()
                    // The pay result picks the page, before it is posted: success, or failed when unpaid.
                    Business.go(if (payResult?.isSuccess == true) "/qzz/fragment/pay/success" else "/qzz/fragment/pay/failed")
                    // The qualifier is needed because the local payResult shadows this property.
                    this@UpgradeViewModel.payResult.postValue(payResult)
                }else{
                    Business.go("/qzz/fragment/pay/failed")
                    showMsg.postValue(result.message)
                }

            }catch (throwable:Throwable){
                // Errors from the request or from pay() go to the shared handler, and no page is
                // opened.
                throwable.handle(this@UpgradeViewModel)
            }
            // This runs on every path, so loading is also cleared when the request throws before
            // the earlier hideLoading.
            hideLoading()
        }
    }

    fun applyUpgrade() {
        requestApi {
            applayUpgrade()
        }.onSuccess { response ->
            if (response.isSuccess()) {
              // Only success is posted here; a failure shows up as a message, never as false.
              upgradeResult.postValue(true)
            } else {
                showMsg.postValue(response.message)
            }
        }.execute { }
    }

    fun loadUpgradeInfo() {
        requestApi {
            getUpgradeCondition()
        }.onSuccess { response ->
            if (response.isSuccess()) {
                upgradeInfo.postValue(response.result)
            } else {
                showMsg.postValue(response.message)
            }
        }.execute { }
    }
}
