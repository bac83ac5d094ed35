package com.zx.common.dialog

import androidx.lifecycle.LifecycleOwner

object DialogManager {

    /**
     * Stores are looked up per lifecycle owner; forOwner decides whether an instance is reused.
     */
    fun getDialogStore(lifecycleOwner: LifecycleOwner): IDialogStore = DialogStore.get(lifecycleOwner)

}
