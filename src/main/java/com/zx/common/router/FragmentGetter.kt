package com.zx.common.router

import android.net.Uri
import com.alibaba.android.arouter.core.isTypeActivity
import com.alibaba.android.arouter.facade.Postcard
import com.alibaba.android.arouter.launcher.ARouter
import com.zx.common.base.BaseFragment
import com.zx.common.utils.ThreadUtil

/**
 * 返回[BaseFragment]的生成工厂，工厂匹配有优先级，按照以下优先级进行匹配：
 * uri转换到对应Fragment>uri转换到对应Arg>arg转换成对应Fragment>Fragment转换到其他Fragment
 * 如果到了arg转换成对应Fragment后，会查看arg是否具备创建Fragment的能力，
 * 即arg.[Postcard]的Uri是否能开启一个Fragment
 * 后续[UriFragmentTransfer]或[ArgFragmentTransfer]具备对Uri/arg转换成Fragment的优先权，
 * 而[UriTransfer]和[ArgTransfer]不拥有此优先级
 *
 * @param initial 初始化配置信息
 */
class FragmentGetter(val initial: suspend FragmentGetter.() -> Unit = {}) : Arg(Postcard()) {

    private var argsInitialized = false
    private var initializedArg: Arg = this
    //转换器处理后的结果为[IgnoreFragment]时继续使用下一个转换器
    internal val uriTransfers: ArrayList<UriTransfer> = arrayListOf()
    internal val uriFragmentTransfers: ArrayList<UriFragmentTransfer> = arrayListOf()
    internal val argTransfers: ArrayList<ArgTransfer> = arrayListOf()
    internal val argFragmentTransfers: ArrayList<ArgFragmentTransfer> = arrayListOf()

    internal val fragmentTransfers: ArrayList<FragmentTransfer> = arrayListOf()


    fun addUriFragmentTransfer(uriFragmentTransfer: UriFragmentTransfer) {
        uriFragmentTransfers += uriFragmentTransfer
    }

    private suspend fun transformUri(uri: Uri, uriTransfers: List<UriTransfer>): Uri {
        // Each transfer gets the previous one's output; an empty list returns the uri unchanged.
        return uriTransfers.fold(uri) { target, transfer -> transfer.transfer(target) }
    }

    private suspend fun transformUriToFragment(uri: Uri, uriTransfers: List<UriFragmentTransfer>): BaseFragment {
        var fragment: BaseFragment = IgnoreFragment()
        // The first transfer whose result is not IgnoreFragment wins; an empty list or all-ignored
        // results give IgnoreFragment.
        for (i in uriTransfers) {
            fragment=i.transform(uri) ?: createIgnoreFragment()
            if (fragment.notIgnoreFragment()) break
        }
        return fragment
    }

    private suspend fun transformArg(arg: Arg, argTransfers: List<ArgTransfer>): Arg {
        return argTransfers.fold(arg) { target, transfer -> transfer.transfer(target) }
    }

    private suspend fun transformArgToFragment(arg: Arg, argTransfers: List<ArgFragmentTransfer>): BaseFragment {
        var fragment: BaseFragment = IgnoreFragment()
        for (i in argTransfers) {
            fragment=i.transfer(arg)
            if (fragment.notIgnoreFragment()) break
        }
        return fragment
    }

    private suspend fun transformFragments(fragment: BaseFragment, targets: List<FragmentTransfer>):BaseFragment{
        return targets.fold(fragment) { target, transfer ->
            val result=transfer.transfer(target)
            // A transfer returning IgnoreFragment is skipped and the previous fragment is kept, so
            // a chain of A, ignore, B gives B applied to A's result.
            if (result.notIgnoreFragment())result else target }
    }

    // A result that is itself a transfer or router is resolved one more level here; that second
    // result is not checked again.
    private suspend fun checkResult(uri:Uri,fragment: BaseFragment): BaseFragment {
        return ThreadUtil.runOnMain {
            when (fragment) {
                is UriFragmentTransfer -> fragment.transform(uri) ?: createIgnoreFragment()
                is ArgFragmentTransfer -> {
                    val newArg = checkArgsInit(uri, argTransfers)
                    fragment.transfer(newArg)
                }
                is FragmentTransfer -> fragment.transfer(fragment)
                is IFragmentRouter<*> -> fragment.getFragment(null)?:createIgnoreFragment()
                else -> fragment
            }
        }
    }

    private suspend fun checkArgsInit(uri:Uri, argTransfers: List<ArgTransfer>) :Arg{
        if (argsInitialized) return initializedArg
        val uriArg = ARouter.getInstance().build(uri)
        // Copies the route fields built from the uri into this getter's own postcard, so the
        // getter itself is the Arg passed on.
        this.postcard.let {
            it.extras.putAll(uriArg.extras)
            it.path = uriArg.path
            it.group = uriArg.group
            it.uri = uriArg.uri
        }
        initializedArg = transformArg(this,argTransfers)
        argsInitialized = true
        return initializedArg
    }

    private suspend fun getFragmentWithTransfers(
        uri: Uri,
        finishCurrent: Boolean,
        uriTransfers: List<UriTransfer>,
        uriFragmentTransfers: List<UriFragmentTransfer>,
        argTransfers: List<ArgTransfer>,
        argFragmentTransfers: List<ArgFragmentTransfer>,
        fragmentTransfers: List<FragmentTransfer>
    ): BaseFragment {
        // Runs at the start of every lookup, before the lists are read, so transfers it adds take
        // part in this same lookup.
        initial()

        val newUri =transformUri(uri,uriTransfers)

        val fragment=ThreadUtil.runOnMain {
            val uriFragment = transformUriToFragment(newUri, uriFragmentTransfers)
            transformFragments(uriFragment,fragmentTransfers)
        }
        //返回的Fragment有效
        if (fragment.notIgnoreFragment()) return checkResult(uri,fragment)

        //尝试Arg变换
        val newArg =checkArgsInit(newUri, argTransfers)

        val fragmentAfterArgTransformer=ThreadUtil.runOnMain {
            val argFragment=transformArgToFragment(newArg,argFragmentTransfers)
            transformFragments(argFragment,fragmentTransfers)
        }

        if (fragmentAfterArgTransformer.notIgnoreFragment()) return checkResult(uri,fragmentAfterArgTransformer)

        //尝试进行Arg初始化回调
        newArg.initArgs()
        //初始化后尝试由arg创建Fragment
        val postcard = newArg.postcard
        if (postcard == null) //arg没有postcard，无法创建Fragment
            return getRouterFragment()
        else if (isTypeActivity(postcard)) {
            if (finishCurrent)
                newArg.createFragment()
            return ThreadUtil.runOnMain { ActivityFragment() }
        } else {
            val fragmentAfterArgInit = ThreadUtil.runOnMain {
                (newArg.createFragment() as? BaseFragment) ?: getRouterFragment()
            }
            // This path checks the transformed uri, while the earlier returns check the original
            // one.
            return checkResult(newUri,fragmentAfterArgInit)
        }
    }

    internal suspend fun getFragment(uri: Uri, finishCurrent: Boolean) = getFragmentWithTransfers(
        uri,
        finishCurrent,
        uriTransfers,
        uriFragmentTransfers,
        argTransfers,
        argFragmentTransfers,
        fragmentTransfers
    )
}
