package com.valvozo.life.module.local

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.SimpleEpoxyController
import com.alibaba.android.arouter.facade.annotation.Route
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valvozo.business.Business
import com.valvozo.business.bean.applyToBanner
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.observeToasts
import com.valvozo.business.component.replaceLoading
import com.valvozo.business.epoxy.BusinessBanner
import com.valvozo.business.epoxy.HorizontalSpaceViewModel_
import com.valvozo.business.view.title.TitleView
import com.valvozo.life.R
import com.zx.common.base.awaitStorePropertyChangedMatchCondition
import com.zx.common.utils.DimensionUnit
import com.zx.common.utils.getScreenHeight
import com.zx.common.utils.launchWithSecondaryThread
import com.zx.common.utils.dip
import com.zx.common.view.HIndicator

@Route(
    path = "/local/index",
    name = "本地生活主界面"
)
class LocalLifeIndexFragment : BusinessFragment(R.layout.life_fragment_local_life_index_new) {

    private var isShowRefresh: Boolean = false

    private val viewModel: LocalLifeIndexViewModel by viewModels()

    private val recyclerView: RecyclerView by findLazy(R.id.recycler)
    private val indicator: HIndicator by findLazy(R.id.indicator)
    private val businessBanner: BusinessBanner by findLazy(R.id.businessBanner)
    private val titleView: TitleView by findLazy(R.id.titleView)
    private val refreshLayout: SmartRefreshLayout by findLazy(R.id.refresh)

    private val controller = SimpleEpoxyController()

    private val fragmentTag = "_local_"

    private fun buildSpaceModel(id: String): EpoxyModel<*> = HorizontalSpaceViewModel_().apply {
        id(id)
        // In this horizontal grid, a span count equal to the total makes the spacer fill a whole
        // column.
        spanSizeOverride { totalSpanCount, position, itemCount ->
            totalSpanCount
        }
        setBackgroundResource(R.color.transparent)
        setWidth(10.dip())
    }

    private fun initView() {
        replaceLoading(viewModel, refreshLayout, LocalLifeIndexFragment::isShowRefresh)
        observeToasts(viewModel)

        indicator.attachTo(recyclerView)
        indicator.visibility = View.GONE

        // The controller's span count must match the layout manager's, since its span lookup
        // answers for this grid.
        controller.spanCount = 2
        recyclerView.layoutManager =
            GridLayoutManager(requireContext(), controller.spanCount, GridLayoutManager.HORIZONTAL, false).apply {
                spanSizeLookup = controller.spanSizeLookup
            }

        recyclerView.adapter = controller.adapter

        titleView.obtainCenterTextTitle().apply {
            setLeftIcon(0)
            setTitle("本地生活")
            setTitleColorRes(R.color.textColor1)
            setContainerBackground(
                GradientDrawable(
                    GradientDrawable.Orientation.TOP_BOTTOM,
                    intArrayOf(
                        Color.parseColor("#3F3A39"),
                        Color.parseColor("#151515")
                    )
                )
            )
        }

        launchWithSecondaryThread {
            // The child fragment is added only once the view model is ready
            viewModel.awaitStorePropertyChangedMatchCondition { hasSaveState }
            // A restored or earlier child under this tag is reused, so the view is not given a
            // second copy after recreation.
            if (childFragmentManager.findFragmentByTag(fragmentTag) != null) return@launchWithSecondaryThread

            val fragment = Business.getFragment("/valvozo/module/life/local")
            // The commit can run after the state is saved, because it waits for the view model
            // first; allowing state loss keeps that from throwing.
            childFragmentManager.commit(allowStateLoss = true) {
                setReorderingAllowed(true)
                add(
                    R.id.fragmentContainerView,
                    fragment,
                    fragmentTag
                )
            }
        }
    }

    private fun registerListeners() {
        refreshLayout.setOnRefreshListener {
            // Set before refresh(), so the flag watched by replaceLoading is already
            // true when loading starts.
            isShowRefresh = true
            viewModel.refresh()
        }

        viewModel.bannerLiveData.observeLiveData {
            if (it != null) {
                it.applyToBanner(
                    businessBanner,
                    70f
                )
                businessBanner.selectFirstPage()
                businessBanner.bindLifecycle(viewLifecycleOwner)
            }
        }

        viewModel.iconLiveData.observeLiveData {
            indicator.visibility = if (it.isNullOrEmpty()) View.GONE else View.VISIBLE

            controller.setModels(it?.let { list ->
                mutableListOf<EpoxyModel<*>>().apply {
                    // Both spacer ids must stay fixed and differ from each other, so Epoxy matches
                    // them as the same items across setModels calls.
                    add(buildSpaceModel("b0a764d3-4e45-4df8-832d-5933a42712b0"))
                    addAll(list.mapNotNull { item ->
                        val standardHeight =
                            (getScreenHeight() - 10.dip().getValueAs(DimensionUnit.PX, Int::class.javaObjectType)) / 4.5
                        item.buildModel(
                            standardHeight.toInt(),
                            false
                        )?.spanSizeOverride { totalSpanSize, position, itemCount ->
                            1
                        }
                    })
                    add(buildSpaceModel("a8ab7ffd-6b19-4607-b2af-91ab77c813b9"))
                }
            } ?: emptyList())
        }
    }

    override fun onResume() {
        super.onResume()

        // Unless logged out, this navigates to the main page at index 0 and skips the rest of
        // resume.
        if (!Business.isLoggedOut()) {
            Business.navigateWithFragment(this, "/valvozo/module/fragment/main") {
                putInt("currentIndex", 0)
            }
            return
        }

        if (!viewModel.hasSaveState) {
            refreshLayout.autoRefresh()
        }

        titleView.obtainCenterTextTitle().applyImmersion(0, false)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerListeners()
    }
}

/**
 * The view is looked up in the fragment's current view on each read, which must come after that view exists; a
 * recreated view (back from the back stack) is the one read.
 */
private fun <T : View> Fragment.findLazy(id: Int): Lazy<T> = object : Lazy<T> {
    override val value: T get() = requireView().findViewById(id)
    override fun isInitialized() = view != null
}
