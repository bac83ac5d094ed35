package com.fenvevan.news.module.life.promote

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.component.BusinessViewModel
import com.x930073498.recycler.Bundle
import com.fenvevan.news.bean.PromotePosterBean
import com.fenvevan.news.common.requestApi
import com.fenvevan.news.item.LifePromoteItem
import com.zx.common.utils.storeProperty

/**
 * 我的推广/邀请好友
 */
class PromoteViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {

    internal val promoteDesc: MutableLiveData<String> by storeProperty()

    internal val promoteUrl: MutableLiveData<String> by storeProperty()

    internal val promoteQRCode: MutableLiveData<String> by storeProperty()

    internal val copyDesc: MutableLiveData<String> by storeProperty()

    private var posters: List<PromotePosterBean>? = null
    var selectedIndex = 0
    private var qrCodeBitmap: Bitmap? = null
    private var shareUrl: String? = null
    val posterItems = MutableLiveData<List<Bundle<PromotePosterBean>>>()

    /**
     * 海报与邀请链接 合并请求
     */
    fun loadPromoteData() {
        // Posters already loaded are reused without a request, only rebuilding the items so the
        // current selection and bitmap apply.
        if (!posters.isNullOrEmpty()) {
            buildPosterItems()
            return
        }
        requestApi { getPromoteSettings(shareUrl) }
            .onSuccess {
                if (isSuccess) {
                    result!!.apply {
                        posters = list!!
                        buildPosterItems()
                        // Only one of url and description is posted; description only when url is
                        // empty.
                        if (url.isNullOrEmpty()) promoteDesc.postValue(desc)
                        else promoteUrl.postValue(url)
                        copyDesc.postValue(copy)
                    }
                }
            }.execute { }
    }

    /**
     * This shareUrl parameter shadows the field, so this request never changes the stored shareUrl
     * used by loadPromoteData and the poster items.
     */
    fun loadPromoteQRCode(shareUrl: String?) {
        requestApi { getPromoteSettings(shareUrl) }
            .onSuccess {
                if (isSuccess) {
                    val data = result
                    // A missing or empty list leaves every LiveData unchanged.
                    if (!data?.list.isNullOrEmpty()) {
                        posters = data!!.list!!
                        if (!data.url.isNullOrEmpty()) promoteUrl.postValue(data.url)
                        promoteDesc.postValue(data.desc)
                        copyDesc.postValue(data.copy)
                        // The QR code comes from the first poster's elmImageUrl.
                        promoteQRCode.postValue(posters!![0]?.elmImg)
                    }
                }
            }.execute { }
    }

    /**
     * 海报可能有多张，根据传入下标是否与之匹配，来标记是否选中
     */
    fun buildPosterItems() {
        val temp = ArrayList<Bundle<PromotePosterBean>>()
        posters?.forEachIndexed { index, bean ->
            bean.checked = (selectedIndex == index)
            bean.bitmap = qrCodeBitmap
            temp += Bundle.create(LifePromoteItem(shareUrl, posters!!, index), bean)
        }
        // A new list is posted each time, so observers always receive a fresh instance.
        posterItems.postValue(temp)
    }

    fun setQrCodeBmp(bitmap: Bitmap?, shareUrl: String?) {
        this.qrCodeBitmap = bitmap
        this.shareUrl = shareUrl
        val key = "qzz_event_promote_poster_invite"
        val observer = Observer<Int> { index ->
            selectedIndex = index!!
            buildPosterItems()
        }
        LiveEventBus.get(key, Int::class.javaObjectType).observeForever(observer)
        localeObservers[key] = observer
    }
}
