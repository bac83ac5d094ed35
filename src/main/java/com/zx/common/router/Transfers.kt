package com.zx.common.router

import android.net.Uri
import com.zx.common.base.BaseFragment

/** uri 变换，结果交给下一个转换器 */
interface UriTransfer {
    suspend fun transfer(uri: Uri): Uri
}

/** uri 转换到 Fragment，不处理时返回 [IgnoreFragment] */
interface UriFragmentTransfer {
    suspend fun transform(uri: Uri): BaseFragment?
}

/** arg 变换，结果交给下一个转换器 */
interface ArgTransfer {
    suspend fun transfer(arg: Arg): Arg
}

/** arg 转换到 Fragment，不处理时返回 [IgnoreFragment] */
interface ArgFragmentTransfer {
    suspend fun transfer(arg: Arg): BaseFragment
}

/** Fragment 转换到其他 Fragment，不处理时返回 [IgnoreFragment] */
interface FragmentTransfer {
    suspend fun transfer(fragment: BaseFragment): BaseFragment
}
