package com.fenvevan.news.module.article

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.ViewCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableActivityImmersion
import com.valvozo.business.util.disableFragmentImmersion
import com.fenvevan.news.R
import com.fenvevan.news.ad.ylhEnabled
import com.fenvevan.news.log
import com.fenvevan.news.module.timer.ArticleRewardTimer
import com.fenvevan.news.utils.openFragment
import com.zx.common.utils.ActivityLifecycleCallbackAdapter
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.toWeakReference

@Route(name = "瑞狮新闻赚页面", path = "/qzz/article")
class ArticleFragment : BusinessFragment(R.layout.fragment_qzz_container) {
    var sourceUrl = ""
    var articleTitle = ""
    var articleId = ""
    /**
     * Matched with contains() because Class.toString() puts "class " before the name.
     */
    private val webActivityName = "evvitra.cn.news.WebNativeActivity"
    private val detailActivityName = "evvitra.cn.news.EvvitraNewsDetailActivity"


    /**
     * Held in one lazy so the same callback object is registered in onViewCreated and unregistered
     * in onDestroyView.
     */
    private val activityCallbackLazy = lazy {
        object : ActivityLifecycleCallbackAdapter() {
            /**
             * Only pausing one of the two article activities hides the reward timer; other
             * activities are ignored.
             */
            override fun onActivityPaused(activity: Activity) {
                if (activity.javaClass?.toString()?.run {
                        contains(webActivityName) || contains(detailActivityName)
                    } == true) {
                    log("退出详情页面")
                    ArticleRewardTimer.INSTANCE.hide()
                }
            }

            override fun onActivityResumed(activity: Activity) {
                log("class is " + activity.javaClass?.toString())
                if (activity.javaClass?.toString()?.run {
                        contains(webActivityName) || contains(detailActivityName)
                    } == true) {
                    activity?.disableActivityImmersion()
                    ArticleRewardTimer.INSTANCE.attach(activity)
                    ArticleRewardTimer.INSTANCE.show()
                    activity.window.decorView.apply {
                        // An already laid-out decor view gets the scroll listener now; otherwise
                        // attaching waits for its first layout.
                        if (ViewCompat.isLaidOut(this) && !isLayoutRequested) {
                            // Removing before adding keeps a single registration when the same
                            // activity resumes again.
                            viewTreeObserver.removeOnScrollChangedListener(scrollChangedListener)
                            viewTreeObserver.addOnScrollChangedListener(scrollChangedListener)
                        } else {
                            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                                override fun onLayoutChange(
                                    v: View,
                                    left: Int,
                                    top: Int,
                                    right: Int,
                                    bottom: Int,
                                    oldLeft: Int,
                                    oldTop: Int,
                                    oldRight: Int,
                                    oldBottom: Int
                                ) {
                                    // One-shot: the listener removes itself so later layouts don't
                                    // re-register.
                                    v.removeOnLayoutChangeListener(this)
                                    v.viewTreeObserver.removeOnScrollChangedListener(
                                        scrollChangedListener
                                    )
                                    v.viewTreeObserver.addOnScrollChangedListener(
                                        scrollChangedListener
                                    )
                                }
                            })
                        }
                    }
                }
            }
        }
    }

    private val activityCallback by activityCallbackLazy

    override fun onDestroyView() {
        super.onDestroyView()
        ActivityStackManager.getApplication().unregisterActivityLifecycleCallbacks(activityCallback)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each register here is paired with the unregister in onDestroyView, so a recreated view
        // adds no second callback.
        ActivityStackManager.getApplication().registerActivityLifecycleCallbacks(activityCallback)
        var weakFragment = this.toWeakReference()
        weakFragment.get()?.let {
            it.openFragment()
        }
        refreshReference(weakFragment)
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        disableFragmentImmersion()
        ylhEnabled = true
        // Refreshes only while isArticlePageActive is set.
        if (isArticlePageActive) {
            refreshReference(this.toWeakReference())
        }
    }

    /**
     * The timer is kept alive on every scroll, before the ylhEnabled check.
     */
    private val scrollChangedListener =
        ViewTreeObserver.OnScrollChangedListener {
            log("ArticleFragment OnScrollChangedListener ${ylhEnabled}")
            ArticleRewardTimer.INSTANCE.resume()
            if (!ylhEnabled) {
                return@OnScrollChangedListener
            }
            log("ArticleFragment scroll")
        }
}
