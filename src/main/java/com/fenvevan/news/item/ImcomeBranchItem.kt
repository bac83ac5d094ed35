package com.fenvevan.news.item

import android.view.View
import android.widget.TextView
import com.valvozo.business.util.Dialog
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.fenvevan.news.bean.IncomeBranchItemBean
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzDialogMonthIncomeDetailsBinding

/**
 * 收益分支页item
 */
class ImcomeBranchItem(private val arrowType: Int?) :
    AbstractSelfItemLinker<IncomeBranchItemBean>() {

    override fun g(bundle: SourceBundle<IncomeBranchItemBean>) {
        val timeTv = bundle.h<TextView>(R.id.tv_income_branch_time)
        timeTv.text = bundle.d().time
        val incomeTv = bundle.h<TextView>(R.id.tv_income_branch_profit)
        incomeTv.text = bundle.d().profit
        val withdrawTv = bundle.h<TextView>(R.id.tv_income_branch_withdraw)
        // A null or empty withdrawTime hides the row with GONE, so it takes no space. The VISIBLE
        // branch restores it on reused views.
        if (bundle.d().withdrawTime.isNullOrEmpty()) {
            withdrawTv.visibility = View.GONE
        } else {
            withdrawTv.visibility = View.VISIBLE
            withdrawTv.text = bundle.d().withdrawTime
        }
        //控制收益右侧图标的显示，是否显示详情图标
        when (arrowType) {
            // Only arrowType 1 shows the details arrow and makes the row open the dialog. Null and
            // every other value fall to else.
            1  -> {
                incomeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.qzz_icon_income_details_arrow, 0)
                bundle.h<View>(R.id.ll_income_branch).setOnClickListener {
                    showIncomeDetails(bundle, it)
                }
            }
            else -> {
                // Passing 0 for every side clears any arrow left on a reused view.
                incomeTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
        }
    }

    /**
     * 展示收益详情的布局
     */
    private fun showIncomeDetails(bundle: SourceBundle<IncomeBranchItemBean>, view: View) {
        // The dialog shows profit, tax and withdraw, each with its own title from the bean. Profit
        // appears both in the row and as the first detail value.
        Dialog.showDialogForView(view, R.layout.qzz_dialog_month_income_details) { val it = this
            val viewBinding = QzzDialogMonthIncomeDetailsBinding.bind(it.view)
            it.visible = false
            // Cancelable lets the back key close the dialog as well as the content tap below.
            it.cancelable = true
            it.dialog.window?.apply {
                setWindowAnimations(android.R.style.Animation)
            }
            viewBinding.tvProfitTitle.text = bundle.d().profitTitle
            viewBinding.tvTaxTitle.text = bundle.d().taxTitle
            viewBinding.tvWithdrawTitle.text = bundle.d().withdrawTitle
            viewBinding.tvProfit.text = bundle.d().profit
            viewBinding.tvTax.text = bundle.d().tax
            viewBinding.tvWithdraw.text = bundle.d().withdraw
            // A tap anywhere on the dialog content dismisses it.
            it.view.setOnClickListener { _ ->
                it.dismiss()
            }
        }
    }

    override fun i(params: FactoryParams): ViewHolder = params.a(params.c())

    override fun j(bundle: InitialBundle<IncomeBranchItemBean>): Int {
        return R.layout.qzz_item_income_branch
    }


}
