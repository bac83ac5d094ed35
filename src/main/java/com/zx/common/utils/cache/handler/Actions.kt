package com.zx.common.utils.cache.handler

class PushAction<T>(val value: T) : Action(Style.WRITEABLE)

object CommitAction : Action(Style.READABLE)

/**
 * Writes the pending lines to the file; [swapped] tells it runs as the space turns readable.
 */
class PersistAction(val swapped: Boolean) : Action(Style.NONE)

object ClearAction : Action(Style.NONE)

object DestroyAction : Action(Style.NONE)
