package com.zx.common.utils.cache.handler

/**
 * Role of a space: new items go to the WRITEABLE one, the READABLE one is committed; NONE fits both.
 */
enum class Style {
    WRITEABLE, READABLE, NONE
}
