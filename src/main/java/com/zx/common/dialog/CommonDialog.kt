package com.zx.common.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.annotation.CheckResult
import androidx.annotation.StyleRes
import androidx.appcompat.app.AlertDialog
import com.zx.common.R
import com.zx.common.utils.postDelayed

/**
 * 基础弹窗
 */
open class CommonDialog(context: Context, view: View, @StyleRes theme: Int) :
    AlertDialog(context, theme) {
    companion object {

        /**
         * These are vars so the app can swap the default themes.
         */
        @StyleRes
        var transparentTheme = R.style.CommonTransparentDialog

        @StyleRes
        var bottomTheme = R.style.CommonBottomDialog

        fun create(
            context: Context,
            view: View,
            @StyleRes theme: Int,
        ): CommonDialog {
            return CommonDialog(context, view, theme)
        }
    }

    init {
        // 设置布局
        setView(view)

        // 防止点击外部dismiss
        setCanceledOnTouchOutside(false)

        // The bottom layout is chosen by comparing with bottomTheme at construction, so changing
        // bottomTheme later only affects new dialogs.
        if (theme == bottomTheme) {
            window?.decorView?.setPadding(0, 0, 0, 0)
            window?.setGravity(Gravity.BOTTOM)
            val layoutParams = window?.attributes
            layoutParams?.width = WindowManager.LayoutParams.MATCH_PARENT
            layoutParams?.height = WindowManager.LayoutParams.WRAP_CONTENT
            // The attributes are assigned back so the width and height changes reach the window.
            window?.attributes = layoutParams

            //设置动画
            window?.setWindowAnimations(R.style.CommonBottomDialogAnim)
        }
    }

    /**
     * 设置点击后执行：[listener] 执行后 dismiss
     * @param view 需要设置监听器的控件view对象
     * @param listener 点击该控件后执行
     */
    fun setViewClickListener(view: View?, listener: () -> Unit = {}): CommonDialog {
        // A null view is ignored. If the listener throws, dismiss is not reached.
        view?.setOnClickListener {
            listener()
            dismiss()
        }
        return this
    }

    /**
     * 设置定时关闭
     */
    @CheckResult
    fun showWithTimeout(timeout: Long): CommonDialog {
        super.show()
        // A timeout of zero or less shows the dialog without closing it automatically.
        if (timeout > 0) {
            postDelayed(timeout) {
                // The dialog may already be closed by then, so it is only dismissed if still
                // showing.
                if (this.isShowing) {
                    this.dismiss()
                }
            }
        }
        return this
    }
}
