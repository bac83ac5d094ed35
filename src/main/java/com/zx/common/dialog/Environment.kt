package com.zx.common.dialog

import androidx.lifecycle.LifecycleOwner
import java.util.Comparator

abstract class Environment : IEnvironment, Comparator<Environment>, Comparable<Environment> {

  abstract override val lifecycleOwner: LifecycleOwner

  /**
   * Delegates to compareTo so an instance can also act as a Comparator.
   */
  override fun compare(
    o1: Environment,
    o2: Environment
  ): Int = o1.compareTo(o2)

  /**
   * Equality and hashCode rest on id alone.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (javaClass != other?.javaClass) return false
    other as Environment
    if (id != other.id) return false
    return true
  }

  /**
   * Lower priority sorts first, and equal priorities fall back to creationOrder(). Id is not
   * consulted, so compareTo and equals use different keys.
   */
  override fun compareTo(
    other: Environment
  ): Int = priority.compareTo(other.priority).run {
    if (this == 0) timestamp.compareTo(other.timestamp)
    else this
  }

  override fun hashCode(): Int = id.hashCode()

  fun copy(
    builderAction: EnvironmentPropertyBuilder.() -> Unit
  ): Environment {
    val builder = DelegateEnvironmentPropertyBuilder(this)
    builderAction.invoke(builder)
    // The configured result is bound to this environment's lifecycleOwner.
    return buildEnvironment(builder, this).bindToLifecycle(lifecycleOwner)
  }

  companion object {
    fun create(delegate: IEnvironment, base: LifecycleOwner): Environment {
      return DelegateEnvironment(delegate, base)
    }
  }
}
