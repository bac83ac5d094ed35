package com.fenvevan.news.item

import android.graphics.Color
import android.view.View
import android.widget.ImageView
import android.widget.TextView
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
import com.fenvevan.news.R
import com.fenvevan.news.bean.InviteBean
import com.zx.common.utils.dp
import com.zx.common.utils.setDrawableBg

class MeInviteItem(private val invites: List<InviteBean>, val position: Int) : AbstractSelfItemLinker<InviteBean>() {
    override fun j(bundle: InitialBundle<InviteBean>): Int = R.layout.item_me_invite

    override fun g(bundle: SourceBundle<InviteBean>) {
        // Every row except the last hides its line. If invites is empty, size - 1 is -1, so the
        // line is shown for any position of 0 or more.
        if (
                position < invites.size - 1) {
            bundle.h<View>(R.id.line).visibility = View.GONE
        } else {
            bundle.h<View>(R.id.line).visibility = View.VISIBLE
        }
        val ivCheck = bundle.h<ImageView>(R.id.iv_check)
        val viewCheckBg = bundle.h<View>(R.id.view_check_bg)
        // The check icon and its backdrop colour change together, so a selected row always pairs
        // the red fill with the selected icon.
        if (bundle.d().selected) {
            Glide.with(ivCheck.context).load(R.mipmap.tk_it_invite_check_selected).into(ivCheck)
            viewCheckBg.background.setDrawableBg(Color.parseColor("#FE3C40"))
        } else {
            Glide.with(ivCheck.context).load(R.mipmap.tk_it_invite_check_default).into(ivCheck)
            viewCheckBg.background.setDrawableBg(Color.parseColor("#DEDEDE"))
        }
        val ivQrCode = bundle.h<ImageView>(R.id.iv_qr_code)
        // PREFER_RGB_565 uses 2 bytes per pixel instead of 4 and drops alpha, halving bitmap
        // memory.
        var requestOptions = RequestOptions.bitmapTransform(RoundedCorners(5.0f.dp())).format(DecodeFormat.PREFER_RGB_565)
        Glide.with(ivQrCode.context).load(bundle.d().img).apply(requestOptions).transform(CenterCrop(), RoundedCorners(5.0f.dp())).into(ivQrCode)
        // The options are rebuilt with a 2dp radius for the WeChat image; the QR code keeps its
        // 5dp request.
        requestOptions = RequestOptions.bitmapTransform(RoundedCorners(2.0f.dp())).format(DecodeFormat.PREFER_RGB_565)
        val ivWeChat = bundle.h<ImageView>(R.id.iv_wechat)
        Glide.with(ivWeChat.context).load(bundle.d().bitmap).apply(requestOptions).into(ivWeChat)
        bundle.h<TextView>(R.id.tv_code).text = "邀请码：" + bundle.d().shareLink
        bundle.f().itemView.setOnClickListener {
            // position comes from the constructor, so the click reports the index the item was
            // built with.
            LiveEventBus.get("qzz_event_invite_poster_invite", Int::class.javaObjectType).post(position)
        }
    }

    override fun i(params: FactoryParams): ViewHolder {
        return params.a(params.c())
    }
}
