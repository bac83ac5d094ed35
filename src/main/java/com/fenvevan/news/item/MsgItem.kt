package com.fenvevan.news.item

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.valvozo.business.Business
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.fenvevan.news.bean.MsgBean
import com.zx.common.aspect.annotations.Debounce
import com.zx.common.utils.setDrawableBg
import com.zx.mj.wztt.R

/**
 * Row for one MsgBean; expired 0 means active, and any other value greys the row out.
 */
class MsgItem(var type: Int) : AbstractSelfItemLinker<MsgBean>() {
    override fun g(bundle: SourceBundle<MsgBean>) {
        bundle.h<TextView>(R.id.tvMsgTitle).setText(bundle.d().title)
        // Literal backslash-n pairs in the content become real line breaks.
        bundle.h<TextView>(R.id.tvContent).setText(bundle.d().content?.replace("\\n", "\n"))
        bundle.h<TextView>(R.id.tvMsgTime).apply {
            background.setDrawableBg(Color.parseColor("#E5E5E5"))
            text = bundle.d().createTime
        }
        bundle.h<ImageView>(R.id.imgMsg).apply {
            // Visibility is set in both branches, so a reused row never shows an old picture when
            // pictureUrl is null or empty.
            if (bundle.d().pictureUrl.isNullOrEmpty()) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                Glide.with(this).load(bundle.d().pictureUrl).into(this)
            }
        }

        // A click handler is attached only when linkUrl is non-empty and expired is 0; otherwise
        // the row is left without one.
        bundle.f().itemView.setOnClickListener(null)
        if (!bundle.d().linkUrl.isNullOrEmpty()) {
            if (bundle.d().expired == 0) {
                bundle.f().itemView.setOnClickListener(object : View.OnClickListener {
                    // Carries the Debounce annotation with 1000L.
                    @Debounce(1000L)
                    override fun onClick(view: View) {
                        Business.go(bundle.d().linkUrl)
                    }
                })
            }
        }

        val mask = bundle.h<View>(R.id.viewMask)
        val expire = bundle.h<ImageView>(R.id.icMask)
        // Mask and expiry icon are shown together for any expired value other than 0.
        if (bundle.d().expired == 0) {
            mask.visibility = View.GONE
            expire.visibility = View.GONE
        } else {
            mask.visibility = View.VISIBLE
            expire.visibility = View.VISIBLE
        }
    }

    override fun j(bundle: InitialBundle<MsgBean>): Int {
        return R.layout.item_msg
    }

    override fun i(params: FactoryParams): ViewHolder {
        return params.a(params.c())
    }
}
