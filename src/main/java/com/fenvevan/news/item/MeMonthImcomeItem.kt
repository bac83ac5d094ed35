package com.fenvevan.news.item

import android.view.View
import android.widget.TextView
import com.valvozo.business.Business
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.fenvevan.news.bean.MonthIncomeBean
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzDialogMonthIncomeDetailsBinding

/**
 * Row for one MonthIncomeBean, with a help icon that opens a breakdown of profit, tax and
 * withdrawal.
 */
class MeMonthImcomeItem : AbstractSelfItemLinker<MonthIncomeBean>() {
    override fun g(bundle: SourceBundle<MonthIncomeBean>) {
        bundle.h<TextView>(R.id.tvIncomeTime).setText(bundle.d().time)
        bundle.h<TextView>(R.id.tvProfit).setText(bundle.d().profit)
        bundle.h<TextView>(R.id.tvWithdrawTime).apply {
            // Both branches set visibility, so a reused row never keeps an earlier row's
            // withdrawal time when this bean has none.
            if (bundle.d().withdrawTime.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = bundle.d().withdrawTime
            }
        }
        bundle.h<View>(R.id.ivHelp).setOnClickListener {
            Business.getDialog()
                .showDialogForView(it, R.layout.qzz_dialog_month_income_details) { val holder = this
                    holder.visible = false
                    holder.cancelable = true
                    // The window may be null, so the animation style is applied only when one
                    // exists.
                    holder.dialog.window?.apply {
                        setWindowAnimations(android.R.style.Animation)
                    }
                    val binding = QzzDialogMonthIncomeDetailsBinding.bind(holder.view)
                    // These values are read from the bean when the icon is tapped, not when the
                    // row is set up.
                    binding.tvProfitTitle.setText(bundle.d().profitTitle)
                    binding.tvTaxTitle.setText(bundle.d().taxTitle)
                    binding.tvWithdrawTitle.setText(bundle.d().withdrawTitle)
                    binding.tvProfit.setText(bundle.d().profit)
                    binding.tvTax.setText(bundle.d().tax)
                    binding.tvWithdraw.setText(bundle.d().withdraw)
                    // A tap anywhere on the dialog's view closes it.
                    holder.view.setOnClickListener { holder.dismiss() }
                }
        }
    }

    override fun j(bundle: InitialBundle<MonthIncomeBean>): Int {
        return R.layout.item_month_imcome
    }

    override fun i(params: FactoryParams): ViewHolder {
        return params.a(params.c())
    }
}
