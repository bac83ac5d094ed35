package com.zx.common.dialog

/**
 * Each call accepts a ready object, a configure block, or neither.
 */
abstract class StoreEnvironmentBuilder : ContentBuilder() {
    /**
     * [FragmentManagerEnvironmentComponent]设置FragmentManager来自不同的组件。
     */
    abstract fun component(
        component: FragmentManagerEnvironmentComponent? = null,
        configure: (FragmentManagerEnvironmentComponentBuilder.() -> Unit) = {}
    )

    /**
     * [EnvironmentProperty]牵扯属性。
     */
    abstract fun property(
        property: EnvironmentProperty? = null,
        configure: EnvironmentPropertyBuilder.() -> Unit = {}
    )
}
