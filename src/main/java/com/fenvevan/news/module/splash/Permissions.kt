package com.fenvevan.news.module.splash

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.trello.navi2.Event
import com.zx.common.base.BaseFragment
import com.zx.common.permission.Permission
import com.zx.common.permission.PermissionChecker
import com.zx.common.utils.Mock
import com.zx.common.utils.showToast

class Permissions(
	private val fragment: BaseFragment,
	private val callback: () -> Unit
) {
	class PermissionModel(
		var permissionName: String?,
		var explanation: String
	)

	/**
	 * Names here should match those in requestPermissions; any other name gets no explanation.
	 */
	private val permissionModels = arrayOf(
		PermissionModel(
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				"我们需要访问您的存储卡，用来临时保存一些数据"
		),
		PermissionModel(
				Manifest.permission.READ_PHONE_STATE,
				"我们需要访问您的手机状态"
		),
				PermissionModel(
				Manifest.permission.READ_EXTERNAL_STORAGE,
				"我们需要访问您的存储卡，用来临时保存一些数据"
		))

	init {
		// 从系统设置界面返回后会回调到这里
		fragment.observeEvent(Event.ACTIVITY_RESULT) {
			when (it.requestCode()) {
				// 120 is the request code passed to openAppSettings, so coming back from the
				// settings screen asks for the permissions again.
				120 -> requestPermissions()
			}
		}
	}

	fun requestPermissions() {
		PermissionChecker
			.create(fragment)
			.request(
				Manifest.permission.WRITE_EXTERNAL_STORAGE,
				Manifest.permission.READ_PHONE_STATE,
				Manifest.permission.READ_EXTERNAL_STORAGE
			)
			.setSingleCallback(this::handlePermissionResult)
	}

	private fun handlePermissionResult(permission: Permission): Boolean {
		if (permission.granted) {
			// 所有权限都授权
			if (permission.isLastInGroup) {
				callback()
			}
			return true
		} else {
			// 被拒绝授权
			if (permission.shouldShowRequestPermissionRationale) {
				AlertDialog.Builder(fragment.requireContext())
					.setTitle("权限申请")
					.setMessage(getExplanation(permission.name))
					.setPositiveButton("确定", this::onSettingsDialogConfirm)
					.show()
				return false
			} else {
				// 申请的权限被用户拒绝了，需要跳转到系统设置去打开
				showToast("部分权限没有得到您的允许，将会影响提现，建议重新打开")
				// 调起设置界面
				openAppSettings(120)
				return false
			}
		}
	}

	private fun getExplanation(permissionName: String): String? {
		for (model in permissionModels) {
			if (model.permissionName == permissionName) {
				return model.explanation
			}
		}
		return null
	}

	private fun onSettingsDialogConfirm(dialog: DialogInterface, which: Int) {
		requestPermissions()
	}

	private fun openAppSettings(requestCode: Int): Boolean {
		val activity = fragment.requireActivity()
		// Returns false, after passing the error to Mock.mock, if the settings screen cannot be
		// started.
		return runCatching {
			val packageURI = Uri.parse("package:" + activity.packageName)
			val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, packageURI)
			intent.addCategory(Intent.CATEGORY_DEFAULT)
			fragment.startActivityForResult(intent, requestCode)
		}
				.recover { Mock.mock(it); return false }
				.isSuccess
	}
}
