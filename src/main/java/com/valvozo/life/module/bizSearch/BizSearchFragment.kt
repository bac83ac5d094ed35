package com.valvozo.life.module.bizSearch

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import com.airbnb.epoxy.EpoxyModel
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessBaseListFragment
import com.valvozo.business.component.observeToasts
import com.valvozo.business.component.replaceLoading
import com.valvozo.business.epoxy.BusinessEmptyLayoutModel_
import com.valvozo.life.R
import com.valvozo.life.bean.LifeBizActionBean
import com.valvozo.life.epoxy.LifeIndexPageBizActionItemViewModel_
import com.zx.common.utils.DimensionUnit
import com.zx.common.utils.colorOf
import com.zx.common.utils.dip

@Route(name = "洋生活业务搜索", path = "/life/biz_search")
class BizSearchFragment : BusinessBaseListFragment() {
    private val viewModel: BizSearchViewModel by viewModels()

    /**
     * Resolved on first read and then cached, so it must first be read after the fragment view
     * exists; initView does this from onViewCreated.
     */
    private val searchInput: EditText by lazy {
        requireView().findViewById(R.id.etSearch)
    }

    private val searchButton: View by lazy {
        requireView().findViewById(R.id.btnSearch)
    }

    private val clearButton: View by lazy {
        requireView().findViewById(R.id.btnClearText)
    }

    private var isShowRefresh = false

    fun initView() {
        // The header layout is set before searchInput is first read below, so the lazy lookup sees
        // the view tree with this header in place.
        titleView.attachView(R.layout.life_layout_search_header)
        titleView.setBackViewId(R.id.imageBack)
        setImageHeaderRes(R.drawable.shape_gradient_header)
        setFlBackgroundRes(R.color.backGroundColor2)
        searchInput.hint = "搜索关键字"
        refreshLayout.setEnableRefresh(true)
        searchInput.setHintTextColor(colorOf(R.color.textColor2))
        searchInput.imeOptions = EditorInfo.IME_ACTION_SEARCH
        searchInput.requestFocus()
    }

    fun registerListener() {
        replaceLoading(viewModel, refreshLayout, BizSearchFragment::isShowRefresh)
        observeToasts(viewModel)

        refreshLayout.setOnRefreshListener {
            // Marks this search as started by pull-to-refresh; the flag is read through the
            // property reference given to replaceLoading.
            isShowRefresh = true
            viewModel.search()
        }

        clearButton.setOnClickListener {
            searchInput.setText("")
        }

        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                clearButton.visibility = if (s != null && s.isNotEmpty()) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            }
        })

        searchInput.setOnEditorActionListener { _, actionId, _ ->
            return@setOnEditorActionListener if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                viewModel.search()
                // Returning true marks the search action as handled, so the keyboard does not
                // apply its default handling as well.
                true
            } else {
                false
            }
        }

        searchInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // The keyword is pushed on every edit, so search() is called with no arguments
                    // from the keyboard, the button and pull-to-refresh. Clearing the text also
                    // resets it to an empty string.
                    viewModel.setKeyword(s.toString())
                }

                override fun afterTextChanged(s: Editable?) {}
            }
        )

        searchButton.setOnClickListener {
            viewModel.search()
        }

        // Results are shown as a padded card; the empty state fills the whole area.
        viewModel.bizActionsListLiveData.observeLiveData {
            if (!it.isNullOrEmpty()) {
                recyclerView.setBackgroundResource(R.drawable.valvozo_shape_bg_rectangle_circle_conner_10_color_white)
                recyclerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    // 10dp converted to whole pixels, e.g. 30px at a density of 3.
                    val margin = 10.dip(requireContext()).getValueAs(DimensionUnit.PX, Int::class.javaObjectType)
                    topMargin = margin
                    bottomMargin = margin
                    leftMargin = margin
                    rightMargin = margin
                    // With constrainedHeight and bias 0, a short list wraps its content and sits
                    // at the top. A long list is capped by its constraints and scrolls.
                    constrainedHeight = true
                    verticalBias = 0f
                    height = ViewGroup.LayoutParams.WRAP_CONTENT
                }
                10.dip(requireContext()).getValueAs(DimensionUnit.PX, Int::class.javaObjectType).let { dimen ->
                    recyclerView.setPadding(dimen, dimen, dimen, dimen)
                }
            } else {
                recyclerView.setBackgroundResource(R.color.transparent)
                recyclerView.updateLayoutParams<ConstraintLayout.LayoutParams> {
                    topMargin = 0
                    bottomMargin = 0
                    leftMargin = 0
                    rightMargin = 0
                    constrainedHeight = false
                    // The empty state takes the full height and is centred.
                    verticalBias = 0.5f
                    height = ViewGroup.LayoutParams.MATCH_PARENT
                }
                recyclerView.setPadding(0, 0, 0, 0)
            }
            recyclerView.setModels(buildModelList(it))
        }
    }

    private fun buildModelList(list: List<LifeBizActionBean>?): List<EpoxyModel<*>> {
        // A null or empty list yields one empty-state model with a fixed key.
        return if (list.isNullOrEmpty()) {
            listOf(
                BusinessEmptyLayoutModel_().apply {
                    setKey("empty")
                    setText("暂无结果")
                    setDesc("换个关键词再搜一下吧")
                    setImageResource(R.drawable.valvozo_search_no_data)
                    setBackgroundResource(R.color.backGroundColor1)
                }
            )
        } else {
            list.map { bean ->
                LifeIndexPageBizActionItemViewModel_()
                    .id(bean.hashCode())
                    .desc(bean.description)
                    .image(bean.image)
                    .title(bean.name)
                    .subtitle(bean.title)
                    .clickListener model@{ _, parentView, _, _ ->
                        bean.navigate(parentView)
                    }
            }
        }
    }

    /**
     * Hides the keyboard when leaving; onResume refocuses the input and shows it again each time.
     */
    override fun onPause() {
        super.onPause()
        hideSoftInput()
    }

    override fun onResume() {
        super.onResume()
        titleView.applyImmersion(0, true)
        searchInput.requestFocus()
        showSoftInput(searchInput)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        registerListener()
    }
}
