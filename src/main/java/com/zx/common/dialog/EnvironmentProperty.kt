package com.zx.common.dialog

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.util.UUID

interface EnvironmentProperty : ID, LayerChannel {
    val timestamp: Long
    val tag: String
    val displayTime: Long
    val timeout: Long
    val deadline: Long
    val priority: Int

    /**
     * Here timestamp, id and tag are getters, so every read gives a new value. Delay and deadline
     * are fixed at -1 and priority is 0.
     */
    open class Empty : EnvironmentProperty {
        override val type: Int
            get() = LayerChannel.Default.type

        override val timestamp: Long
            get() = monotonicTimestamp()

        /**
         * Each read yields a new random UUID, so two reads differ. Read it once if a stable id is
         * needed.
         */
        override val id: String
            get() = UUID.randomUUID().toString()

        override val tag: String
            get() = UUID.randomUUID().toString()

        override val displayTime: Long = -1

        override val timeout: Long = -1

        override val deadline: Long = -1

        override val priority: Int
            get() = 0

    }

    class Default : Empty()

    companion object {
        fun createEmpty(): EnvironmentProperty = Default()

        fun create(fragment: Fragment, change: (EnvironmentPropertyBuilder).() -> Unit = {}): EnvironmentPropertyWithComponent {
            val property = build(
                object : Empty() {
                    // Depth is read on each access, not when the property is created.
                    override val priority: Int
                        get() = fragment.fragmentDepth
                }, change
            )
            val component = FragmentManagerEnvironmentComponent.from(fragment)
            return DelegateEnvironmentPropertyWithComponent(component, property)
        }

        fun create(
            activity: FragmentActivity,
            change: (EnvironmentPropertyBuilder).() -> Unit = {}
        ): EnvironmentPropertyWithComponent {
            val property = build(
                object : Empty() {
                    override val priority: Int
                        get() = activity.activityDepth
                }, change
            )
            val component = FragmentManagerEnvironmentComponent.from(activity)
            return DelegateEnvironmentPropertyWithComponent(component, property)
        }

        fun build(
            property: EnvironmentProperty,
            change: (EnvironmentPropertyBuilder).() -> Unit
        ): EnvironmentProperty {
            // The builder itself is returned, wrapping property after change has been applied.
            return DelegateEnvironmentPropertyBuilder(property).also(change)
        }
    }
}
