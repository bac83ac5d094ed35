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
import com.zx.common.dialog.activity
import com.zx.common.dialog.show
import com.zx.common.share.ContextRef
import com.zx.common.share.ShareInfo
import com.zx.common.share.ShareInterceptor
import com.zx.common.share.ShareInterceptorAction
import com.zx.common.utils.toNullableActionViewHolder

/**
 * Shows a bottom sheet that lets the user pick WeChat friend or moment as the share target.
 */
abstract class BottomDialogWXPlatformSelectShareInterceptor<T : Any>(@LayoutRes private val layoutRes: Int) : ShareInterceptor<T> {

    abstract fun getShareToPyqViewId(): Int

    abstract fun getShareToFriendViewId(): Int

    abstract fun getCancelViewId(): Int

    override suspend fun process(ref: ContextRef, data: T, shareInfo: ShareInfo, action: ShareInterceptorAction<T>) {

        // Without an activity no dialog is built, and the share ends through action.failure.
        val activity: FragmentActivity = ref.getActivity()
                ?: return action.failure("不存在可用的activity")


        DialogManager.getDialogStore(activity).show {
            addDialogBuilder { params ->
                BottomSheetDialog(activity).also { dialog ->
                    dialog.setContentView(layoutRes)
                    dialog.findViewById<View>(R.id.design_bottom_sheet)?.setBackgroundResource(R.color.transparent)

                    // Back press or an outside tap reports cancellation through action.cancel. A plain
                    // dismiss after a button click does not fire this listener.
                    dialog.setOnCancelListener { onCancel(action, it) }

                    // Friend and moment set the platform, pass the data on with action.next, and then
                    // dismiss.
                    dialog.findViewById<View>(getShareToFriendViewId()).toNullableActionViewHolder().setClickAction {
                        shareInfo.platform = Business.getWxFriendShare(Share.Type.WxFriend)
                        action.next(data, shareInfo)
                        params.dismiss()
                    }
                    // A null view is skipped, so the layout may leave out this button.
                    dialog.findViewById<View>(getShareToPyqViewId()).apply {
                        this?.setOnClickListener { onMomentClicked(shareInfo, action, data, params, it) }
                    }

                    dialog.findViewById<View>(getCancelViewId()).apply {
                        // Dismissing does not fire the cancel listener, so this button reports
                        // action.cancel itself.
                        this?.setOnClickListener { onCancelClicked(action, params, it) }
                    }

                    // Subclasses bind the remaining views after the built-in buttons are wired.
                    processExtraBusiness(dialog, ref, data, shareInfo, action)
                }
            }
            activity(activity) { fragmentManager(activity.supportFragmentManager) }
        }
    }

    abstract suspend fun processExtraBusiness(dialog: BottomSheetDialog, ref: ContextRef, data: T, shareInfo: ShareInfo, action: ShareInterceptorAction<T>)

    private fun onCancel(action: ShareInterceptorAction<T>, it: DialogInterface) {
        action.cancel("用户取消分享")
    }

    private fun onMomentClicked(shareInfo: ShareInfo, action: ShareInterceptorAction<T>, data: T, launcherIntent: FactoryParams, it: View) {
        shareInfo.platform = Business.getWxMomentShare(Share.Type.WxMoment)
        action.next(data, shareInfo)
        launcherIntent.dismiss()
    }

    private fun onCancelClicked(action: ShareInterceptorAction<T>, launcherIntent: FactoryParams, it: View) {
        action.cancel("用户取消分享")
        launcherIntent.dismiss()
    }
}
