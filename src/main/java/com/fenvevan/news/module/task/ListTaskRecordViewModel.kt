package com.fenvevan.news.module.task

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.valvozo.business.component.BusinessViewModel
import com.x930073498.recycler.Bundle
import com.fenvevan.news.bean.TaskRecordBean
import com.fenvevan.news.common.requestApi
import com.fenvevan.news.item.TaskRecordItem

class ListTaskRecordViewModel(application: Application, savedStateHandle: SavedStateHandle) :
    BusinessViewModel(application, savedStateHandle) {
    private val pageSize = 20
    /**
     * Next page for load(). It starts at 2 because refresh() always fetches page 1 itself.
     */
    private var pageIndex = 2
    private var startPage = 1
    val refreshData = MutableLiveData<List<Bundle<TaskRecordBean>>>()
    val loadMoreData = MutableLiveData<List<Bundle<TaskRecordBean>>>()


    fun refresh(id: Int, originType: String = "") {
        // Reset so the next load() continues right after page 1.
        pageIndex = 2
        val taskRecords = ArrayList<Bundle<TaskRecordBean>>()
        requestApi {
            getTaskRecord(id, originType, pageSize, 1)
        }.onSuccess { t ->
            if (t.isSuccess) {
                t.result?.forEach {
                    taskRecords.addAll(Bundle.b(TaskRecordItem(), it))
                }
            }
            // Posted even when the response is not successful, so observers always get a list,
            // possibly empty.
            refreshData.postValue(taskRecords)
        }.onFailure {
            refreshData.postValue(taskRecords)
        }.execute { }
    }

    fun load(id: Int, originType: String = "") {
        val taskRecords = ArrayList<Bundle<TaskRecordBean>>()
        requestApi {
            getTaskRecord(id, originType, pageSize, pageIndex)
        }.onSuccess { t ->
            if (t.isSuccess) {
                t.result?.let {
                    if (it.isNotEmpty()) {
                        // Advance only on a non-empty page. An empty or failed page leaves
                        // pageIndex unchanged, so the next load asks for the same page again.
                        pageIndex += 1
                        t.result?.forEach {
                            taskRecords.addAll(Bundle.b(TaskRecordItem(), it))
                        }
                    }
                }
            }
            loadMoreData.postValue(taskRecords)
        }.onFailure {
            loadMoreData.postValue(taskRecords)
        }.execute { }
    }

}
