package com.zx.common.dialog

interface IDialogStore {
    fun open(environment: IEnvironment, factory: DialogFactory): DialogHandle

    fun cancel(channel: LayerChannel? = null, tag: String? = null)


    companion object {
        // No-op store: open returns the bare DialogHandle and cancel ignores its arguments.
        internal val empty by lazy {
            object : IDialogStore {
                override fun open(
                    environment: IEnvironment, factory: DialogFactory
                ): DialogHandle {
                    return DialogHandle
                }

                override fun cancel(channel: LayerChannel?, tag: String?) {

                }
            }
        }
    }
}
