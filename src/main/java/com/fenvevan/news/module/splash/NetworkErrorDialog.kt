package com.fenvevan.news.module.splash

import android.app.Dialog
import android.view.LayoutInflater
import com.zx.common.dialog.CommonDialog
import com.zx.mj.wztt.R

internal fun SplashFragment.networkErrorDialog(viewModel: SplashViewModel): Dialog {
    // Inflated with a null parent, so the dialog itself hosts the view.
    val view = LayoutInflater.from(requireContext()).inflate(R.layout.qzz_dialog_network, null)
    // Tapping tv_cancel calls viewModel.retry(); tv_sure gets only the dismiss listener.
    return CommonDialog
        .create(requireContext(), view, CommonDialog.transparentTheme)
        .setViewClickListener(view.findViewById(R.id.tv_cancel)) { viewModel.retry() }
        .setViewClickListener(view.findViewById(R.id.tv_sure))
}
