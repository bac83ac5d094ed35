package com.valvozo.life.module.index

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.airbnb.epoxy.EpoxyModel
import com.bumptech.glide.Glide
import com.coorchice.library.SuperTextView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.RelativeCornerSize
import com.google.android.material.shape.ShapeAppearanceModel
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.valvozo.business.Business
import com.valvozo.business.Module
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.observeToasts
import com.valvozo.business.component.replaceLoading
import com.valvozo.business.user.Login
import com.valvozo.business.user.Logout
import com.valvozo.business.user.UserState
import com.valvozo.business.view.bindLifecycle
import com.valvozo.business.view.title.TitleView
import com.valvozo.life.R
import com.valvozo.life.bean.LifePageConfigInfoBean
import com.valvozo.life.epoxy.LifeBizTypeItemViewStyle
import com.valvozo.life.epoxy.LifeIndexPageBizActionItemViewModel_
import com.valvozo.life.epoxy.LifeIndexPageBizTypeItemViewModel_
import com.valvozo.life.epoxy.LifeIndexPageView
import com.zx.common.utils.getColor

@Route(path = "/life/index", name = "生活模块首页")
class LifeIndexFragment : BusinessFragment(R.layout.life_fragment_life_index) {

    /**
     * Refresh is only triggered on resume when the view model reports no saved state, so it runs
     * again on every resume until state is saved.
     */
    override fun onResume() {
        super.onResume()
        if (!viewModel.hasSaveState) {
            refreshLayout.autoRefresh()
        }
    }

    /**
     * Scoped to this fragment, so the view model and its LiveData outlive view recreation and
     * configuration changes.
     */
    private val viewModel: LifeIndexViewModel by viewModels()

    /**
     * These lookups call requireView(), which throws before the view exists, so they must
     * only be read from onViewCreated onward. Each read looks the view up in the current view
     * hierarchy.
     */
    private val titleView: TitleView get() = requireView().findViewById(R.id.titleView)
    private val refreshLayout: SmartRefreshLayout get() = requireView().findViewById(R.id.refresh)
    private val indexPageView: LifeIndexPageView get() = requireView().findViewById(R.id.indexPageView)
    /**
     * These ids come from the business module's R, not this module's.
     */
    val flBackground: FrameLayout get() = requireView().findViewById(com.valvozo.business.R.id.flBackground)
    val imageHeader: ImageView get() = requireView().findViewById(com.valvozo.business.R.id.imageHeader)
    /**
     * Holds the title image URL from the page config so a header layout attached later can load it
     * again.
     */
    private var imageUrl: String? = null
    private var isShowLoadingWithRefresh: Boolean = false

    /**
     * 圆形边框
     */
    private val shapeAppearanceModel: ShapeAppearanceModel by lazy {
        ShapeAppearanceModel.builder()
            .setAllCornerSizes(RelativeCornerSize(0.5f))
            .build()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        refreshLayout.setEnableRefresh(true)
        registerListeners()
    }

    override fun initImmersion() {
        super.initImmersion()
        titleView.applyImmersion(0, true)
    }

    private fun registerListeners() {
        refreshLayout.bindLifecycle(viewLifecycleOwner)
        // Passed as a property reference rather than its current value, because the flag changes
        // later in the refresh listener.
        this.replaceLoading(
            viewModel,
            refreshLayout,
            LifeIndexFragment::isShowLoadingWithRefresh
        )
        this.observeToasts(viewModel)

        // Each user emission attaches a new header layout, so every child view is set up again on
        // each change. The views bound after the when exist in both layouts.
        Business.observeUser(viewLifecycleOwner) {
            when(it) {
                Login -> {
                    // Clears the login navigation that the logged-out header sets on the whole
                    // title.
                    titleView.setOnClickListener(null)
                    titleView.attachView(R.layout.layout_item_life_index_header_login)
                    titleView.applyToViewById<TextView>(R.id.tvSubTitle) { view -> view.apply {
                        text = "赚钱，是最体面的生活方式"
                    } }
                    titleView.applyToViewById<ImageView>(R.id.imageTitle) { view -> view.apply {
                        // Before the page config arrives the URL is null, and the config observer
                        // loads the image once it does.
                        if (imageUrl != null) {
                            Glide.with(this).load(imageUrl).into(this)
                        }
                    } }

                    titleView.applyToViewById<SuperTextView>(R.id.tvLevel) { view -> view.apply {
                        val level = Business.currentUser.getLevel(Module.Life)
                        if (!level.isEmpty()) {
                            visibility = View.VISIBLE
                            text = level.name
                            H(level.icon)
                        } else {
                            visibility = View.GONE
                        }
                    } }
                }
                Logout -> {
                    titleView.attachView(R.layout.layout_item_life_index_header_logout)
                    titleView.applyToViewById<TextView>(R.id.tvTitle) { view -> view.apply {
                        text = "未登录"
                    } }
                    titleView.setOnClickListener {
                        Business.go(it, "/ui/valvozo/login")
                    }
                }
            }

            titleView.applyToViewById<ShapeableImageView>(R.id.imageHeader) { view -> view.apply {
                shapeAppearanceModel = this@LifeIndexFragment.shapeAppearanceModel
                Glide.with(this)
                    .load(
                        it
                            .user
                            .userHeader
                    )
                    .placeholder(R.drawable.icon_default_header)
                    .error(R.drawable.icon_default_header)
                    .into(this)
                // The lambda parameter shadows the fragment's imageHeader property; navigation
                // starts from the clicked avatar.
                setOnClickListener { imageHeader ->
                    Business.go(imageHeader, "/user/personalInfo")
                }
            } }
            titleView.applyToViewById<SuperTextView>(R.id.tvMsg) { view -> view.apply {
                O(
                    it
                        .user
                        .hasMessage
                )
                setOnClickListener { tvMsg ->
                    Business.go(tvMsg, "/user/msg/sum")
                }
            } }
            titleView.applyToViewById<TextView>(R.id.tvSearch) { view -> view.apply {
                hint = "搜索业务关键字"
                setOnClickListener { tvSearch ->
                    Business.go(tvSearch, "/life/biz_search")
                }
            } }
        }
        refreshLayout.setOnRefreshListener {
            // The flag is set before refresh() so it is already true when loading starts.
            this.isShowLoadingWithRefresh = true
            this.viewModel.refresh()
        }
        viewModel.pageConfigLiveData.observeLiveData {
            bindTopModels(it)
            applyBackgroundColor(it?.pageBackgroundColor)
            loadHeaderImage(it?.headerImageUrl)
            // Stored before loading so a later Login emission can reuse it.
            imageUrl = it?.titleImageUrl
            titleView.applyToViewById<ImageView>(R.id.imageTitle) { view -> view.apply {
                Glide.with(this).load(imageUrl).into(this)
            } }
        }
        viewModel.actionsLiveData.observeLiveData { actions ->
            bindActionModels(actions)
        }
        viewModel.typesLiveData.observeLiveData { type ->
            bindTypeModels(type)
        }
    }

