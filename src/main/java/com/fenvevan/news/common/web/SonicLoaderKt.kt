package com.fenvevan.news.common.web

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.BitmapFactory
import android.util.Base64
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import com.zx.mj.wztt.R
import com.valvozo.business.view.title.TitleView
import com.fenvevan.news.utils.finishSafely
import com.fenvevan.news.utils.isHttpUrl
import com.zx.common.utils.dpToPxValue
import com.zx.common.web.agent.MiddlewareWebChromeBase
import com.zx.common.web.agent.MiddlewareWebClientBase

/**
 * 给 [SonicLoader] 附加图片长按识别能力，识别到的图片通过 [callback] 回调。
 */
fun SonicLoader.attachImageLongClick(callback: (ImageSource)-> Unit = {}){
    // The long-press listener is installed on the agent's WebView, so images are recognised only
    // once the agent exists.
    addAgentListener {
        val webView = webCreator.webView
        webView.setOnLongClickListener {
            val hitTestResult = webView.hitTestResult
            if (hitTestResult.type == WebView.HitTestResult.IMAGE_TYPE
                || hitTestResult.type == WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE
            ) {
                hitTestResult.extra?.let { url ->
                    val index = url.indexOf(",")
                    // Only a comma after the first character counts, so the text before it is the
                    // data URL header naming the encoding.
                    if(index>0){
                        val baseData = url.substring(0,index)
                        if(baseData.contains("base64")){
                            url.substring(index + 1,url.length).also {
                                // Only the text after the first comma is decoded, as the image
                                // bytes.
                                val decodeImage = try {
                                    Base64.decode(it,Base64.DEFAULT)
                                } catch (e: IllegalArgumentException) {
                                    return@also
                                }
                                val ownBitmap = BitmapFactory.decodeByteArray(decodeImage,0,decodeImage.size)
                                callback.invoke(ImageSource(ownBitmap))
                            }
                        }
                    }
                }

                hitTestResult.extra?.let { url ->
                    if (isHttpUrl(url)) {
                        callback.invoke(ImageSource(imageUrl = url))
                    }
                }
            }
            // Returning false leaves the long press unconsumed, so the WebView's own handling
            // still runs.
            false
        }
    }
}

fun SonicLoader.linkBar(titleView:TitleView,defaultTitle:String? = null){
    titleView.setTitle(defaultTitle)
    val titleReceiver = object : MiddlewareWebChromeBase() {
        override fun onReceivedTitle(view: WebView?, title: String?) {
            super.onReceivedTitle(view, title)
            // A non-empty default title always wins over the page's title.
            if(defaultTitle.isNullOrEmpty() ){
                titleView.setTitle(title)
            }
        }
    }
    addAgentBuilder {
        addCommonBuilder {
            useMiddlewareWebChrome(titleReceiver)
        }
    }
    titleView.attachCenterView { context, parent ->
        LayoutInflater.from(context).inflate(R.layout.layout_simple_title_center_text,parent,false).apply {
            id = R.id.tvTitle
            isSelected = true
        }
    }
    // Points at the id set on the inflated center view, so both must stay the same.
    titleView.setTitleViewId(R.id.tvTitle)

    titleView.attachLeftView { context, parent ->
        LayoutInflater.from(context).inflate(R.layout.qzz_layout_web_back,parent,false)
    }


    // 刷新按钮的旋转动画，页面加载完成或释放时取消
    var backBarAnim:ObjectAnimator? = null

    titleView.attachRightView { context, parent ->
        LayoutInflater.from(context).inflate(R.layout.item_fragment_title_bar_right,parent,false).apply {
            val ivRefresh = findViewById<ImageView>(R.id.image)
            ivRefresh.visibility = View.INVISIBLE
            ivRefresh.scaleType = ImageView.ScaleType.FIT_CENTER
            ivRefresh.setBackgroundResource(R.drawable.refresh)
            setOnClickListener {
                refresh()
                // refresh() runs on every click; a running animator only stops a second one from
                // being created.
                backBarAnim?.apply {
                    if(isRunning){
                        return@setOnClickListener
                    }
                }
                backBarAnim = ObjectAnimator.ofFloat(ivRefresh,"rotation",0.0f,360.0f).let {
                    // One turn takes 400 ms and repeats until cancelled, on page finish or on
                    // release.
                    it.repeatCount =  ObjectAnimator.INFINITE
                    it.duration = 400
                    it.addListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationCancel(animation: Animator?) {
                            super.onAnimationCancel(animation)
                            // Puts the icon back upright when stopped mid-turn.
                            ivRefresh.rotation = 0.0f
                        }
                        override fun onAnimationEnd(animation: Animator?) {
                            super.onAnimationEnd(animation)
                            ivRefresh.rotation = 0.0f
                        }
                    })
                    it
                }
                backBarAnim?.start()
            }
            val size = 22.dpToPxValue()
            ivRefresh.layoutParams = LinearLayout.LayoutParams(size,size).apply {
                gravity = Gravity.CENTER
                marginEnd = 15.dpToPxValue()
                marginStart = 10.dpToPxValue()
            }
        }
    }
    titleView.findViewById<View>(R.id.textBarBack)?.setOnClickListener {
        // 网页无法后退时关闭当前页面
        if (!false.withAgent { back() }) {
            it.finishSafely()
        }
    }
    titleView.setBackViewId(R.id.imageBack)

    addReleaseCallback {
        // Stops the endless spin once the loader is released.
        runCatching { backBarAnim?.cancel() }
    }

    addAgentBuilder {
        addCommonBuilder {
            useMiddlewareWebClient(object : MiddlewareWebClientBase(){
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    runCatching { backBarAnim?.cancel() }
                }
            })
            this
        }
    }
}
