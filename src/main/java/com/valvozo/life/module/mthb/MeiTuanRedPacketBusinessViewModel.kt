package com.valvozo.life.module.mthb

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackground
import com.valvozo.business.provider.pay.PayResult
import com.valvozo.business.provider.pay.PayStyle
import com.valvozo.business.throwable.handle
import com.valvozo.life.api.Api
import com.valvozo.life.bean.MeiTuanRedPacketPayInfoBean
import com.valvozo.life.bean.MeiTuanRedPacketPhoneResultBean

class MeiTuanRedPacketBusinessViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    /**
     * These flags make a call ignored while the same request is still running; each is cleared
     * when its coroutine ends.
     */
    private var requestingPhone = false
    private var paying = false
    val phoneResult = MutableLiveData<MeiTuanRedPacketPhoneResultBean>()
    var payInfo = MutableLiveData<MeiTuanRedPacketPayInfoBean>()
    var payResult = MutableLiveData<PayResult>()
    var phone = ""
    val payType = "2"
    private var orderNo = ""

    fun pay(){
        if (paying.not()) {
            paying = true
            launchOnBackground {
                showLoading()
                try {
                    // up to 3 attempts against the service
                    val response = Business.retryOnService(3, Business.getRetrofit().create(Api::class.java)) {
                        it.getPayInfo(orderNo, phone)
                    }
                    if (response.isSuccess()) {
                        hideLoading()
                        // Loading is hidden before the WeChat payment starts; its result is posted
                        // once pay returns.
                        val pay = Business.getWxPay(PayStyle.WxPayStyle).pay(response.result.toWxPayInfo())
                        payResult.postValue(pay)
                    } else {
                        toast(response.message)
                        hideLoading()
                    }
                } catch (throwable: Throwable) {
                    throwable.handle(this@MeiTuanRedPacketBusinessViewModel)
                }
                // Cleared after the catch too, so one failed payment never blocks later attempts.
                paying = false
            }
        }
    }

    /**
     * 检验手机号
     */
    fun requestPhoneNum(phone:String) {
        if (requestingPhone.not()) {
            requestingPhone = true
            launchOnBackground {
                showLoading()
                try {
                    // up to 3 attempts against the service
                    val response = Business.retryOnService(3, Business.getRetrofit().create(Api::class.java)) {
                        // The parameter phone shadows the property, so the first argument is the
                        // number passed in and the second is the stored phone property.
                        it.checkMTHBPhone(phone, this@MeiTuanRedPacketBusinessViewModel.phone)
                    }
                    if (response.isSuccess()) {
                        if(response.result.enable){
                            // orderNo takes the checked number only when the result is enabled;
                            // otherwise it keeps its earlier value, empty at first.
                            orderNo = phone
                        }
                        phoneResult.postValue(response.result)
                    } else {
                        toast(response.message)

                    }
                } catch (throwable: Throwable) {
                    throwable.handle(this@MeiTuanRedPacketBusinessViewModel)
                }
                // Placed after the catch, so loading is hidden and the guard cleared on success,
                // failure or exception alike.
                hideLoading()
                requestingPhone = false
            }
        }
    }
}
