package com.zx.common.router

import com.zx.common.base.BaseFragment

internal fun getRouterFragment(): BaseFragment =
  Router.emptyFragmentFactory()

internal fun createIgnoreFragment(): BaseFragment =
  IgnoreFragment()

internal fun BaseFragment.isIgnoreFragment(): Boolean {
  return this is IgnoreFragment
}

internal fun BaseFragment.notIgnoreFragment() = !isIgnoreFragment()

internal fun BaseFragment.isActivityFragment(): Boolean {
  return this is ActivityFragment
}

internal fun BaseFragment.isEmptyFragment(): Boolean {
  return this is EmptyFragment
}

/**
 * True for any fragment that is none of the three marker types.
 */
internal fun BaseFragment.isOtherFragment(): Boolean {
  return !isEmptyFragment() && !isIgnoreFragment() && !isActivityFragment()
}
