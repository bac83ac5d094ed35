package com.zx.common.dialog

import androidx.lifecycle.LifecycleOwner

class InternalEnvironmentBuilder : EnvironmentBuilder() {
    /**
     * Captured once, when the builder is constructed.
     */
    val createdAt = monotonicTimestamp()
    var componentBuilder: EmptyEnvironmentComponentBuilder? = null
    var lifecycleOwner: LifecycleOwner? = null
    var dialogFactory: DialogFactory? = null
    var propertyBuilder: EnvironmentPropertyBuilder = EmptyEnvironmentPropertyBuilder()
    override fun setDialogBuilder(dialogBuilder: suspend FactoryParams.() -> IDialog) {
        dialogFactory = DialogFactory.create(dialogBuilder)
    }

    override fun component(
        component: FragmentManagerEnvironmentComponent?,
        componentBuilder: FragmentManagerEnvironmentComponentBuilder.() -> Unit
    ) {
        val builder = getOrCreateComponentBuilder()
        if (component != null) {
            builder.copyFrom(component)
        }
        // Runs after copyFrom, so settings made in the block override values copied from
        // component.
        builder.componentBuilder()
    }

    override fun property(
        property: EnvironmentProperty?,
        propertyBuilder: EnvironmentPropertyBuilder.() -> Unit
    ) {
        // A null property keeps the current builder and only applies the block to it.
        if (property != null) {
            val builder = DelegateEnvironmentPropertyBuilder(property)
            // carry the changes made on the previous builder over to the new one
            (this.propertyBuilder as? DelegateEnvironmentPropertyBuilder)?.copyChangesTo(builder)
            this.propertyBuilder = builder
        }
        this.propertyBuilder.propertyBuilder()
    }

    override fun lifecycle(lifecycleOwner: LifecycleOwner): StoreEnvironmentBuilder {
        this.lifecycleOwner = lifecycleOwner
        return this
    }

    fun getOrCreateComponentBuilder(): EmptyEnvironmentComponentBuilder {
        var t = componentBuilder
        if (t == null) {
            t = EmptyEnvironmentComponentBuilder()
            componentBuilder = t
        }
        return t
    }

    /**
     * 构建并打开对话框
     * @return 对话框句柄
     */
    fun build(): DialogHandle {
        // If the lifecycle owner, component or factory is missing, nothing opens and the bare
        // DialogHandle is returned.
        val l = lifecycleOwner ?: return DialogHandle
        val c = componentBuilder ?: return DialogHandle
        val f = dialogFactory ?: return DialogHandle
        return DialogManager.getDialogStore(l)
            .open(buildEnvironment(propertyBuilder, c), f)
    }

    /**
     * 构建并打开对话框，使用指定的对话框存储
     * @param store 对话框存储实现
     * @return 对话框句柄
     */
    fun buildWith(store: IDialogStore): DialogHandle {
        // No lifecycle owner is needed, because the store is given directly.
        val c = componentBuilder ?: return DialogHandle
        val f = dialogFactory ?: return DialogHandle
        return store.open(buildEnvironment(propertyBuilder, c), f)
    }
}
