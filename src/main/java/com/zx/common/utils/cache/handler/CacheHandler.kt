package com.zx.common.utils.cache.handler

import com.zx.common.utils.getCached
import com.zx.common.utils.newCacheStore
import com.zx.common.utils.putCached
import java.io.FileNotFoundException
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

class CacheHandler<T> private constructor(val name: String, dataClass: Class<T>) {
    companion object {
        /**
         * Filled by init, so getOrCreate reuses the first handler made for a name.
         */
        private val handlers = mutableMapOf<String, CacheHandler<*>>()

        private var persistCountDelegate = object : PersistCountDelegate {
            override fun getCount(name: String): Int = newCacheStore("cacheHandler").getCached(name) ?: 0
            override fun putCount(name: String, count: Int) {
                newCacheStore("cacheHandler").putCached(name, count)
            }
        }

        var limit = 50

        fun <T> getOrCreate(name: String, clazz: Class<T>): CacheHandler<T> {
            return (handlers[name] as? CacheHandler<T>) ?: CacheHandler<T>(name, clazz)
        }
    }

    init {
        handlers[name] = this
    }

    var fileCommitDelegate: FileCommitFunctionDelegate? = null
    private val lock = ReentrantLock()
    private val firstSpaceId = "5b6f90ac-6739-4b8c-8322-33aa87f1bce3"
    private val secondSpaceId = "4504a580-3aa9-4b01-bafa-93038e64372e"
    var commitDelegate = object : CommitFunctionDelegate<T> {
        override suspend fun commit(obj: List<T>) {

        }
    }
    /**
     * Copied once at construction; changing limit later affects only handlers created afterwards.
     */
    private val capacity = limit

    // Persisted creation count; its parity decides which space starts out writeable
    private val flag by lazy {
        val flag = persistCountDelegate.getCount(name)
        // Each first access bumps the stored count, so successive runs alternate which space
        // starts writeable.
        persistCountDelegate.putCount(name, flag + 1)
        flag % 2
    }
    private val spaces by lazy {
        arrayOf<SpaceScope<T>>(
            SpaceScope(firstSpaceId, this, if (flag == 0) Style.WRITEABLE else Style.READABLE, dataClass),
            SpaceScope(secondSpaceId, this, if (flag == 0) Style.READABLE else Style.WRITEABLE, dataClass)
        )
    }

    fun swapSpaces() {
        if (lock.tryLock()) {
            // Swap the styles of the two SpaceScopes
            val writeableSpace = findSpace(Style.WRITEABLE)
            val readableSpace = findSpace(Style.READABLE)
            // Swaps only when the writeable space is quiescent; a busy lock skips the swap.
            if (writeableSpace.isQuiescent) {
                writeableSpace.style = Style.READABLE
                readableSpace.style = Style.WRITEABLE
            }
            lock.unlock()
        }
    }

    fun flush() {
        // Returns without committing when another call holds the lock.
        if (lock.tryLock()) {
            val readableSpace = findSpace(Style.READABLE)
            readableSpace.commit()
            lock.unlock()
        }
    }

    @Throws(FileNotFoundException::class)
    suspend fun commit(space: SpaceScope<T>) {
        // Hand the space's file to the file delegate if set, else its items to the list delegate
        fileCommitDelegate?.commit(space.flushAndGetFile()) ?: commitDelegate.commit(space.readAll())
    }

    fun getCapacity() = capacity

    private fun findSpace(style: Style): SpaceScope<T> {
        // Throws if no space has this style; the two spaces always hold opposite styles.
        return spaces.first { it.style == style }
    }

    fun write(data: T) {
        // Waits at most 30 ms for the lock; on timeout the item is not written.
        if (lock.tryLock(30L, TimeUnit.MILLISECONDS)) {
            findSpace(Style.WRITEABLE).push(data)
            lock.unlock()
        }
    }
}
