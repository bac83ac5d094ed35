package com.fenvevan.news.item

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.fenvevan.news.bean.RecordItemBean
import com.zx.mj.wztt.R

class MeRecordItem(private val recordType: Int?) : AbstractSelfItemLinker<RecordItemBean>() {
    override fun g(bundle: SourceBundle<RecordItemBean>) {
        // These views are looked up as nullable, so a layout without them is skipped instead of
        // throwing.
        bundle.h<TextView?>(R.id.tvRecordTitle)?.text = bundle.d().withdrawType
        val tvAlipayAccount = bundle.h<TextView?>(R.id.tvAlipayAccount)
        if (bundle.d().alipayAccount.isNullOrEmpty()) {
            tvAlipayAccount?.visibility = View.GONE
        } else {
            tvAlipayAccount?.visibility = View.VISIBLE
            tvAlipayAccount?.text = bundle.d().alipayAccount
        }
        bundle.h<TextView>(R.id.tvRecordTime).text = bundle.d().createTime
        val tvOrderStatus = bundle.h<TextView>(R.id.tvOrderStatus)
        tvOrderStatus.apply {
            // A null recordType takes the else branch, like any value other than 2.
            if (recordType != null && recordType == 2) {
                text = bundle.d().desc
            } else {
                text = bundle.d().withdrawResult
                var color = "#FFC85D"
                // dealStatus 0 switches to the second colour; every other value, including 10, 20
                // and 30, keeps the default.
                when (bundle.d().dealStatus) {
                    0 -> {
                        color = "#32CC5C"
                    }
                    10, 20, 30 -> {
                        color = "#FFC85D"
                    }
                }
                setTextColor(Color.parseColor(color))
            }
        }
        val tax = bundle.h<TextView>(R.id.tvTax)
        val arrive = bundle.h<TextView>(R.id.tvArrive)
        if (bundle.d().tax.isNullOrEmpty() || bundle.d().arrive.isNullOrEmpty()) {
            tax.visibility = View.GONE
            arrive.visibility = View.GONE
        } else {
            tax.visibility = View.VISIBLE
            arrive.visibility = View.VISIBLE
            tax.text = bundle.d().tax
            arrive.text = bundle.d().arrive
        }
        bundle.h<TextView>(R.id.tvChangeAmount).apply {
            // For recordType 0 or 2 the raw Double is shown with no sign, e.g. 5.0 shows "5.0",
            // and tvAvailableAmount is not touched.
            if (recordType != null && recordType == 2 || (recordType != null && recordType == 0)) {
                text = bundle.d().changeAmount.toString()
            } else {
                // Zero shows "0" rather than "0.0".
                if (bundle.d().changeAmount == 0.0) {
                    text = "0"
                } else {
                    // This must run after the status block above, because it overwrites the status
                    // text set there. changeType 7 shows 12.5 as "+12.5"; any other non-zero type
                    // shows "-12.5".
                    if (bundle.d().changeType == 7) {
                        tvOrderStatus.text = "提现失败退款"
                        text = "+${bundle.d().changeAmount}"
                    } else {
                        text = "-${bundle.d().changeAmount}"
                    }
                }
                bundle.h<TextView>(R.id.tvAvailableAmount).text = "余额：${bundle.d().availableAmount}"
            }
        }
    }

    override fun j(bundle: InitialBundle<RecordItemBean>): Int {
        // recordType 0 and null both get item_me_record; only 2 gets the amount layout.
        if (recordType != null && recordType == 0) {
            return R.layout.item_me_record
        }
        if (recordType != null && recordType == 2) {
            return R.layout.item_me_amount_record
        }
        return R.layout.item_me_record
    }

    override fun i(params: FactoryParams): ViewHolder {
        return params.a(params.c())
    }
}
