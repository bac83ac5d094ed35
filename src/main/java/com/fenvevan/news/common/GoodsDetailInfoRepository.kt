package com.fenvevan.news.common

import androidx.collection.LruCache
import com.valvozo.business.Platform
import com.valvozo.business.isSupportedPlatform
import com.fenvevan.news.bean.GoodsDetailDataBean
import com.zx.common.utils.createWeakValueArrayMap
import com.zx.common.utils.MD5Utils
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.showToast

object GoodsDetailInfoRepository {
    // Goods detail caches, grouped by the current user
    private val cachesByApi = createWeakValueArrayMap<String, LruCache<String, GoodsDetailDataBean>>()

    suspend fun getGoodsDetailInfo(
            keyword: String,
            platform: Platform?,
            disableCache: Boolean,
            searchType: String,
    ): GoodsDetailDataBean? {
        return getGoodsDetailInfoResponse(keyword, platform, disableCache, searchType).run {
            // On failure the server message is shown as a toast and the caller gets null, not the
            // response.
            if (isSuccess) {
                result
            } else {
                showToast(message)
                null
            }
        }
    }

    suspend fun getGoodsDetailInfoResponse(
        keyword: String,
        platform: Platform? = Platform.TB,
        disableCache: Boolean = true,
        searchType: String = "0",
        uid: String = ApiInterface.sessionId,
        token: String? = null,
    ): BaseResponse<GoodsDetailDataBean> {
        val cacheId = MD5Utils.md5(
            keyword + if (platform.isSupportedPlatform()) {
                platform?.code
            } else {
                platform.toString()
            }
        )
        // A null platform is requested as TB.
        val p = platform?.code ?: Platform.TB.code
        // disableCache only skips the read. A successful fetch is still cached below.
        val cache = if (disableCache) null else readCache(cacheId)
        if (cache != null) {
            return BaseResponseKt.success(cache)
        }
        val result = ThreadUtil.runOnBackground {
            apiRetry {
                getGoodsDetail(keyword, p, searchType, uid, token)
            }
        }
        if (result.isSuccess) {
            writeCache(cacheId, result.result)
        }
        return result
    }

    private suspend fun readCache(cacheId: String): GoodsDetailDataBean? {
        // Looks up by the current user, not the uid argument.
        val lruCache = cachesByApi[ApiInterface.sessionId] ?: return null
        return lruCache[cacheId]
    }

    private suspend fun writeCache(cacheId: String, data: GoodsDetailDataBean) {
        val uid = ApiInterface.sessionId
        // Nothing is cached for an empty user id, so those lookups always refetch.
        if (uid.isEmpty()) {
            return
        }
        val lruCache = cachesByApi.getOrPut(uid) {
            // Holds 1024 entries, since sizeOf is not overridden.
            LruCache(1024)
        }
        lruCache.put(cacheId, data)
    }
}
