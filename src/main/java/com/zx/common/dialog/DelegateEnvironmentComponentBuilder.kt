package com.zx.common.dialog

/**
 * Starts from the component's values. This builder is the listener of all three delegates, so
 * setting any of them marks changed.
 */
class DelegateEnvironmentComponentBuilder(
    component: FragmentManagerEnvironmentComponent,
) : FragmentManagerEnvironmentComponentBuilder(), PropertyChangeListener {

    private var changed = false

    /**
     * Listenable代理，以便监听属性变化
     */
    private val lifecycleOwnerProperty =
        delegateListenable(this, component.lifecycleOwner)

    private val contextProperty =
        delegateListenable(this, component.context)

    private val fragmentManagerProperty =
        delegateListenable(this, component.fragmentManager)

    override var lifecycleOwner by lifecycleOwnerProperty

    override var context by contextProperty

    override var fragmentManager by fragmentManagerProperty

    /**
     * Set only here and never cleared in this class.
     */
    override fun onChanged() {
        changed = true
    }
}
