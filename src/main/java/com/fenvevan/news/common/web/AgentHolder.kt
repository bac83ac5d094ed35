package com.fenvevan.news.common.web

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.zx.common.web.agent.AgentWeb

class AgentHolder(
        var owner: LifecycleOwner?,
        val builder: AgentWeb.AgentBuilder,
        val container: () -> View,
        var viewGetter: (View) -> ViewGroup = { it as ViewGroup }
)
