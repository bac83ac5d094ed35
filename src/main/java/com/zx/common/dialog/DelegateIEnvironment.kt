package com.zx.common.dialog

/**
 * Implements IEnvironment entirely by delegating to the given property and component.
 */
internal class DelegateIEnvironment(
    private val property: EnvironmentProperty,
    private val component: FragmentManagerEnvironmentComponent,
) : IEnvironment, FragmentManagerEnvironmentComponent by component, EnvironmentProperty by property
