package com.fenvevan.news.common.web

import android.view.View
import android.view.ViewGroup

class AgentDelegate(val agentHolder: AgentHolder) {
    // Makes the holder resolve its web container by the given view id
    fun bindView(id: Int): LoaderHolderDelegate = agentHolder.run {
        // The cast throws if no view has this id or it is not a ViewGroup.
        viewGetter = { it.findViewById<View>(id) as ViewGroup }
        LoaderHolderDelegate(this)
    }
}
