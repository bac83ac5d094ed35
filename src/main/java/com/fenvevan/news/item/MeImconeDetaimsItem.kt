package com.fenvevan.news.item

import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.valvozo.business.Business
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.fenvevan.news.R
import com.fenvevan.news.bean.IncomeDetailsBean
import com.zx.common.utils.formatTo
import com.zx.common.utils.setDrawableBg

/**
 * tabType picks the order screen (0 opens personal orders, any other value opens fan orders);
 * currentTab is the period shown, from 0 to 3.
 */
class MeImconeDetaimsItem(private var tabType: Int, private var currentTab: Int) : AbstractSelfItemLinker<IncomeDetailsBean>() {

    override fun j(bundle: InitialBundle<IncomeDetailsBean>): Int = R.layout.item_income_details


    override fun i(params: FactoryParams): ViewHolder {
        return params.a(params.c())
    }

    /**
     * These fields are reassigned every time g runs, so selectTab always works on the most
     * recently assigned views.
     */
    private lateinit var devider1: View
    private lateinit var devider2: View
    private lateinit var devider3: View
    private lateinit var bg: View
    private lateinit var today_title: TextView
    private lateinit var yesterday_title: TextView
    private lateinit var thismonth_title: TextView
    private lateinit var lastmonth_title: TextView
    private lateinit var estimate_num: TextView
    private lateinit var estimate: TextView
    private lateinit var settle_num: TextView
    private lateinit var settle: TextView
    override fun g(bundle: SourceBundle<IncomeDetailsBean>) {
        devider1 = bundle.h<View>(R.id.qzz_income_mine_bg_devider1)
        devider2 = bundle.h<View>(R.id.qzz_income_mine_bg_devider2)
        devider3 = bundle.h<View>(R.id.qzz_income_mine_bg_devider3)
        bg = bundle.h<View>(R.id.qzz_income_mine_detail_bg)
        today_title = bundle.h<TextView>(R.id.qzz_income_mine_today_title)
        yesterday_title = bundle.h<TextView>(R.id.qzz_income_mine_yesterday_title)
        thismonth_title = bundle.h<TextView>(R.id.qzz_income_mine_thismonth_title)
        lastmonth_title = bundle.h<TextView>(R.id.qzz_income_mine_lastmonth_title)
        estimate_num = bundle.h<TextView>(R.id.qzz_income_estimate_num)
        estimate = bundle.h<TextView>(R.id.qzz_income_estimate)
        settle_num = bundle.h<TextView>(R.id.qzz_income_settle_num)
        settle = bundle.h<TextView>(R.id.qzz_income_settle)

        val ordersBtn = bundle.h<TextView>(R.id.orders_btn)
        // Any tabType other than 0 falls to the fan-orders label, matching the routes in both
        // click handlers below.
        ordersBtn.setText(
                if (
                        tabType == 0
                ) {
                    "个人订单"
                } else {
                    "粉丝订单"
                }
        )
        ordersBtn.setOnClickListener {
            if (tabType == 0) {
                Business.go("/valvozo/module/main/me/activity/orders")
            } else {
                Business.go("/valvozo/module/main/me/activity/income/team")
            }
        }
        val detailsTitle = bundle.h<TextView>(R.id.details_title)
        // This uses the same routes as ordersBtn, so tapping either view opens the same screen.
        detailsTitle.setOnClickListener {
            if (tabType == 0) {
                Business.go("/valvozo/module/main/me/activity/orders")
            } else {
                Business.go("/valvozo/module/main/me/activity/income/team")
            }
        }

        today_title.setOnClickListener { selectTab(0, bundle) }
        yesterday_title.setOnClickListener { selectTab(1, bundle) }
        thismonth_title.setOnClickListener { selectTab(2, bundle) }
        lastmonth_title.setOnClickListener { selectTab(3, bundle) }

        // The backdrop uses the same grey as unselected titles, so only the white selected title
        // stands out.
        bg.background.setDrawableBg(Color.parseColor("#EEEEEE"))
        // This reapplies the tab stored in currentTab, so the last chosen period survives each
        // later run of g.
        selectTab(currentTab, bundle)
    }


