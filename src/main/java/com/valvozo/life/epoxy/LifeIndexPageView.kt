package com.valvozo.life.epoxy

import android.content.Context
import android.util.AttributeSet
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.ModelProp
import com.airbnb.epoxy.ModelView
import com.airbnb.epoxy.SimpleEpoxyController
import com.valvozo.life.R
import com.valvozo.life.databinding.LifeLayoutIndexEpoxyGroupItemBinding
import com.zx.common.utils.viewBinding
import kotlin.jvm.JvmOverloads

@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_MATCH_HEIGHT)
class LifeIndexPageView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : CustomCoordinatorLayout(context, attrs, defStyleAttr) {
    private val binding by viewBinding<LifeLayoutIndexEpoxyGroupItemBinding>()

    // Each controller feeds one recycler. The setters below replace that recycler's whole model
    // list.
    val topController: SimpleEpoxyController = SimpleEpoxyController()
    val rightController: SimpleEpoxyController = SimpleEpoxyController()
    val leftController: SimpleEpoxyController = SimpleEpoxyController()

    init {
        inflate(context, R.layout.life_layout_index_epoxy_group_item, this)

        binding.topRecycler.apply {
            // This span count must equal topController.spanCount below. The controller's lookup
            // computes span sizes against that count, and a mismatch would size top items wrongly.
            layoutManager = GridLayoutManager(context, 3991680)
                .apply {
                    spanSizeLookup = topController.spanSizeLookup
                }
            topController.spanCount = 3991680
            setController(topController)
        }
        binding.rightRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rightController.adapter
        }
        binding.leftRecycler.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = leftController.adapter
        }
        // The card starts hidden. Only setRightModels shows it, and only for a non-empty list.
        binding.cardView.isVisible = false
    }

    @ModelProp
    @JvmOverloads
    fun setTopModels(models: List<EpoxyModel<*>> = emptyList()) {
        topController.setModels(models)
    }

    @ModelProp
    @JvmOverloads
    fun setLeftModels(models: List<EpoxyModel<*>> = emptyList()) {
        leftController.setModels(models)
    }

    @ModelProp
    @JvmOverloads
    fun setRightModels(models: List<EpoxyModel<*>> = emptyList()) {
        // Card visibility follows the right list. An empty list, including the default, hides it.
        binding.cardView.isVisible = models.isNotEmpty()
        rightController.setModels(models)
    }

    @ModelProp
    @JvmOverloads
    fun setRightTitle(text: CharSequence?) {
        binding.tvRightTitle.text = text
    }
}
