package com.fenvevan.news.item

import android.annotation.SuppressLint
import android.widget.TextView
import com.x930073498.recycler.AbstractSelfItemLinker
import com.x930073498.recycler.FactoryParams
import com.x930073498.recycler.InitialBundle
import com.x930073498.recycler.SourceBundle
import com.x930073498.recycler.ViewHolder
import com.fenvevan.news.bean.TaskRecordBean
import com.zx.mj.wztt.R

/**
 * Row for one TaskRecordBean, always using item_task_record.
 */
class TaskRecordItem : AbstractSelfItemLinker<TaskRecordBean>() {
    @SuppressLint("SetTextI18n")
    override fun g(bundle: SourceBundle<TaskRecordBean>) {
        // Each view is looked up as nullable, so a missing id leaves that field unset instead of
        // throwing.
        bundle.h<TextView?>(R.id.tvTaskTitle)?.text = bundle.d().goldTitle
        bundle.h<TextView?>(R.id.tvTaskTime)?.text = bundle.d().createTime
        bundle.h<TextView?>(R.id.tvAmount)?.text = bundle.d().goldNum
    }

    override fun j(bundle: InitialBundle<TaskRecordBean>): Int {
        return R.layout.item_task_record
    }

    override fun i(params: FactoryParams): ViewHolder {
        return params.a(params.c())
    }
}
