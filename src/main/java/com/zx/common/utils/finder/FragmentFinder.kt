package com.zx.common.utils.finder

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import kotlin.jvm.JvmStatic

/**
 * 查找Fragment的工具类
 */
object FragmentFinder {

    /**
     * 过滤出[clazz]类型的[Fragment]
     */
    @JvmStatic
    fun filterByClass(list: List<Fragment>, clazz: Class<*>): List<Fragment> = ArrayList<Fragment>().apply {
        // Keeps the order of list; isInstance also matches subclasses of clazz.
        list.forEach {
            if (clazz.isInstance(it)) add(it)
        }
    }

    /**
     * 遍历[Fragment]所有可见的子Fragment
     *
     * @param manager 根[Fragment]的[FragmentManager]
     * @param list 存放递归遍历中的[Fragment]
     */
    @JvmStatic
    fun collectFragments(manager: FragmentManager, list: MutableList<Fragment>) {
        // A fragment that fails the visibility test is never descended into, so none of its
        // children are collected.
        val fragments = manager.fragments.filter {
            isFragmentVisible(it)
        }.apply {
            forEach(list::add)
        }
        // A whole level is added before recursing, so a fragment always comes before its own
        // children in list.
        fragments.forEach { fragment ->
            collectFragments(fragment.childFragmentManager, list)
        }
    }

    /**
     * 通过View所在的Activity查找所有可见的[Fragment]，返回第一个匹配的Fragment
     * @param view 用于获取Context的View
     * @param clazz 目标Fragment的Class
     * @param filter 附加的过滤条件
     * @return 匹配的目标Fragment
     */
    @JvmStatic
    fun findFragmentByView(
        view: View?,
        clazz: Class<*>,
        filter: Predicate<Fragment>
    ): Fragment? {
        if (view == null) return null
        return findFragmentByContext(view.context, clazz, filter)
    }

    /**
     * 通过Context所属的Activity查找所有可见的[Fragment]，返回第一个匹配的Fragment
     * @param context 用于获取Activity的Context
     * @param clazz 目标Fragment的Class
     * @param filter 附加的过滤条件
     * @return 匹配的目标Fragment
     */
    @JvmStatic
    fun findFragmentByContext(
        context: Context?,
        clazz: Class<*>,
        filter: Predicate<Fragment>
    ): Fragment? {
        val activity = ActivityFinder.getAppCompatActivity(context) ?: return null
        val list = ArrayList<Fragment>()
        collectFragments(activity.supportFragmentManager, list)
        val fragments = filterByClass(list, clazz)
        // The first fragment in collection order that passes filter wins; null when none does.
        fragments.forEach {
            if (filter.test(it)) {
                return it
            }
        }
        return null
    }

    /**
     * 判断一个[Fragment]是否可见。对于子[Fragment]需要同时判断它的父[Fragment]
     */
    @JvmStatic
    fun isFragmentVisible(fragment: Fragment): Boolean {
        // A child fragment counts as visible only if it is resumed, not hidden, and every ancestor
        // passes the same test; a top-level fragment needs only resumed and not hidden.
        val parentVisible = fragment.parentFragment?.let { parent ->
            return@let fragment.isResumed && !fragment.isHidden && isFragmentVisible(parent)
        }
        return ((parentVisible ?: fragment.isResumed) && !fragment.isHidden)
    }
}
