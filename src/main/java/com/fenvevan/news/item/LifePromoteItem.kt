package com.fenvevan.news.item

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.fenvevan.news.bean.PromotePosterBean
import com.zx.common.utils.dpToPxValue
import com.zx.common.utils.isNotNull
import com.zx.common.utils.setDrawableBg
import com.zx.mj.wztt.R

/**
 * 生活类推广的条目
 * @property label String?
 * @property list List<PromotePosterBean>
 * @property position Int
 * @constructor
 */
class LifePromoteItem(private val label: String?, private val list: List<PromotePosterBean>, private val position:Int) : AbstractSelfItemLinker<PromotePosterBean>() {

    override fun g(bundle: SourceBundle<PromotePosterBean>) {
        // The divider shows only for the last entry. With 3 entries, positions 0 and 1 hide it and
        // 2 shows it. An empty list gives size - 1 = -1, so any position shows it.
        if (position < list.size - 1) {
            bundle.h<View>(R.id.tv_lifepromote_divider).visibility = View.GONE
        } else {
            bundle.h<View>(R.id.tv_lifepromote_divider).visibility = View.VISIBLE
        }
        val lifepromoteIv = bundle.h<ImageView>(R.id.iv_lifepromote_checked)
        val lifepromoteDot = bundle.h<View>(R.id.view_lifepromote_dot)

        // isChecked drives both the check icon and the dot colour. Each branch sets both, so a
        // reused view does not keep the other state.
        if (bundle.d().checked) {
            Glide.with(lifepromoteIv.context).load(R.drawable.qzz_lifepromote_checked)
                .into(lifepromoteIv)
            lifepromoteDot.background.setDrawableBg(Color.parseColor("#FE3C40"))
        } else {
            Glide.with(lifepromoteIv.context).load(R.drawable.qzz_lifepromote_unchecked)
                .into(lifepromoteIv)
            lifepromoteDot.background.setDrawableBg(Color.parseColor("#DEDEDE"))
        }
        val lifeprommateBgIv = bundle.h<ImageView>(R.id.iv_lifepromote_bg)
        // Corners are 5dp converted to pixels. RGB_565 uses 2 bytes per pixel instead of 4 and has
        // no alpha channel.
        Glide.with(lifeprommateBgIv.context).load(bundle.d().img).apply(
            RequestOptions
                .bitmapTransform(RoundedCorners(5f.dpToPxValue()))
                .format(DecodeFormat.PREFER_RGB_565)
        )
            .transform(CenterCrop(), RoundedCorners(5f.dpToPxValue()))
            .into(lifeprommateBgIv)
        val lifepromoteIv1 = bundle.h<ImageView>(R.id.iv_lifepromote_head)
        // A non-null bitmap wins over elmImageUrl. Only the URL path gets the rounded corners and
        // RGB_565 decoding.
        if (bundle.d().bitmap.isNotNull()) {
            Glide.with(lifepromoteIv1.context).load(bundle.d().bitmap).into(lifepromoteIv1)
        } else {
            Glide.with(lifepromoteIv1.context).load(bundle.d().elmImg).apply(
                RequestOptions
                    .bitmapTransform(RoundedCorners(5f.dpToPxValue()))
                    .format(DecodeFormat.PREFER_RGB_565)
            ).into(lifepromoteIv1)
        }
        //点击整个条目发送邀请事件
        bundle.f().itemView.setOnClickListener {
            // The constructor position is posted, not the adapter position, so listeners receive
            // the index given when this item was built. javaObjectType makes the channel type the
            // boxed Integer.
            LiveEventBus.get("qzz_event_promote_poster_invite", Int::class.javaObjectType).post(position)
        }

    }

    override fun i(params: FactoryParams): ViewHolder = params.a(params.c())

    override fun j(bundle: InitialBundle<PromotePosterBean>): Int {
        return R.layout.qzz_item_life_promote
    }
}
