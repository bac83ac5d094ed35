package com.zx.common.utils.cache.handler

/**
 * Every subtype carries a Style fixed at construction.
 */
sealed class Action(val style: Style)
