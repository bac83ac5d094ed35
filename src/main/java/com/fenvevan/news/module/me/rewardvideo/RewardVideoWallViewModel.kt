package com.fenvevan.news.module.me.rewardvideo

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.fenvevan.news.bean.RewardVideoBean
import com.fenvevan.news.common.requestApi
import com.zx.common.utils.storeProperty

class RewardVideoWallViewModel(application: Application, savedStateHandle: SavedStateHandle) : BusinessViewModel(application, savedStateHandle) {
    internal val videos by storeProperty<List<RewardVideoBean>>()

    fun loadRewardVideoWall() {
        // Failure and error both post null instead of keeping the old list, so observers must read
        // null as a failed load. postValue lets callbacks run off the main thread.
        requestApi { getRewardVideoWall() }.onSuccess { response ->
            if (response.isSuccess) {
                videos.postValue(response.result)
            } else {
                videos.postValue(null)
            }
        }.onFailure {
            videos.postValue(null)
        }.execute {}
    }
}
