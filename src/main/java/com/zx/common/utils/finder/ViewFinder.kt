package com.zx.common.utils.finder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import kotlin.jvm.JvmStatic

/**
 * 查找View的工具类
 */
object ViewFinder {

    /**
     * 从Activity中查找[clazz]类型并且符合[filter]的View
     *
     * @param activity 要查找的Activity
     * @param clazz 查找View的类型
     * @param filter 查找条件
     * @return 查找到的符合条件的View,找不到返回null
     */
    @JvmStatic
    fun <T : View> findViewInActivity(
        activity: Activity?,
        clazz: Class<T>,
        filter: Predicate<T>
    ): T? {
        // A decor view that is not a ViewGroup becomes null here, so the search returns null.
        val rootView = activity?.window?.decorView ?: return null
        return findViewInTree(rootView as? ViewGroup, clazz, filter)
    }

    /**
     * 从树结构中递归查找View，[clazz]类型和[filter]一起匹配
     *
     * @param root 树结构的根节点
     * @param clazz 查找View的类型
     * @param filter 查找条件
     *
     * @return 查找到的符合条件的View,找不到返回null
     */
    @JvmStatic
    fun <T : View> findViewInTree(
        root: View?,
        clazz: Class<T>, filter: Predicate<T>
    ): T? {
        return when {
            root == null ->
                null

            // && short-circuits, so filter only ever receives instances of clazz; the root is
            // tested before any descendant.
            clazz.isInstance(root) && filter.test(root as T) ->
                root

            root is ViewGroup ->
                findViewInGroup(root, clazz, filter)

            else ->
                null
        }
    }

    /**
     * 从ViewGroup中递归遍历查找目标View
     *
     * @param group 要遍历的起点ViewGroup
     * @param clazz 目标View的Class
     * @param predicate 目标View应该在满足Class的同时满足附加条件，即通过此predicate的test
     *
     * @return 查找得到的目标View
     */
    @JvmStatic
    fun <T : View> findViewInGroup(
        group: ViewGroup,
        clazz: Class<T>,
        predicate: Predicate<T>
    ): T? {
        // Direct children are tested before any grandchild, and deeper levels go one at a time, so
        // the shallowest match wins; e.g. a match at depth 2 is returned even if another at depth
        // 3 comes earlier in child order.
        if (clazz.isInstance(group) && predicate.test(group as T)) return group as T
        val groups = ArrayList<ViewGroup>()
        val childCount = group.childCount
        // 第一次遍历全部的children,找到Class匹配的View就结束遍历，找到ViewGroup就放入groups中
        if (childCount > 0) {
            for (i in 0 until childCount) {
                val child = group.getChildAt(i)
                if (clazz.isInstance(child) && predicate.test(child as T)) {
                    return child
                }
                if (child is ViewGroup) {
                    groups.add(child)
                }
            }
        }
        // 如果为空说明上面的遍历已经遍历完所有，没找到,结束循环
        if (groups.isEmpty()) return null

        // 开始广度优先法遍历groups，此时findViewBreadthFirst会往下一层的集合中add元素
        return findViewBreadthFirst(groups, ArrayList(), 0, clazz, predicate)
    }

    /**
     * BreadthFirst 广度优先遍历法
     *
     *
     * 此函数的作用是从一个集合里和ViewGroup中寻找与clazz相同且满足Predicate的View,使用
     * 广度优先遍历方法。
     *
     * @param list 要遍历的viewGroup集合
     * @param groups 下一层遍历的ViewGroup集合
     * @param i 遍历的游标
     * @param clazz View的Class
     * @param predicate 要匹配的Predicate
     * @return 查找到的View
     */
    @JvmStatic
    fun <T : View> findViewBreadthFirst(
        list: List<ViewGroup>,
        groups: MutableList<ViewGroup>,
        i: Int,
        clazz: Class<T>,
        predicate: Predicate<T> = Predicate { acceptAnyView(it) }
    ): T? {
        // 如果为空说明上面的遍历已经遍历完所有，没找到,结束循环
        if (list.isEmpty()) return null

        // 如果索引大于等于集合的大小说明本层已遍历完，开始遍历下一层
        if (i >= list.size) return findViewBreadthFirst(groups, ArrayList(), 0, clazz, predicate)

        // 取本次需要遍历的group索引为i
        val group = list[i]
        // Each call handles one group and recurses for the next, so stack depth grows by one for
        // every ViewGroup visited across all levels.
        if (clazz.isInstance(group) && predicate.test(group as T)) {
            return group
        }
        val childCount = group.childCount
        if (childCount > 0) {
            // 遍历当前群
            for (j in 0 until childCount) {
                val child = group.getChildAt(j)
                if (clazz.isInstance(child) && predicate.test(child as T)) {
                    return child
                }
                // 遇见ViewGroup保存到下一级
                if (child is ViewGroup) {
                    groups.add(child)
                }
            }
        }
        // 进入下一次循环
        return findViewBreadthFirst(list, groups, i + 1, clazz, predicate)
    }

    /**
     * 从[view]的父View向上查找第一个[T]类型的View，找不到返回null
     */
    inline fun <reified T : View> findFromParent(view: View): T? =
        generateSequence(view.parent) { it.parent }.firstOrNull { it is T } as T?

    /**
     * Default filter, so a call without a predicate returns the first view of type clazz.
     */
    private fun acceptAnyView(view: View): Boolean = true
}
