package com.valvozo.life.module.mthb

import android.graphics.Color
import android.graphics.Typeface
import android.view.Gravity
import com.airbnb.epoxy.EpoxyController
import com.valvozo.business.Business
import com.valvozo.business.bean.PaddingDp
import com.valvozo.business.epoxy.BusinessSingleTextViewModel_
import com.valvozo.life.R
import com.valvozo.life.bean.MeiTuanRedPacketBean
import com.valvozo.life.epoxy.TipsViewModel_
import com.zx.common.utils.dpToPxValue
import com.zx.common.utils.getColor

class MeiTuanRedPacketController : EpoxyController() {
    private val list = ArrayList<MeiTuanRedPacketBean>()
    private var ruleTitle: CharSequence? = null
    private var ruleDesc: CharSequence? = null
    override fun buildModels() {
        // Local copies let the nullable mutable fields smart-cast after the isNullOrEmpty checks
        // below.
        val ruleTitle = this.ruleTitle
        val ruleDesc = this.ruleDesc

        add(
            TipsViewModel_()
                .setKey("tips")
                .setLText("如何在美团查看红包？")
                .setRText("查看教程")
                .setBackgroundColor(Color.parseColor("#FFFDF4E9"))
                .setPaddingDp(PaddingDp(10, 11, 10, 11))
                .setOnClickListener { _, _, it, _ ->
                    Business.go(it, "/guide/mthb")
                }
        )

        // Iterates a copy, so a setList call clearing and refilling the backing list cannot change
        // it during this pass.
        list.toList().mapIndexed { index, it ->
            it.toImageViewBean().toModel().setIds(index).setOnClickListener { _, view, _, _ ->
                it.click(view)
            }
        }.also {
            add(it)
        }

        // A null or empty title adds no row at all, not a blank one.
        if (!ruleTitle.isNullOrEmpty()) {
            BusinessSingleTextViewModel_()
                .setKey("ruleTitle")
                .setTextSize(14f)
                .setGravity(Gravity.START)
                .setTypeface(Typeface.DEFAULT_BOLD)
                .setUpdateTopPadding(10.dpToPxValue())
                .setUpdateBottomPadding(0)
                .setUpdateLeftPadding(10.dpToPxValue())
                .setUpdateRightPadding(10.dpToPxValue())
                .setTextColor(getColor(R.color.textColor3))
                .setMsg(ruleTitle)
                .let(::add)
        }
        if (!ruleDesc.isNullOrEmpty()) {
            BusinessSingleTextViewModel_()
                .setKey("ruleDesc")
                .setMsg(ruleDesc)
                .setTextSize(12f)
                .setGravity(Gravity.START)
                .setTypeface(Typeface.DEFAULT)
                .setTextColor(getColor(R.color.textColor3))
                .setUpdateBottomPadding(10.dpToPxValue())
                .setUpdateTopPadding(7.dpToPxValue())
                .setUpdateLeftPadding(10.dpToPxValue())
                .setUpdateRightPadding(10.dpToPxValue())
                .setSpacingMultiplier(1.3f)
                .let(::add)
        }
    }

    /**
     * A null list clears the items instead of keeping the previous ones.
     */
    fun setList(list: List<MeiTuanRedPacketBean>?) {
        this.list.clear()
        list?.let {
            this.list.addAll(it)
        }
        requestModelBuild()
    }

    fun setRuleDesc(ruleDesc: CharSequence?) {
        this.ruleDesc = ruleDesc
        requestModelBuild()
    }

    fun setRuleTitle(ruleTitle: CharSequence?) {
        this.ruleTitle = ruleTitle
        requestModelBuild()
    }

    override fun isStickyHeader(position: Int): Boolean {
        // Position 0 is always the tips row, since it is added first in every build, so it stays
        // pinned while the list scrolls.
        return position == 0
    }
}
