package com.fenvevan.news.item

import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.fenvevan.news.bean.FansBean
import com.zx.mj.wztt.R

//展示粉丝的item
class FilterFansItem(val filterEnabled:Boolean) : AbstractSelfItemLinker<FansBean>() {

    override fun g(bundle: SourceBundle<FansBean>) {
        // One CircleCrop request is shared by both loads, so the avatar and the fallback both
        // render round.
        val requestOptions = RequestOptions.bitmapTransform(CircleCrop())
        val ivHead = bundle.h<ImageView>(R.id.tv_3_info_iv_head)
        // A null or empty avatar falls back to the bundled touxaing drawable. Both branches issue
        // a load, so a reused view never keeps the previous fan's picture.
        if (bundle.d().avatar?.isNotEmpty() == true) {
            Glide.with(ivHead)
                .load(bundle.d().avatar)
                .apply(requestOptions)
                .into(ivHead)
        } else {
            Glide.with(ivHead)
                .load(R.drawable.touxaing)
                .apply(requestOptions)
                .into(ivHead)
        }


        val title = bundle.h<TextView>(R.id.tv_3_info_tv_title)
        title.setText(bundle.d().title)

        val tvGift = bundle.h<TextView>(R.id.tv_3_info_tv_gift)
        tvGift.setText(bundle.d().gift)
        val tvNum = bundle.h<TextView>(R.id.tv_3_info_tv_num)
        // The count gets the person suffix, e.g. num 12 shows as "12人".
        tvNum.setText(bundle.d().num.toString() + "人")
    }

    override fun i(params: FactoryParams): ViewHolder = params.a(params.c())

    override fun j(bundle: InitialBundle<FansBean>): Int {
        return R.layout.tv_item_3_info
    }


}
