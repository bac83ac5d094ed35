package com.valvozo.business.provider

import android.content.DialogInterface
import android.view.View
import androidx.annotation.LayoutRes
import androidx.fragment.app.FragmentActivity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.valvozo.business.Business
import com.valvozo.business.R
import com.zx.common.dialog.DialogManager
import com.zx.common.dialog.FactoryParams
import com.zx.common.dialog.addDialogBuilder
import com.zx.common.dialog.buildHandleForStore
import com.zx.common.dialog.putActivityComponent
import com.zx.common.share.ContextRef
import com.zx.common.share.ShareInfo
import com.zx.common.share.ShareInterceptor
import com.zx.common.share.ShareInterceptorAction
import com.zx.common.utils.toNullableActionViewHolder

/**
 * Shows a bottom sheet that lets the user pick WeChat friend or moment as the share target.
 */
abstract class BottomDialogWXPlatformSelectShareInterceptor<T : Any>(@LayoutRes private val layoutRes: Int) : ShareInterceptor<T> {

    abstract fun getMomentButtonId(): Int

    abstract fun getFriendButtonId(): Int

    abstract fun getCancelButtonId(): Int

    override suspend fun process(ref: ContextRef, data: T, shareInfo: ShareInfo, action: ShareInterceptorAction<T>) {

        // Without an activity no dialog is built, and the share ends through action.b.
        val activity: FragmentActivity = ref.activity
                ?: return action.b("不存在可用的activity")


        DialogManager.of(activity).buildHandleForStore {
            addDialogBuilder { params ->
                BottomSheetDialog(activity).also { dialog ->
                    dialog.setContentView(layoutRes)
                    dialog.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(R.color.transparent)

                    // Back press or an outside tap reports cancellation through action.c. A plain
                    // dismiss after a button click does not fire this listener.
                    dialog.setOnCancelListener { onCancel(action, it) }

                    // Friend and moment set the platform, pass the data on with action.a, and then
                    // dismiss.
                    dialog.findViewById<View>(getFriendButtonId()).toNullableActionViewHolder().onClick {
                        shareInfo.platform = Business.getWxFriendShare(Share.Type.WxFriend.value)
                        action.a(data, shareInfo)
                        params.dismiss()
                    }
                    // A null view is skipped, so the layout may leave out this button.
                    dialog.findViewById<View>(getMomentButtonId()).apply {
                        this?.setOnClickListener { onMomentClicked(shareInfo, action, data, params, it) }
                    }

                    dialog.findViewById<View>(getCancelButtonId()).apply {
                        // Dismissing does not fire the cancel listener, so this button reports
                        // action.c itself.
                        this?.setOnClickListener { onCancelClicked(action, params, it) }
                    }

                    // Subclasses bind the remaining views after the built-in buttons are wired.
                    bindDialog(dialog, ref, data, shareInfo, action)
                }
            }
            putActivityComponent(activity) { fragmentManager(activityFragmentManager()) }
        }
    }

    abstract suspend fun bindDialog(dialog: BottomSheetDialog, ref: ContextRef, data: T, shareInfo: ShareInfo, action: ShareInterceptorAction<T>)

    private fun onCancel(action: ShareInterceptorAction<T>, it: DialogInterface) {
        action.c("用户取消分享")
    }

    private fun onMomentClicked(shareInfo: ShareInfo, action: ShareInterceptorAction<T>, data: T, launcherIntent: FactoryParams, it: View) {
        shareInfo.platform = Business.getWxMomentShare(Share.Type.WxMoment.value)
        action.a(data, shareInfo)
        launcherIntent.dismiss()
    }

    private fun onCancelClicked(action: ShareInterceptorAction<T>, launcherIntent: FactoryParams, it: View) {
        action.c("用户取消分享")
        launcherIntent.dismiss()
    }
}
