package com.fenvevan.news.item

import android.view.View
import android.widget.TextView
import com.valvozo.business.Business
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.fenvevan.news.R
import com.fenvevan.news.bean.WithdrawMainItemBean

/**
 * @see R.layout.item_withdraw_main
 */
class WithdrawMainItem(
    var desc: String? = null
) :
    AbstractSelfItemLinker<WithdrawMainItemBean>() {
    /**
     * Opens the withdraw screen with the bound bean's values. Missing type, min or amount are sent
     * as 0, so the target screen always receives every numeric extra.
     */
    companion object {
        fun openWithdraw(
            bundle: SourceBundle<WithdrawMainItemBean>,
            view: View
        ) {
            Business.go("/valvozo/module/main/me/activity/withdraw") {
                val bean = bundle.data
                putInt("type", bean.type ?: 0)
                putDouble("minLimit", bean.min ?: 0.00)
                putDouble("curCash", bean.amount ?: 0.00)
                putString("withdrawDesc", bean.withdrawDesc)
            }
        }
    }

    override fun bind(bundle: SourceBundle<WithdrawMainItemBean>) {
        val vgRoot = bundle.findView<View>(R.id.vgRoot)
        val tvSource = bundle.findView<TextView>(R.id.tvSource)
        // A non-empty desc turns the row into a plain text line. The bean is then ignored and no
        // withdraw click listener is set.
        if (desc.isNullOrEmpty()) {
            vgRoot.visibility = View.VISIBLE
            tvSource.visibility = View.GONE
            bundle.findView<TextView>(R.id.tvTitle).setText(bundle.data.name)
            // The listener is set again on each bind, so a recycled view always opens the bean it
            // currently shows.
            bundle.findView<TextView>(R.id.tvMoney).setText(bundle.data.total)
            bundle.findView<TextView>(R.id.tvWithdraw).setOnClickListener {
                openWithdraw(bundle, it)
            }
        } else {
            vgRoot.visibility = View.GONE
            tvSource.visibility = View.VISIBLE
            tvSource.text = desc
        }
    }

    override fun createViewHolder(params: FactoryParams): ViewHolder {
        return params.create(params.viewType)
    }

    override fun getLayoutId(bundle: InitialBundle<WithdrawMainItemBean>): Int {
        return R.layout.item_withdraw_main
    }

}
