package com.fenvevan.news.module.me

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.fenvevan.news.common.TaskIncomeInfoRepository
import com.fenvevan.news.common.UserDetailInfoRepository
import com.zx.common.utils.ThreadUtil
import kotlinx.coroutines.delay

class MeViewModel(application: Application, savedStateHandle: SavedStateHandle) : BusinessViewModel(application, savedStateHandle) {

    /**
     * Runs in order: the detail fetch starts only after getTaskIncome returns and 100 ms pass.
     * Nothing is returned to the caller.
     */
    fun loadUserData(userId: Long) {
        ThreadUtil.launchOnIo {
            // 先获取用户任务收益信息
            TaskIncomeInfoRepository.getTaskIncome(userId)

            // 再获取用户详细信息
            delay(100)
            UserDetailInfoRepository.fetchDetailUserInfoIfStale(userId)
        }
    }
}
