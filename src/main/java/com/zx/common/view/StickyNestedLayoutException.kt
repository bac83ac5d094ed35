package com.zx.common.view

/**
 * Unchecked, so callers need not declare or catch it.
 */
class StickyNestedLayoutException(error: String) : RuntimeException(error)
