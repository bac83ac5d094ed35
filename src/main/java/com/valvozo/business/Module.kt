package com.valvozo.business

import java.io.Serializable

/**
 * modules contain multi labels
 */
sealed class Module : Serializable {
  /**
   * name of module
   */
  abstract fun getName(): String

  /**
   * labels which bind with module
   */
  val labels = ArrayList<String>()


  override fun toString(): String {
    // Uses getName, so Module.Life prints as "Module[life]".
    return "Module[${getName()}]"
  }

  companion object {
    /**
     * One shared mutable list for the whole process.
     */
    val registry = ArrayList<Module>()
  }

  /**
   * Each module is a singleton, so its labels list is shared by every caller.
   */
  object Life : Module() {
    override fun getName(): String = "life"
  }

  object Shopping : Module() {
    override fun getName(): String = "shopping"
  }

  object Default : Module() {
    override fun getName(): String = "default"
  }

}
