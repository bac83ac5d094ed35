package com.zx.common.router

/**
 * The basic [Mode] is [Mode.STANDARD] for the fragments position when routing to.
 */
interface FragmentLaunchMode {

  /**
   * Implementers that don't override this are positioned as STANDARD.
   */
  val mode: Mode get() = Mode.STANDARD

  enum class Mode {

    STANDARD,

    SINGLE_TOP,

    SINGLE_TASK;
  }
}
