package com.zx.common.dialog

interface DialogFactory {

    suspend fun createDialog(environment: Environment, handle: DialogHandle): IDialog?

    companion object {

        // Every createDialog call runs the builder against new FactoryParams holding that call's
        // environment and handle.
        fun create(builder: suspend FactoryParams.() -> IDialog?): DialogFactory {
            return object : DialogFactory {
                override suspend fun createDialog(environment: Environment, handle: DialogHandle): IDialog? {
                    return FactoryParams(environment, handle).builder()
                }
            }
        }

    }
}
