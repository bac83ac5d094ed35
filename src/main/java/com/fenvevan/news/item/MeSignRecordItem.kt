package com.fenvevan.news.item

import android.widget.TextView
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.fenvevan.news.bean.SignRecordBean
import com.zx.mj.wztt.R

/**
 * Row for one SignRecordBean, always using item_me_sign_record.
 */
class MeSignRecordItem : AbstractSelfItemLinker<SignRecordBean>() {
    override fun g(bundle: SourceBundle<SignRecordBean>) {
        bundle.h<TextView>(R.id.tvName).setText(bundle.d().name)
        bundle.h<TextView>(R.id.tvSignTime).setText(bundle.d().signTime)
        // The amount always gets a plus prefix, e.g. signAmount 10 shows "+10".
        bundle.h<TextView>(R.id.tvSum).setText("+${bundle.d().signAmount}")
    }

    override fun j(bundle: InitialBundle<SignRecordBean>): Int {
        return R.layout.item_me_sign_record
    }

    override fun i(params: FactoryParams): ViewHolder {
        return params.a(params.c())
    }
}
