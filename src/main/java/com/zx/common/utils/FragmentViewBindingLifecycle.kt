package com.zx.common.utils

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding

class FragmentViewBindingLifecycle<T : Fragment, VB : ViewBinding> :
    ViewBindingLifecycle<T, VB> {

    override fun attach(target: T, handle: ViewBindingFactory.ViewBindingHandle<VB>) {
        // The state is below INITIALIZED only when DESTROYED, so a destroyed fragment is left
        // without observers.
        if(target.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED) == false) {
            return
        }
        target.lifecycle.addObserver(object:DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                // Observed with the fragment as owner, so each new view gets its own
                // create/destroy pair and the handle follows every view, not the fragment.
                target.viewLifecycleOwnerLiveData.observe(owner) { viewOwner ->
                    viewOwner.lifecycle.addObserver(object:DefaultLifecycleObserver {
                        override fun onCreate(owner: LifecycleOwner) {
                            handle.create()
                        }
                        override fun onDestroy(owner: LifecycleOwner) {
                            handle.destroy()
                        }
                    })
                }
            }
        })
    }
}
