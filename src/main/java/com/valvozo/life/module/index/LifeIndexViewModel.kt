package com.valvozo.life.module.index

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessViewModel
import com.valvozo.business.component.launchOnBackground
import com.valvozo.business.net.BaseResponse
import com.valvozo.business.throwable.handle
import com.valvozo.life.api.Api
import com.valvozo.life.bean.LifeBizActionBean
import com.valvozo.life.bean.LifeBizTypeNameBean
import com.valvozo.life.bean.LifePageConfigInfoBean
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.liveDataStoreProperty
import com.zx.common.utils.storeProperty
import kotlinx.coroutines.async

class LifeIndexViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {
    val pageConfigLiveData: MutableLiveData<LifePageConfigInfoBean> by liveDataStoreProperty<LifePageConfigInfoBean>()
    val typesLiveData: MutableLiveData<LifeBizSelectedTypeNameBeanList> by liveDataStoreProperty<LifeBizSelectedTypeNameBeanList>()
    val actionsLiveData: MutableLiveData<LifeBizActionBeanList> by liveDataStoreProperty<LifeBizActionBeanList>()
    val map by storeProperty(HashMap<LifeBizTypeNameBean, List<LifeBizActionBean>>())
    var currentType by storeProperty<LifeBizTypeNameBean?>(null)

    //加载页面
    private suspend fun loadDynamicPage() {
        val r = Business.retryOnService(3,
            Business.getRetrofit().create(Api::class.java)) {
            it.getLifePage()
        }
        if (r.isSuccess) {
            pageConfigLiveData.postValue(r.result)
            return
        }
        toast(r.message)
    }

    private suspend fun loadSelectedBiz() {
        // With no previous selection, the first type is loaded.
        if (currentType == null) {
            loadLifeBizInternal(0)
            return
        }
        val saved = typesLiveData.value
        if (saved == null) {
            loadLifeBizInternal(0)
            return
        }
        // A saved selection that is no longer in the list falls back to the first type.
        val index = saved.types.indexOfFirst { it == currentType }
        loadLifeBizInternal(if (index >= 0) index else 0)
    }

    fun loadLifeBiz(index: Int) {
        launchOnBackground {
            showLoading()
            loadLifeBizInternal(index)
            hideLoading()
        }
    }

    //初始化数据
    private suspend fun loadLifeBizInternal(index: Int) {
        // A negative index is ignored and leaves types and actions unchanged.
        if (index < 0) return
        //类别
        runCatching {
            val saved = typesLiveData.value
            if (saved == null || saved.types.isEmpty()) {
                val r = getLifeBizType()
                if (r.isSuccess) {
                    val list = r.result
                    if (list.isEmpty()) return@runCatching
                    // Clamped to the last type, as in the cached path.
                    val newIndex = minOf(list.size - 1, index)
                    currentType = list[newIndex]
                    typesLiveData.postValue(LifeBizSelectedTypeNameBeanList(r.result, newIndex))
                    return@runCatching
                }
                toast(r.message)
                return@runCatching
            }
            val typeList = saved.types
            // Clamps to the last type: index 5 with 3 types selects index 2.
            val newIndex = minOf(index, typeList.size - 1)
            currentType = typeList[newIndex]
            typesLiveData.postValue(saved.copy(selectedIndex = newIndex))
            // Cached types are posted at once. A fresh list is then fetched off this coroutine and
            // reposted only when it differs from the cached one.
            ThreadUtil.launchOnIo {
                val r = getLifeBizType()
                if (r.isSuccess) {
                    val list = r.result
                    if (typeList == list) return@launchOnIo
                    val freshIndex = minOf(index, list.size - 1)
                    typesLiveData.postValue(saved.copy(list, freshIndex))
                    val freshType = list.getOrNull(freshIndex) ?: return@launchOnIo
                    currentType = freshType
                    actionsLiveData.postValue(LifeBizActionBeanList(freshType.name, loadActions(freshType)))
                    return@launchOnIo
                }
            }.start()
        }
        //生活号样式
        runCatching {
            val key = currentType ?: return@runCatching
            val biz = map[key]
            if (biz == null || biz.isEmpty()) {
                actionsLiveData.postValue(LifeBizActionBeanList(key.name, loadActions(key)))
                return@runCatching
            }
            actionsLiveData.postValue(LifeBizActionBeanList(key.name, biz))
            // Cached actions are shown first. The background reload only updates map, so newer
            // actions show up the next time this type loads.
            ThreadUtil.launchOnIo {
                loadActions(key)
            }
        }
    }

    fun refresh() {
        launchOnBackground {
            showLoading()
            runCatching {
                // Both loads run concurrently, and refresh waits for both before hiding the
                // loading indicator.
                val d = async {
                    loadDynamicPage()
                }
                val s = async {
                    loadSelectedBiz()
                }
                d.await()
                s.await()
            }.onFailure {
                it.handle(this@LifeIndexViewModel)
            }
            hideLoading()
        }
    }

    /**
     * Returns true only when page config, types and actions are all present and non-empty.
     */
    override fun resolveSaveState(saveState: Boolean): Boolean {
        val pageConfig = pageConfigLiveData.value
        if (pageConfig == null || pageConfig.source.isEmpty()) return false
        val saveTypes = typesLiveData.value
        if (saveTypes == null || saveTypes.types.isEmpty()) return false
        val saveActions = actionsLiveData.value
        if (saveActions == null || saveActions.actions.isEmpty()) return false
        return true
    }

    companion object {
        private suspend fun LifeIndexViewModel.loadActions(key: LifeBizTypeNameBean): List<LifeBizActionBean> {
            val r = getLifeAction(key)
            if (r.isSuccess) {
                val biz = r.result
                // Only successful results go into map. A failure returns an empty list, which
                // loadLifeBizInternal treats as uncached, so the next load fetches again.
                map[key] = biz
                return biz
            }
            return listOf()
        }

        private suspend fun getLifeAction(key: LifeBizTypeNameBean): BaseResponse<List<LifeBizActionBean>> =
            Business.retryOnService(3,
                Business.getRetrofit().create(Api::class.java)) {
                it.getIndexLifeBizAction(key.type)
            }

        private suspend fun getLifeBizType(): BaseResponse<List<LifeBizTypeNameBean>> =
            Business.retryOnService(3,
                Business.getRetrofit().create(Api::class.java)) {
                it.getIndexLifeBizType()
            }
    }
}
