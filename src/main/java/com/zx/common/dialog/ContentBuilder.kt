/*
 * Abstract builder whose subclasses accept a suspending factory that creates an IDialog with
 * FactoryParams as receiver.
 */
package com.zx.common.dialog

abstract class ContentBuilder {
    abstract fun setDialogBuilder(dialogBuilder: suspend FactoryParams.() -> IDialog)
}
