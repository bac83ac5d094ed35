package com.zx.common.dialog

/**
 * 委托EnvironmentProperty
 */
open class DelegateEnvironmentPropertyBuilder(
    private val property: EnvironmentProperty,
) : EnvironmentPropertyBuilder(), PropertyChangeListener {

    private var changed = false

    /**
     * Listenable代理，以便监听属性变化
     */
    private val tagProperty = delegateListenable(this, property.tag)

    private val displayTimeProperty =
        delegateListenable(this, property.displayTime)

    private val timeoutProperty =
        delegateListenable(this, property.timeout)

    private val priorityProperty =
        delegateListenable(this, property.priority)

    private val idProperty =
        delegateListenable(this, property.id)

    private val typeProperty =
        delegateListenable(this, property.type)

    override var tag by tagProperty

    override var displayTime by displayTimeProperty

    override var timeout by timeoutProperty

    override var priority by priorityProperty

    override var id by idProperty

    override var type by typeProperty

    override fun onChanged() {
        changed = true
    }

    /**
     * Returns at once if nothing was set. Otherwise it writes only fields that differ from the
     * original property, so target keeps its own values elsewhere. For example, if timeout was set
     * to 3000 and property.timeout is 0, only target.timeout is written. A field set back to its
     * original value marks changed but is not copied.
     */
    fun copyChangesTo(target: EnvironmentPropertyBuilder) {
        if (!changed) return
        if (tag != property.tag) {
            target.tag = tag
        }
        if (displayTime != property.displayTime) {
            target.displayTime = displayTime
        }
        if (timeout != property.timeout) {
            target.timeout = timeout
        }
        if (priority != property.priority) {
            target.priority = priority
        }
        if (id != property.id) {
            target.id = id
        }
        if (type != property.type) {
            target.type = type
        }
    }

    override fun toString(): String {
        return "DelegateEnvironmentPropertyBuilder(changed=$changed, tag='$tag', displayTime=$displayTime, timeout=$timeout, priority=$priority, id='$id', type=$type)"
    }
}
