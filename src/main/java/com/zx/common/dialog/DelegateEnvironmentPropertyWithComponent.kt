package com.zx.common.dialog

/**
 * 委托EnvironmentPropertyWithComponent
 */
class DelegateEnvironmentPropertyWithComponent(
    private val component: FragmentManagerEnvironmentComponent,
    private val property: EnvironmentProperty,
) : EnvironmentPropertyWithComponent,
    EnvironmentProperty by property,
    FragmentManagerEnvironmentComponent by component
