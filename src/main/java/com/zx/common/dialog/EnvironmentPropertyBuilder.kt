/*
 * Mutable EnvironmentProperty whose subclasses store the properties; the one-argument methods set
 * tag, timeout, priority and type one at a time.
 */
package com.zx.common.dialog

abstract class EnvironmentPropertyBuilder : EnvironmentProperty {
    abstract override var tag: String
    abstract override var displayTime: Long
    abstract override var timeout: Long
    abstract override var priority: Int
    abstract override var id: String
    abstract override var type: Int

    /**
     * Taken once, when the builder is constructed, not at each read.
     */
    override val timestamp: Long = monotonicTimestamp()
    /**
     * Computed on each read and always -1, whatever timeout is set.
     */
    override val deadline: Long get() = -1

    fun tag(value: String) {
        tag = value
    }

    fun timeout(value: Long) {
        timeout = value
    }

    fun priority(value: Int) {
        priority = value
    }

    fun type(value: Int) {
        type = value
    }
}
