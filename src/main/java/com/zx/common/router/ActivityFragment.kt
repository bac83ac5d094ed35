package com.zx.common.router

import com.zx.common.base.BaseFragment

/**
 * Marker type: isActivityFragment detects it and isOtherFragment excludes it.
 */
internal class ActivityFragment : BaseFragment()