    /**
     * Tabs run 0 to 3 (today, yesterday, this month, last month). Any other value still overwrites
     * currentTab but leaves every view unchanged.
     */
    fun selectTab(tab: Int, bundle: SourceBundle<IncomeDetailsBean>) {
        // The tab is stored before any view changes, so the next call from g restores this choice.
        currentTab = tab
        if (tab == 0) {
            today_title.let {
                it.background.setDrawableBg(Color.parseColor("#FFFFFF"))
            }
            yesterday_title.background.setDrawableBg(Color.parseColor("#EEEEEE"))
            thismonth_title.background.setDrawableBg(Color.parseColor("#EEEEEE"))
            lastmonth_title.background.setDrawableBg(Color.parseColor("#EEEEEE"))
            // Each tab hides a fixed set of dividers: 0 hides 1; 1 hides 1 and 2; 2 hides 2 and 3;
            // 3 hides only 3.
            devider1.visibility = View.GONE
            devider2.visibility = View.VISIBLE
            devider3.visibility = View.VISIBLE
            // When the profit group is null, the safe call gives null and toString() turns it into
            // the text "null".
            estimate_num.text = bundle.d().todayProfit?.totalOrderNumber.toString()
            estimate.text = bundle.d().todayProfit?.total.formatTo(3)
            settle_num.text = bundle.d().todayProfit?.settleOrderNumber.toString()
            settle.text = bundle.d().todayProfit?.settleProfit.formatTo(3)
        } else if (tab == 1) {
            today_title.background.setDrawableBg(Color.parseColor("#EEEEEE"))
            yesterday_title.background.setDrawableBg(Color.parseColor("#FFFFFF"))
            thismonth_title.background.setDrawableBg(Color.parseColor("#EEEEEE"))
            lastmonth_title.background.setDrawableBg(Color.parseColor("#EEEEEE"))
            devider1.visibility = View.GONE
            devider2.visibility = View.GONE
            devider3.visibility = View.VISIBLE
            estimate_num.text = bundle.d().yesterdayProfit?.totalOrderNumber.toString()
            estimate.text = bundle.d().yesterdayProfit?.total.formatTo(3)
            settle_num.text = bundle.d().yesterdayProfit?.settleOrderNumber.toString()
            settle.text = bundle.d().yesterdayProfit?.settleProfit.formatTo(3)
        } else if (tab == 2) {
            today_title.background.setDrawableBg(Color.parseColor("#EEEEEE"))
            yesterday_title.background.setDrawableBg(Color.parseColor("#EEEEEE"))
            thismonth_title.background.setDrawableBg(Color.parseColor("#FFFFFF"))
            lastmonth_title.background.setDrawableBg(Color.parseColor("#EEEEEE"))
            devider1.visibility = View.VISIBLE
            devider2.visibility = View.GONE
            devider3.visibility = View.GONE
            estimate_num.text = bundle.d().thisMonthProfit?.totalOrderNumber.toString()
            estimate.text = bundle.d().thisMonthProfit?.total.formatTo(3)
            settle_num.text = bundle.d().thisMonthProfit?.settleOrderNumber.toString()
            settle.text = bundle.d().thisMonthProfit?.settleProfit.formatTo(3)
        } else if (tab == 3) {
            today_title.background.setDrawableBg(Color.parseColor("#EEEEEE"))
            yesterday_title.background.setDrawableBg(Color.parseColor("#EEEEEE"))
            thismonth_title.background.setDrawableBg(Color.parseColor("#EEEEEE"))
            lastmonth_title.background.setDrawableBg(Color.parseColor("#FFFFFF"))
            devider1.visibility = View.VISIBLE
            devider2.visibility = View.VISIBLE
            devider3.visibility = View.GONE
            estimate_num.text = bundle.d().lastMonthProfit?.totalOrderNumber.toString()
            estimate.text = bundle.d().lastMonthProfit?.total.formatTo(3)
            settle_num.text = bundle.d().lastMonthProfit?.settleOrderNumber.toString()
            settle.text = bundle.d().lastMonthProfit?.settleProfit.formatTo(3)
        }
    }


}
