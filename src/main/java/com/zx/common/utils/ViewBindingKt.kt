@file:JvmName("ViewBindingKt")

package com.zx.common.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.annotation.RestrictTo
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.jvm.internal.Ref

@RestrictTo(RestrictTo.Scope.LIBRARY)
fun <VB : ViewBinding> inflateBinding(viewBindingClass: Class<VB>): InflateViewBinding<VB> = try {
    // Generated bindings take (LayoutInflater, ViewGroup, boolean); Boolean::class.java is the
    // primitive boolean.
    FullInflateViewBinding<VB>(
        viewBindingClass.getMethod(
            "inflate",
            LayoutInflater::class.java,
            ViewGroup::class.java,
            Boolean::class.java
        )
    )
} catch (ignored: NoSuchMethodException) {
    // Layouts with a merge root only have the two-argument inflate. If that is also absent,
    // NoSuchMethodException propagates.
    MergeInflateViewBinding<VB>(
        viewBindingClass.getMethod(
            "inflate", LayoutInflater::class.java, ViewGroup::class.java
        )
    )
}

fun <T : Fragment, VB : ViewBinding> ViewBindingStore<T, VB>.requireFragmentView(): View = target.requireView()

fun <T : Fragment, VB : ViewBinding> ViewBindingStore<T, VB>.bindFragmentView(): VB =
    bindView(this.requireFragmentView())

/**
 * [inflate] if true, the binding is inflated and set as content view once, else it is bound to the existing content view
 */
fun <VB : ViewBinding> ComponentActivity.viewBinding(
    inflate: Boolean, clazz: Class<VB>, creator: ((ViewBindingStore<ComponentActivity, VB>) -> VB)?
): ReadOnlyProperty<ComponentActivity, VB> {
    // Shared by every binding this delegate creates, so setContentView runs at most once.
    val attached = Ref.BooleanRef()
    val lifecycle = object : ViewBindingLifecycle<ComponentActivity, VB> {
        override fun attach(
            target: ComponentActivity, handle: ViewBindingFactory.ViewBindingHandle<VB>
        ) = bindLifecycle(inflate, target, handle)
    }
    val delegateCreator: (ViewBindingStore<ComponentActivity, VB>) -> VB = { store ->
        val binding: ViewBinding = creator?.invoke(store) ?: if (inflate && attached.element) {
            // Once a root is the content view, later bindings bind to it, so they hold the views
            // on screen.
            store.bindView(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        } else if (inflate) {
            store.inflate(layoutInflater, null, false)
        } else {
            // Binds to the root of the activity's content view, so setContentView must already
            // have been called.
            store.bindView(findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        }
        setContentViewOnce(inflate, attached, this@viewBinding, binding)
        binding as VB
    }
    return createDelegate(
        this, clazz, ViewBindingFactory.createFactory(lifecycle, delegateCreator)
    )
}

/**
 * Inflated in onCreate and set as the content view.
 */
inline fun <reified VB : ViewBinding> ComponentActivity.viewBinding(): ReadOnlyProperty<ComponentActivity, VB> =
    viewBinding(true, VB::class.java, null)

/**
 * Bound to the fragment's view each time a view is created.
 */
inline fun <reified VB : ViewBinding> Fragment.viewBinding(): ReadOnlyProperty<Fragment, VB> = createDelegate(
    this, VB::class.java, ViewBindingFactory.createFactory(FragmentViewBindingLifecycle()) { it.bindFragmentView() }
)

fun <T, VB : ViewBinding> createDelegate(
    owner: T,
    clazz: Class<VB>,
    factory: ViewBindingFactory<T, VB>
): ReadOnlyProperty<T, VB> = ViewBindingDelegate(owner, clazz, factory)


private fun <VB : ViewBinding> bindLifecycle(
    inflate: Boolean, target: ComponentActivity, handle: ViewBindingFactory.ViewBindingHandle<VB>
) {
    if (inflate) {
        // Only a DESTROYED state is below INITIALIZED, so a destroyed activity gets no observer.
        if (!target.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) return
        // Inflated bindings are built in onCreate and dropped in onDestroy. Bound ones are created
        // on first access only.
        target.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onCreate(owner: LifecycleOwner) {
                handle.create()
            }

            override fun onDestroy(owner: LifecycleOwner) {
                handle.destroy()
            }
        })
    }
}

private fun <VB : ViewBinding> setContentViewOnce(
    inflate: Boolean, attached: Ref.BooleanRef, target: ComponentActivity, binding: VB
) {
    if (!inflate) return
    // Only the first binding's root becomes the content view.
    if (!attached.element) {
        attached.element = true
        target.setContentView(binding.root)
    }
}

/**
 * Bound to the view itself on first access.
 */
inline fun <reified VB : ViewBinding> View.viewBinding(): Lazy<VB> =
    lazy { ViewBindingCache.getBindViewBinding(VB::class.java).bind(this) }
