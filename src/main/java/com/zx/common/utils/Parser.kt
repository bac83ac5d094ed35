package com.zx.common.utils

import java.lang.reflect.Type

object Parser {
    var stringifier: (Any?) -> String = { it.toString() }
    /**
     * Until replaced, every parse returns null.
     */
    var objectParser: (String?, Type) -> Any? = { _, _ -> null }

    fun <T> parse(value: String?, clazz: Class<T>): T? {
        @Suppress("UNCHECKED_CAST")
        return objectParser(value, clazz) as? T
    }

    fun toStringSafe(value: Any?): String {
        // Falls back to toString() if stringifier throws; null gives "null".
        return runCatching { stringifier(value) }.getOrElse { value.toString() }
    }
}
