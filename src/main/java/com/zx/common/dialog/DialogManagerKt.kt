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
@Synchronized internal fun monotonicTimestamp() = System.currentTimeMillis().run {
    // If the clock has not moved past the last value, the result is bumped by one instead. For
    // example, last 1000 and clock 1000 give 1001, and a second call at 1000 gives 1002.
    if(this <= lastTimestamp) (lastTimestamp+1).also { lastTimestamp = it } else this.also { lastTimestamp = it }
}

fun PriorityEnvironmentComponent.withProperty(property: EnvironmentProperty = EnvironmentProperty.createEmpty(), change: EnvironmentPropertyBuilder.() -> Unit = {}): IEnvironment {
    val builder = DelegateEnvironmentPropertyBuilder(property)
    // Only a Default property takes the component's priority; an explicit property keeps its own.
    // The change block runs afterwards, so it can still override it.
    if (property is EnvironmentProperty.Default) {
        builder.priority = priority
    }
    builder.change()
    return DelegateIEnvironment(builder, this)
}

fun Dialog.wrapSystemDialog(environment: Environment, handle: DialogHandle): IDialog = SystemDialog(this, environment, handle)

fun IEnvironment.bindToLifecycle(base: LifecycleOwner): Environment = Environment.create(this, base)

internal fun buildEnvironment(property: EnvironmentProperty, component: FragmentManagerEnvironmentComponent): IEnvironment = DelegateIEnvironment(property, component)

fun StoreEnvironmentBuilder.fragment(fragment: Fragment, componentBuilder: FragmentManagerEnvironmentComponentBuilder.() -> Unit = {}) {
    component(FragmentManagerEnvironmentComponent.from(fragment), componentBuilder)
    property {
        // Priority follows fragment nesting depth, so nested fragments get distinct values from
        // their parents.
        priority = fragment.fragmentDepth
    }
}

fun StoreEnvironmentBuilder.activity(activity: FragmentActivity, componentBuilder: FragmentManagerEnvironmentComponentBuilder.() -> Unit = {}) {
    component(FragmentManagerEnvironmentComponent.from(activity), componentBuilder)
    property {
        priority = activity.activityDepth
    }
}

fun StoreEnvironmentBuilder.addDialogBuilder(dialogBuilder: suspend (FactoryParams) -> Dialog) = setDialogBuilder {
    dialogBuilder(this).wrapSystemDialog(environment, handle)
}

internal fun StoreEnvironmentBuilder.applyEnvironment(environment: IEnvironment) {
    component(environment)
    property(environment)
}

/**
 * Depth is the activity's base depth plus one per fragment level, counting this one. A top-level
 * fragment gets 1 and its child gets 2. requireActivity throws if the fragment is detached.
 */
internal val Fragment.fragmentDepth get() = run {
    var currentFragment: Fragment? = this
    var depth = requireActivity().activityDepth

    while (currentFragment != null) {
        depth++
        currentFragment = currentFragment.parentFragment
    }
    return@run depth
}

internal fun <R : PropertyChangeListener, T> R.delegateListenable(initial: T): ReadWriteProperty<R, T> = delegateListenable(this, initial)

internal fun <T, R> T.delegateListenable(listener: PropertyChangeListener, initial: R): ReadWriteProperty<T, R> = ListenableReadWriteProperty(initial, listener)

fun DialogManager.store(fragment: Fragment): IDialogStore = getDialogStore(fragment.requireActivity())

fun EnvironmentPropertyBuilder.layerChannel(value: LayerChannel) {
    type(value.type)
}

fun DialogManager.show(environment: Environment, factory: suspend (FactoryParams) -> IDialog): DialogHandle = show {
    applyEnvironment(environment)
    setDialogBuilder { factory(this) }
    lifecycle(environment.lifecycleOwner)
}

fun DialogManager.show(environmentBuilder: EnvironmentBuilder.() -> Unit): DialogHandle {
    val builder = InternalEnvironmentBuilder()
    builder.environmentBuilder()
    return builder.build()
}

fun IDialogStore.show(environmentBuilder: StoreEnvironmentBuilder.() -> Unit): DialogHandle {
    val builder = InternalEnvironmentBuilder()
    builder.environmentBuilder()
    return builder.buildWith(this)
}

fun EnvironmentProperty.withComponent(component: FragmentManagerEnvironmentComponent, change: FragmentManagerEnvironmentComponentBuilder.() -> Unit = {}): IEnvironment {
    // A property that carries its own component takes precedence over the given component.
    if (this is EnvironmentPropertyWithComponent) {
        return withComponentOrSelf(null, change)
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

internal val FragmentActivity.activityDepth get() = 0
