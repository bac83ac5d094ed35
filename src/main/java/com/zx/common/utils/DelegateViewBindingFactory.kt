package com.zx.common.utils

import androidx.viewbinding.ViewBinding

/**
 * Fulfils ViewBindingFactory by forwarding each member to the given creator or lifecycle.
 */
class DelegateViewBindingFactory<T, VB: ViewBinding>(
    lifecycle: ViewBindingLifecycle<T, VB>,
    creator: ViewBindingCreator<T, VB>,
): ViewBindingCreator<T, VB> by creator , ViewBindingLifecycle<T, VB> by lifecycle , ViewBindingFactory<T, VB> {

}
