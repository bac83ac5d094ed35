package com.zx.common.router

import com.zx.common.base.BaseFragment

/**
 * Marker type: the route gave no fragment.
 */
class EmptyFragment : BaseFragment()
