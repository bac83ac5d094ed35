package com.fenvevan.news.module.me.invite

import android.app.Application
import android.graphics.Bitmap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.component.BusinessViewModel
import com.x930073498.recycler.Bundle
import com.fenvevan.news.bean.InviteBean
import com.fenvevan.news.common.requestApi
import com.fenvevan.news.item.MeInviteItem

class InviteListViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {
    val inviteItems = MutableLiveData<List<Bundle<InviteBean>>>()
    /**
     * Only a successful load sets this. Calling refreshItems before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var list: List<InviteBean>
    private var poster: Bitmap? = null
    private var inviteUrl: String? = null
    var selectedIndex = 0
    private var posterObserver: Observer<Int>? = null
    fun loadInviteData() {
        requestApi {
            getInviteSettings()
        }.onSuccess { response ->
            if (response.isSuccess) {
                list = response.result
                refreshItems()
            }
        }.execute { }
    }

    /**
     * Rebuilds every item and marks only the entry at selectedIndex. With four entries and
     * selectedIndex 2, only the third is selected. All items share the current poster and link.
     */
    fun refreshItems() {
        val items = mutableListOf<Bundle<InviteBean>>()
        list.forEachIndexed { index, inviteBean ->
            inviteBean.selected = selectedIndex == index
            inviteBean.bitmap = poster
            inviteBean.shareLink = inviteUrl
            items.addAll(Bundle.create(MeInviteItem(list, index), inviteBean))
        }
        // postValue allows calls off the main thread, such as from the request callback.
        inviteItems.postValue(items)
    }

    fun bindPoster(bitmap: Bitmap?, shareLink: String?) {
        poster = bitmap
        inviteUrl = shareLink
        val observer = Observer<Int> {
            selectedIndex = it!!
            refreshItems()
        }
        LiveEventBus.get("qzz_event_invite_poster_invite", Int::class.javaObjectType).observeForever(observer)
        // Kept so unregisterPosterObserver can remove it later.
        posterObserver = observer
    }

    fun unregisterPosterObserver() {
        posterObserver?.let { LiveEventBus.get("qzz_event_invite_poster_invite", Int::class.javaObjectType).removeObserver(it) }
    }
}
