package com.fenvevan.news.common.web

import android.webkit.WebSettings
import com.zx.common.web.agent.AgentWeb

/**
 * Each chain reads its list only when invoked, so blocks added after construction still apply.
 */
class AgentWebDelegate {
    /**
     * With an empty list, a chain hands back its receiver unchanged.
     */
    val agentBuilders = arrayListOf<AgentWeb.AgentBuilder.() -> AgentWeb.AgentBuilder>()
    val indicatorBuilders = arrayListOf<AgentWeb.IndicatorBuilder.() -> AgentWeb.IndicatorBuilder>()
    val settingsBlocks = arrayListOf<WebSettings.() -> Unit>()
    val commonBuilders = arrayListOf<AgentWeb.CommonBuilder.() -> AgentWeb.CommonBuilder>()

    // Each chain applies the registered blocks in order, passing on every result
    val agentBuilderChain: AgentWeb.AgentBuilder.() -> AgentWeb.AgentBuilder = {
        agentBuilders.fold<AgentWeb.AgentBuilder.() -> AgentWeb.AgentBuilder, AgentWeb.AgentBuilder>(this) { acc, f -> acc.f() }
    }

    val indicatorBuilderChain: AgentWeb.IndicatorBuilder.() -> AgentWeb.IndicatorBuilder = {
        indicatorBuilders.fold<AgentWeb.IndicatorBuilder.() -> AgentWeb.IndicatorBuilder, AgentWeb.IndicatorBuilder>(this) { acc, f -> acc.f() }
    }

    /**
     * Settings blocks return nothing, so every block runs on the same WebSettings.
     */
    val settingsChain: WebSettings.() -> Unit = { settingsBlocks.forEach { it() } }

    val commonBuilderChain: AgentWeb.CommonBuilder.() -> AgentWeb.CommonBuilder = {
        commonBuilders.fold<AgentWeb.CommonBuilder.() -> AgentWeb.CommonBuilder, AgentWeb.CommonBuilder>(this) { acc, f -> acc.f() }
    }
}
