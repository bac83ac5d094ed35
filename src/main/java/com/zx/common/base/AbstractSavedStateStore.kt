package com.zx.common.base

/**
 * 保留页面状态，用于页面重建后恢复参数
 */
abstract class AbstractSavedStateStore(private val storeId: String) : SavedStateStore, CacheStore {

	/**
	 * Every CacheStore operation delegates here. Subclasses cannot override id, so it always
	 * returns storeId.
	 */
	private val cacheStore = DefaultCacheStore()

	final override val id: String
		get() = storeId

	override fun put(key: String, value: Any?) {
		cacheStore.put(key, value)
	}

	override fun clear() {
		cacheStore.clear()
	}

	override fun <T : Any?> get(key: String): T? {
		return cacheStore.get(key)
	}

	override fun contains(key: String): Boolean {
		return cacheStore.contains(key)
	}

	override fun <T> restore(key: String): T? = cacheStore.get(key)

	override fun hasValue(key: String) = cacheStore.contains(key)

	override fun remove(key: String) {
		cacheStore.remove(key)
	}
}
