@file:JvmName("ExtensionsUtils")

package com.zx.common.utils

import androidx.collection.ArrayMap

fun <K, V> newArrayMap(): ArrayMap<K, V> = ArrayMap()
