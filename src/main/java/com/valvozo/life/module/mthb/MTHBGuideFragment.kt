/*
 * Shows a two-tab guide screen, registered with ARouter at /guide/mthb, whose tabs are both image
 * pages from the /common/image route, each given an imageUrl and a title. The views are found
 * lazily through requireView, so they may only be touched once a view exists; initView runs from
 * onViewCreated for that reason. onResume reapplies the title's immersion color each time the
 * screen returns.
 */
package com.valvozo.life.module.mthb

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.tabs.TabLayout
import com.valvozo.business.bean.FragmentOptionBean
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.view.title.LeftBackCenterTextTitleView
import com.valvozo.business.view.viewpager.FragmentAdapter
import com.valvozo.business.view.viewpager.lazyFragmentAdapter
import com.valvozo.business.view.viewpager.setupWithViewPager
import com.valvozo.life.R
import com.zx.common.utils.getColor

@Route(name = "美团红包的使用教程", path = "/guide/mthb")
class MTHBGuideFragment : BusinessFragment(R.layout.valvozo_fragment_guide_mthb) {

    /**
     * requireView throws if this is first read while no view exists.
     */
    val titleView by lazy<LeftBackCenterTextTitleView> { requireView().findViewById(R.id.titleView) }
    val tabLayout by lazy<TabLayout> { requireView().findViewById(R.id.tab) }
    val viewPager by lazy<ViewPager2> { requireView().findViewById(R.id.viewPager) }
    val adapter: FragmentAdapter by lazyFragmentAdapter()

    override fun onResume() {
        super.onResume()
        titleView.applyImmersion(getColor(R.color.backGroundColor1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    fun initView() {
        // The tabs are bound to the pager before the adapter gets its items.
        tabLayout.setupWithViewPager(viewPager, adapter)

        // Each FragmentOptionBean pairs a route with a tab label and the arguments handed to that
        // page.
        adapter.updateItems(
            arrayListOf(
                FragmentOptionBean(
                    "/common/image", "美团APP",
                    bundleOf(
                        "imageUrl" to "http://static.example/ckjc_img01_0710.png",
                        "title" to "美团APP",
                    ),
                ),
                FragmentOptionBean(
                    "/common/image", "美团外卖APP",
                    bundleOf(
                        "imageUrl" to "http://static.example/ckjc_img02_0710.png",
                        "title" to "美团外卖APP",
                    ),
                ),
            )
        )
    }
}
