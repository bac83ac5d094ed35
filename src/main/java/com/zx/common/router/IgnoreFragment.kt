package com.zx.common.router

import com.zx.common.base.BaseFragment

/**
 * Marker type: a transfer's "not handled" result, so the next transfer is tried.
 */
internal class IgnoreFragment : BaseFragment()
