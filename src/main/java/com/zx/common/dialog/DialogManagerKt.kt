package com.zx.common.dialog

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadWriteProperty

@PublishedApi
internal val mainHandler by lazy { Handler(Looper.getMainLooper()) }

@Volatile
private var lastTimestamp = System.currentTimeMillis()

/**
 * Strictly increasing timestamp, unique per call.
 */
private val time @Synchronized get() = System.currentTimeMillis().run {
    // If the clock has not moved past the last value, the result is bumped by one instead. For
    // example, last 1000 and clock 1000 give 1001, and a second call at 1000 gives 1002.
    if(this <= lastTimestamp) (lastTimestamp+1).also { lastTimestamp = it } else this.also { lastTimestamp = it }
}

fun PriorityEnvironmentComponent.withProperty(property: EnvironmentProperty = EnvironmentProperty.empty(), change: EnvironmentPropertyBuilder.() -> Unit = {}): IEnvironment {
    val builder = DelegateEnvironmentPropertyBuilder(property)
    // Only a Default property takes the component's priority; an explicit property keeps its own.
    // The change block runs afterwards, so it can still override it.
    if (property is EnvironmentProperty.Default) {
        builder.priority = priority
    }
    builder.change()
    return DelegateIEnvironment(builder, this)
}

fun Dialog.asIDialog(environment: Environment, handle: DialogHandle): IDialog = SystemDialog(this, environment, handle)

fun IEnvironment.toEnvironment(base: LifecycleOwner): Environment = Environment.create(this, base)

fun StoreEnvironmentBuilder.fragment(fragment: Fragment, componentBuilder: FragmentManagerEnvironmentComponentBuilder.() -> Unit = {}) {
    component(FragmentManagerEnvironmentComponent.of(fragment), componentBuilder)
    property {
        // Priority follows fragment nesting depth, so nested fragments get distinct values from
        // their parents.
        priority = fragment.depth
    }
}

fun StoreEnvironmentBuilder.activity(activity: FragmentActivity, componentBuilder: FragmentManagerEnvironmentComponentBuilder.() -> Unit = {}) {
    component(FragmentManagerEnvironmentComponent.of(activity), componentBuilder)
    property {
        priority = activity.baseDepth
    }
}

fun StoreEnvironmentBuilder.dialog(dialogBuilder: suspend (FactoryParams) -> Dialog) = setDialogBuilder {
    dialogBuilder(it).asIDialog(it.environment, it.handle)
}

internal fun StoreEnvironmentBuilder.applyEnvironment(environment: IEnvironment) {
    component(environment)
    property(environment)
}

/**
 * Depth is the activity's base depth plus one per fragment level, counting this one. A top-level
 * fragment gets 1 and its child gets 2. requireActivity throws if the fragment is detached.
 */
private val Fragment.depth get() = run {
    var currentFragment: Fragment? = this
    var depth = requireActivity().baseDepth

    while (currentFragment != null) {
        depth++
        currentFragment = currentFragment.parentFragment
    }
    return@run depth
}

private fun <R : PropertyChangeListener, T> R.listenable(initial: T): ReadWriteProperty<R, T> = listenable(initial, this)

private fun <T, R> T.listenable(initial: R, listener: PropertyChangeListener): ReadWriteProperty<T, R> = ListenableReadWriteProperty(initial, listener)

fun DialogManager.store(fragment: Fragment): IDialogStore = store(fragment.requireActivity())

fun EnvironmentPropertyBuilder.layerChannel(value: LayerChannel) {
    type(value.layerType)
}

fun DialogManager.show(environment: Environment, factory: suspend (FactoryParams) -> IDialog): DialogHandle = show {
    applyEnvironment(environment)
    setDialogBuilder { factory(it) }
    lifecycleOwner(environment.lifecycleOwner)
}

fun DialogManager.show(environmentBuilder: EnvironmentBuilder.() -> Unit): DialogHandle {
    val builder = InternalEnvironmentBuilder()
    builder.environmentBuilder()
    return builder.build()
}

fun IDialogStore.show(environmentBuilder: StoreEnvironmentBuilder.() -> Unit): DialogHandle {
    val builder = InternalEnvironmentBuilder()
    builder.environmentBuilder()
    return builder.build(this)
}

fun EnvironmentProperty.withComponent(component: FragmentManagerEnvironmentComponent, change: FragmentManagerEnvironmentComponentBuilder.() -> Unit = {}): IEnvironment {
    // A property that carries its own component takes precedence over the given component.
    if (this is EnvironmentPropertyWithComponent) {
        return withComponentOrSelf(component, change)
    }
    if (component is PriorityEnvironmentComponent) {
        // The smart cast selects the PriorityEnvironmentComponent overload. Without the check,
        // this call would resolve back to this function and recurse.
        return withComponent(component, change)
    }
    val builder = DelegateEnvironmentComponentBuilder(component)
    builder.change()
    return DelegateIEnvironment(this, builder)
}

fun EnvironmentProperty.withComponent(component: PriorityEnvironmentComponent, change: FragmentManagerEnvironmentComponentBuilder.() -> Unit): IEnvironment {
    var property: EnvironmentProperty = this
    if (property is EnvironmentProperty.Default) {
        val propertyBuilder = DelegateEnvironmentPropertyBuilder(property)
        propertyBuilder.priority = component.priority
        property = propertyBuilder
    }
    val builder = DelegateEnvironmentComponentBuilder(component)
    builder.change()
    return DelegateIEnvironment(property, builder)
}

/**
 * Uses [component] when given, otherwise this property as its own component.
 */
fun EnvironmentPropertyWithComponent.withComponentOrSelf(component: FragmentManagerEnvironmentComponent? = null, change: FragmentManagerEnvironmentComponentBuilder.() -> Unit = {}): IEnvironment {
    // A null component falls back to this property acting as its own component.
    val builder = DelegateEnvironmentComponentBuilder(component ?: this)
    builder.change()
    return DelegateIEnvironment(this, builder)
}

private val FragmentActivity.baseDepth get() = 0
