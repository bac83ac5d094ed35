package com.fenvevan.news.module.me.service

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.fenvevan.news.common.requestApi
import com.zx.common.utils.storeProperty

class WxServiceViewModel(application: Application, savedStateHandle: SavedStateHandle) : BusinessViewModel(application, savedStateHandle) {
    internal val qrString: MutableLiveData<String> by storeProperty()
    internal val wxString: MutableLiveData<String> by storeProperty()

    // Loads the customer service QR code and WeChat id from the dictionary and posts both once the request ends
    fun customerQRcode() {
        // Start empty so onComplete still posts an empty string after a failed request or when no
        // item matches.
        var qrString = ""
        var wxString = ""
        requestApi {
            getDictionary("CustomerQRcode")
        }.onSuccess { res ->
            if (res.isSuccess()) {
                res.result?.forEach {
                    when {
                        // Only the first matching branch runs, so a name containing both labels
                        // sets the QR string alone; later matches overwrite earlier ones.
                        it.enumItemName?.contains("二维码") == true -> qrString = it.enumItemValue
                        it.enumItemName?.contains("微信号") == true -> wxString = it.enumItemValue
                    }
                }
            }
        }.onComplete {
            this@WxServiceViewModel.qrString.postValue(qrString)
            this@WxServiceViewModel.wxString.postValue(wxString)
        }.execute { }
    }
}
