package com.fenvevan.news.module.task

import android.app.Application
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.fenvevan.news.common.TaskIncomeInfoRepository
import com.zx.common.utils.ThreadUtil

class TaskIncomeViewModel(application: Application, state: SavedStateHandle) : BusinessViewModel(application, state) {

    fun loadIncome() {
        // Nothing is returned here. The result reaches the fragment only through the repository's
        // LiveData.
        ThreadUtil.launchOnIo { TaskIncomeInfoRepository.getTaskIncome(0L) }
    }
}
