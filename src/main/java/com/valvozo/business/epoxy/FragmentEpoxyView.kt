package com.valvozo.business.epoxy

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentContainerView
import com.airbnb.epoxy.ModelView

/**
 * Epoxy row holding a FragmentContainerView, full list width, height wrapping its content.
 */
@ModelView(autoLayout = ModelView.Size.MATCH_WIDTH_WRAP_HEIGHT)
class FragmentEpoxyView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    val fragmentContainer: FragmentContainerView = FragmentContainerView(context).also {
        it.id = View.generateViewId()
        addView(it)
    }
}
