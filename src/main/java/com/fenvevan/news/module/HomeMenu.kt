package com.fenvevan.news.module

import android.view.View
import androidx.collection.ArrayMap
import com.valvozo.business.bean.FragmentOptionBean
import com.fenvevan.news.common.ApiInterface
import com.zx.common.utils.newArrayMap
import com.zx.mj.wztt.R

/**
 * Each menu is keyed by type. The menus map holds one entry per type, and a later put with the
 * same type replaces the earlier one.
 */
sealed class HomeMenu(
    val type: String,
    val name: String,
    val iconRes: Int,
    val labelRes: Int,
    val fragmentPath: String
) {
    companion object {

        val menus: ArrayMap<String, HomeMenu> = newArrayMap()

        private fun put(menu: HomeMenu) {
            menus.put(menu.type, menu)
        }

        fun findMenu(type: String): HomeMenu? = menus[type]

        /**
         * Types with no registered menu are skipped. Input order is kept, duplicates are kept, and
         * the result holds at most the first 5 matches. Null input gives an empty list.
         */
        fun resolveMenus(names: List<String>?): List<HomeMenu> {
            if (names == null) {
                return ArrayList()
            }
            val result = ArrayList<HomeMenu>()
            names.forEach {
                findMenu(it)?.let { menu ->
                    result.add(menu)
                }
            }
            return if (result.size > 5) {
                // subList returns a view of result, not a copy.
                result.subList(0, 5)
            } else {
                result
            }
        }

        /**
         * Runs once, when the companion object is first used. appSettings is read only at that
         * point, so a later change to the advert flag does not rename the menus.
         */
        init {
            // A missing settings or advert object counts as closed, which leaves end empty.
            val isOpen = ApiInterface.appSettings?.advert?.isOpen == true
            val end = if (isOpen) {
                "赚"
            } else ""

            put(
                DefaultMenu(
                    TAB_MENU_TYPE.ARTICLE.route,
                    "新闻$end",
                    R.mipmap.ic_tab_article,
                    R.id.home_article,
                    "/qzz/article"
                )
            )
            put(
                DefaultMenu(
                    TAB_MENU_TYPE.VIDEO.route,
                    "视频$end",
                    R.mipmap.ic_tab_video,
                    R.id.home_video,
                    "/qzz/video"
                )
            )
            put(
                DefaultMenu(
                    TAB_MENU_TYPE.NOVEL.route,
                    "小说$end",
                    R.mipmap.ic_tab_novel,
                    R.id.home_novel,
                    "/qzz/novel"
                )
            )
            put(
                DefaultMenu(
                    TAB_MENU_TYPE.GAME.route,
                    "游戏$end",
                    R.mipmap.ic_tab_game,
                    R.id.home_game,
                    "/qzz/game"
                )
            )
            put(
                DefaultMenu(
                    TAB_MENU_TYPE.TAKEOUT.route,
                    "外卖$end",
                    R.mipmap.ic_tab_takeout,
                    R.id.home_takeout,
                    "/qzz/takeout"
                )
            )
            put(
                DefaultMenu(
                    TAB_MENU_TYPE.SHOPPING.route,
                    "购物$end",
                    R.mipmap.ic_tab_shopping,
                    R.id.home_shopping,
                    "/life/index"
                )
            )
            put(
                DefaultMenu(
                    TAB_MENU_TYPE.ME.route,
                    "我$end",
                    R.mipmap.ic_tab_me,
                    R.id.home_me,
                    "/valvozo/module/fragment/main/me"
                )
            )
            // end is empty exactly when the advert is closed. The task tab has its own label for
            // each case instead of the usual suffix.
            if (end.isEmpty()) {
                put(
                    DefaultMenu(
                        TAB_MENU_TYPE.TASK.route,
                        "签到",
                        R.mipmap.ic_tab_task,
                        R.id.home_task,
                        "/qzz/task"
                    )
                )
            } else {
                put(
                    DefaultMenu(
                        TAB_MENU_TYPE.TASK.route,
                        "任务赚",
                        R.mipmap.ic_tab_task,
                        R.id.home_task,
                        "/qzz/task"
                    )
                )
            }
        }
    }

    fun toOptionBean(): FragmentOptionBean {
        return FragmentOptionBean(fragmentPath, name)
    }

    abstract fun isAvailable(view: View): Boolean

    class DefaultMenu(
        type: String,
        name: String,
        iconRes: Int,
        labelRes: Int,
        fragment: String,
    ) : HomeMenu(type, name, iconRes, labelRes, fragment) {

        override fun isAvailable(view: View): Boolean {
            return true
        }

    }

}
