package com.zx.common.utils.cache.handler

import java.io.File

/**
 * Reads (a) and stores (b) how many handlers were made under a name.
 */
interface PersistCountDelegate {
    fun a(name: String): Int

    fun b(name: String, count: Int)
}

/**
 * Gets the items of a committed space.
 */
interface CommitFunctionDelegate<T> {
    suspend fun a(obj: List<T>)
}

/**
 * Gets the file of a committed space, in place of [CommitFunctionDelegate].
 */
interface FileCommitFunctionDelegate {
    suspend fun a(file: File)
}
