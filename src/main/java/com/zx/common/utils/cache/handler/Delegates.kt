package com.zx.common.utils.cache.handler

import java.io.File

/**
 * Reads and stores how many handlers were made under a name.
 */
interface PersistCountDelegate {
    fun getCount(name: String): Int

    fun putCount(name: String, count: Int)
}

/**
 * Gets the items of a committed space.
 */
interface CommitFunctionDelegate<T> {
    suspend fun commit(obj: List<T>)
}

/**
 * Gets the file of a committed space, in place of [CommitFunctionDelegate].
 */
interface FileCommitFunctionDelegate {
    suspend fun commit(file: File)
}
