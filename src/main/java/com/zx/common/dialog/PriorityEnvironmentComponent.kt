/*
 * Adds an Int priority to a FragmentManagerEnvironmentComponent.
 */
package com.zx.common.dialog

interface PriorityEnvironmentComponent : FragmentManagerEnvironmentComponent {
    val priority: Int
}
