package com.fenvevan.news.common.web

import android.webkit.WebSettings
import com.zx.common.web.agent.AgentWeb

class AgentWebBuilder(val delegate: AgentWebDelegate) {
    fun addCommonBuilder(builder: AgentWeb.CommonBuilder.() -> AgentWeb.CommonBuilder) {
        // Registering the same block instance twice adds it once, and first-registration order is
        // kept.
        if (!delegate.commonBuilders.contains(builder)) delegate.commonBuilders.add(builder)
    }

    fun addSettings(settings: WebSettings.() -> Unit) {
        if (!delegate.settingsBlocks.contains(settings)) delegate.settingsBlocks.add(settings)
    }
}
