package com.zx.common.utils

/**
 * Running the action through delegation gives the lambda a named type.
 */
class PostAction(val action: () -> Unit) : () -> Unit by action
