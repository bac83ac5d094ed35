package com.zx.common.router

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * Extends IProvider so implementations can be looked up as ARouter providers.
 */
interface RouterService : IProvider
