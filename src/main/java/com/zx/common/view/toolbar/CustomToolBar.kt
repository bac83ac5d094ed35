package com.zx.common.view.toolbar

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import com.zx.common.R

/**
 * 标题居中的Toolbar
 */
@SuppressLint("CustomViewStyleable")
open class CustomToolBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : Toolbar(context, attrs, defStyleAttr) {

    private var title: CharSequence? = null

    private var titleView: TextView? = null

    private var titleTextAppearanceRes = 0

    private var titleTextColor: ColorStateList? = null

    /**
     * Returns the stored text. This class never calls Toolbar's own setTitle, so Toolbar's title
     * value is not consulted.
     */
    override fun getTitle(): CharSequence? {
        return title
    }

    override fun setTitle(title: CharSequence?) {
        this.title = title
        // The centered view is created on the first call only and reused afterwards.
        // Gravity.CENTER places it in the middle of the bar.
        if (titleView == null) {
            val newTv = AppCompatTextView(context)
            titleView = newTv
            //只允许单行显示，末尾省略
            newTv.setSingleLine()
            newTv.ellipsize = TextUtils.TruncateAt.END
            addView(newTv, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        }
        //如果主题中有titleTextAppearance，则添加
        if (titleTextAppearanceRes != 0) {
            titleView?.setTextAppearance(context, titleTextAppearanceRes)
        }
        titleTextColor?.let { titleView?.setTextColor(it) }
        titleView?.text = this.title
    }

    override fun setTitleTextColor(color: ColorStateList) {
        titleTextColor = color
        titleView?.setTextColor(color)
    }

    override fun setTitle(@StringRes resId: Int) {
        // Resolves the resource and goes through the CharSequence override, so the text lands in
        // the centered view.
        setTitle(context.getText(resId))
    }

    init {
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.Toolbar, defStyleAttr, 0)
        //获取主题中定义的标题文本主题
        titleTextAppearanceRes = attributes.getResourceId(R.styleable.Toolbar_titleTextAppearance, 0)
        title = attributes.getText(R.styleable.Toolbar_title)
        if (!TextUtils.isEmpty(title)) {
            setTitle(title)
        }
        // The color is applied after setTitle, so the view exists and this color overrides the
        // appearance's color.
        if (attributes.hasValue(R.styleable.Toolbar_titleTextColor)) {
            val colorStateList = attributes.getColorStateList(R.styleable.Toolbar_titleTextColor)
            setTitleTextColor(colorStateList!!)
        }
        attributes.recycle()
    }
}
