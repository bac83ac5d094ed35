package com.valvozo.life.module.local

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.bean.IconBean
import com.valvozo.business.bean.OldBannerBean
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.hasItems
import com.valvozo.business.component.launchOnBackground
import com.valvozo.business.throwable.handle
import com.valvozo.life.api.Api
import com.zx.common.base.StoreViewModelProperty
import com.zx.common.utils.listStoreProperty
import kotlinx.coroutines.async

class LocalLifeIndexViewModel(
    application: Application, savedStateHandle: SavedStateHandle
) : BusinessViewModel(application, savedStateHandle) {

    private val iconDelegate: StoreViewModelProperty<MutableLiveData<List<IconBean>>> = listStoreProperty()

    val iconLiveData: MutableLiveData<List<IconBean>> by iconDelegate

    private val bannerDelegate: StoreViewModelProperty<MutableLiveData<List<OldBannerBean>>> = listStoreProperty()

    val bannerLiveData: MutableLiveData<List<OldBannerBean>> by bannerDelegate

    /**
     * Only icons decide the saved state, so a screen holding banners but no icons still counts as
     * having nothing to save.
     */
    override fun resolveSaveState(nothingLoaded: Boolean) = iconLiveData.hasItems()

    fun refresh() {
        launchOnBackground {
            showLoading()
            // Icons and banners load in parallel; failures are reported and loading is always hidden
            runCatching {
                val iconDeferred = async {
                    val api = Business.getRetrofit().create(Api::class.java)
                    val response = Business.retryOnService(3, api) {
                        it.getIconSetting("localLifeIcon")
                    }
                    if (response.isSuccess()) {
                        // postValue is used because this runs on a background coroutine, not the
                        // main thread.
                        iconLiveData.postValue(response.result)
                    } else {
                        // A non-success response only shows a toast and is not thrown, so the live
                        // data keeps its previous value.
                        toast(response.message)
                    }
                }
                val bannerDeferred = async {
                    val api = Business.getRetrofit().create(Api::class.java)
                    val response = Business.retryOnService(3, api) {
                        it.getBannerSettings(type = "localLifeBanner")
                    }
                    if (response.isSuccess()) {
                        bannerLiveData.postValue(response.result)
                    } else {
                        toast(response.message)
                    }
                }
                // Awaiting rethrows a child's exception, letting onFailure handle it.
                iconDeferred.await()
                bannerDeferred.await()
            }.onFailure { it.handle() }
            hideLoading()
        }
    }
}