    private fun buildActionModels(actions: LifeBizActionBeanList): Sequence<EpoxyModel<*>> {
        return actions
            .actions
            .asSequence()
            .map { action ->
                LifeIndexPageBizActionItemViewModel_()
                    .apply {
                        // Epoxy matches models across updates by this id.
                        this.id(action.hashCode())
                            .desc(action.description)
                            .image(action.image)
                            .title(action.name)
                            .subtitle(action.title)
                            .clickListener { _, parentView, _, _ ->
                                action.navigate(parentView)
                            }
                    }
            }
    }

    private fun buildTypeModels(type: LifeBizSelectedTypeNameBeanList): Sequence<EpoxyModel<*>> {
        return type.types.asSequence().mapIndexed { index, t ->
            LifeIndexPageBizTypeItemViewModel_()
                .id(t.hashCode())
                .text(t.name)
                .clickListener { _, _, _, position ->
                    viewModel.loadLifeBiz(position)
                }
                .apply {
                    // Branch order matters: the neighbours of the focused item are checked before
                    // the first and last items. With selectedIndex 2 and 5 items the styles are
                    // HEADER, FOOTER, FOCUS, HEADER, FOOTER. With selectedIndex 1, item 0 becomes
                    // CORNER.
                    when {
                        index == type.selectedIndex -> {
                            style(LifeBizTypeItemViewStyle.FOCUS)
                        }
                        index == type.selectedIndex - 1 -> {
                            if (index == 0) {
                                style(LifeBizTypeItemViewStyle.CORNER)
                            } else {
                                style(LifeBizTypeItemViewStyle.FOOTER)
                            }
                        }
                        index == type.selectedIndex + 1 -> {
                            if (index == type.types.size - 1) {
                                style(LifeBizTypeItemViewStyle.CORNER)
                            } else {
                                style(LifeBizTypeItemViewStyle.HEADER)
                            }
                        }
                        index == 0 -> {
                            style(LifeBizTypeItemViewStyle.HEADER)
                        }
                        index == type.types.size - 1 -> {
                            style(LifeBizTypeItemViewStyle.FOOTER)
                        }
                        else -> {
                            style(LifeBizTypeItemViewStyle.DEFAULT)
                        }
                    }
                }
        }
    }

    private fun setFlBackgroundColor(@ColorInt color: Int) {
        flBackground.setBackgroundColor(color)
    }

    private fun applyBackgroundColor(color: String?) {
        // A null color leaves the current background as it is.
        if (color == null) {
            return
        }
        // Strings parseColor rejects, such as "abc", fall back to backGroundColor2 instead of
        // throwing.
        val c = kotlin.runCatching {
            Color.parseColor(color)
        }.getOrNull()
        setFlBackgroundColor(
            c ?: getColor(com.valvozo.business.R.color.backGroundColor2),
        )
    }

    private fun loadHeaderImage(url: String?) {
        Glide.with(this)
            .load(url)
            .into(imageHeader)
    }

    private fun bindTypeModels(type: LifeBizSelectedTypeNameBeanList?) {
        // An empty list clears the left side, just as null does.
        if (type == null || type.types.isEmpty()) {
            indexPageView.setLeftModels()
            return
        }
        indexPageView.setLeftModels(
            buildTypeModels(
                type
            )
                .toList()
        )
    }

    private fun bindActionModels(actions: LifeBizActionBeanList?) {
        if (actions == null || actions.actions.isEmpty()) {
            indexPageView.setRightModels()
            return
        }
        indexPageView.setRightTitle(actions.listName)
        indexPageView.setRightModels(buildActionModels(actions).toList())
    }


    /**
     * 绑定头部的模型
     */
    private fun bindTopModels(config: LifePageConfigInfoBean?) {
        val source = config?.source

        // Only null clears; an empty source still calls setTopModels with an empty list.
        if (source == null) {
            indexPageView.setTopModels()
            return
        }

        indexPageView.setTopModels(
            source.asSequence().map {
                // One source item may yield several models; flatten keeps them in source order.
                it.buildModels()
            }
                .flatten()
                .toMutableList()
        )
    }

}
