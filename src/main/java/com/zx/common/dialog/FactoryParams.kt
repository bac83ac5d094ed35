package com.zx.common.dialog

import android.app.Dialog

class FactoryParams(val environment: Environment, val handle: DialogHandle) {
    /**
     * This member extension can only be called with FactoryParams as receiver, as inside a dialog
     * builder.
     */
    fun Dialog.wrap(): IDialog {
        return wrapSystemDialog(environment, handle)
    }

    fun dismiss() {
        handle.dismiss()
    }
}
