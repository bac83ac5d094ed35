/*
 * Builder that delegates to the property set from EnvironmentProperty.createEmpty and adds no
 * members of its own.
 */
package com.zx.common.dialog

class EmptyEnvironmentPropertyBuilder : DelegateEnvironmentPropertyBuilder(EnvironmentProperty.createEmpty())
