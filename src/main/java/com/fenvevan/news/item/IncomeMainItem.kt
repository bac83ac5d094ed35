package com.fenvevan.news.item

import android.widget.TextView
import com.valvozo.business.Business
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.fenvevan.news.bean.IncomeMainItemBean
import com.zx.mj.wztt.R

//展示收益主页的item
class IncomeMainItem : AbstractSelfItemLinker<IncomeMainItemBean>() {

    override fun g(bundle: SourceBundle<IncomeMainItemBean>) {
        // The safe calls skip binding when the lookup yields null.
        bundle.h<TextView>(R.id.tv_income_main_name)?.run {
            text = bundle.d().name
        }
        //跳转到收益分支页
        bundle.h<TextView>(R.id.tv_income_main_details)?.run {
            setOnClickListener {
                Business.go("/qzz/income/branch") {
                    // A missing type is sent as 0 and a missing name as the default "收益详情" title,
                    // so the branch page always receives both keys.
                    putInt("type",bundle.d().type?:0)
                    putString("title",bundle.d().name?:"收益详情")
                }
            }
        }
    }

    override fun i(params: FactoryParams): ViewHolder = params.a(params.c())

    override fun j(bundle: InitialBundle<IncomeMainItemBean>): Int {
        return R.layout.qzz_item_income_main
    }


}
