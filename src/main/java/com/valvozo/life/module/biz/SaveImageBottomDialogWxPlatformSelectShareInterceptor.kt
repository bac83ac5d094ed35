package com.valvozo.life.module.biz

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessActionFragment
import com.valvozo.business.provider.ImageBottomDialogWxPlatformSelectShareInterceptor
import com.valvozo.business.util.isValidImage
import com.valvozo.business.util.saveBitmap
import com.valvozo.life.R
import com.bumptech.glide.Glide
import com.zx.common.share.ContextRef
import com.zx.common.share.ShareInfo
import com.zx.common.share.ShareInterceptorAction
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.showToast
import com.zx.common.utils.findNullableActionViewHolder
import com.zx.common.utils.toNoNullViewHolder
import com.zx.common.utils.toWeakReference
import com.zx.common.utils.viewToBitmap
import kotlinx.coroutines.CompletableDeferred

class SaveImageBottomDialogWxPlatformSelectShareInterceptor(
    actionFragment: BusinessActionFragment<Unit>,
) : ImageBottomDialogWxPlatformSelectShareInterceptor<ImageWithDecodeInfo>() {
    /**
     * Held weakly so the interceptor does not keep the fragment alive.
     */
    private val actionFragmentRef = actionFragment.toWeakReference()
    override suspend fun processExtraBusiness(
        dialog: BottomSheetDialog,
        ref: ContextRef,
        info: ImageWithDecodeInfo,
        shareInfo: ShareInfo,
        action: ShareInterceptorAction<ImageWithDecodeInfo>,
    ) {
        // If the dialog has no tvSaveImages view, no click action is set.
        dialog.findViewById<View>(R.id.tvSaveImages)?.toNoNullViewHolder()
            ?.setClickAction {
                saveImages(info)
                // Waits for the fragment's result before proceeding; if the fragment has been
                // collected, get() yields null and the wait is skipped.
                actionFragmentRef.get()?.let { f -> CompletableDeferred<Unit>().also { d -> f.runWhenReady { d.complete(Unit) } }.await() }
                action.next(info, shareInfo)
                dialog.dismiss()
            }
    }
    private suspend fun saveImages(info: ImageWithDecodeInfo) {
        val decodeBitmap = Business.methodProvider
            .genDRCodeImg(info.decodeText, 140f, 140f)
        // Render the share layout off-screen, filling in the code image and the loaded picture
        val bitmap = viewToBitmap(R.layout.life_layout_web_biz_share) {
            // The output is always 720 by 1280 pixels, whatever the screen size.
            withPriority(1280)
            withCacheKey(720)
            afterLayout {
                // submit().get() blocks until Glide finishes loading, so the load runs on a
                // background thread instead of the layout callback's thread.
                val imageDrawable = ThreadUtil.runOnBackground<Drawable> {
                    Glide.with(view).load(info.image).submit().get()
                }
                view.findNullableActionViewHolder<ImageView>(R.id.imageDecode).withView {
                    it.setImageBitmap(decodeBitmap)
                }
                view.findNullableActionViewHolder<ImageView>(R.id.image).withView {
                    it.setImageDrawable(imageDrawable)
                }
            }
        }
        // A null bitmap skips saving and leaves share null.
        val share = bitmap?.saveBitmap(insert2Gallery = true)
        if (share.isValidImage()) {
            showToast("图片保存成功，请在相册中查看")
        } else {
            showToast("图片保存失败")
        }
    }
}
