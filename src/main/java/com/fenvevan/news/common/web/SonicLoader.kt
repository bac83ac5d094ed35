package com.fenvevan.news.common.web

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebView
import androidx.collection.ArrayMap
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.getColor
import com.zx.common.utils.newArrayMap
import com.zx.common.web.agent.AgentWeb
import com.zx.common.web.agent.AgentWebConfig
import com.zx.common.web.agent.DefaultWebClient
import com.zx.mj.wztt.R

class SonicLoader(private val delegate: LoaderHolderDelegate) {
    private var agentWeb: AgentWeb? = null
    private var linkedAgent: AgentWeb? = null
    private val callbacks: ArrayList<() -> Unit> = ArrayList()
    private val agentListeners: ArrayMap<Any, (AgentWeb) -> Unit> = newArrayMap()

    companion object {
        // Enables library debugging once, when the class is first used in a debuggable build.
        init {
            if (ActivityStackManager.isDebuggable()) {
                AgentWebConfig.debug()
            }
        }
    }

    fun addAgentBuilder(builder: AgentWebBuilder.() -> Unit) {
        if (!delegate.builderActions.contains(builder)) {
            delegate.builderActions.add(builder)
        }
    }

    /**
     * Release callbacks run once and are then dropped together with the agent listeners.
     */
    fun release() {
        delegate.clearBuilders()
        callbacks.forEach {
            it.invoke()
        }
        callbacks.clear()
        agentListeners.clear()
    }


    /**
     * Returns the cached agent when one exists; otherwise builds it on the main thread, and
     * setAgent caches it and runs pending listeners.
     */
    private suspend fun getAgent(): AgentWeb {
        return agentWeb ?: ThreadUtil.runOnMain {
            val delegate = AgentWebDelegate()
            AgentWebBuilder(delegate).also { builder ->
                this@SonicLoader.delegate.builderChain(builder)
            }
            delegate.agentBuilderChain(this@SonicLoader.delegate.agentHolder.builder).let { builder ->
                delegate.indicatorBuilderChain.invoke(
                    builder.setAgentWebParent(
                        this@SonicLoader.delegate.agentHolder.viewGetter(this@SonicLoader.delegate.agentHolder.container()),
                        -1,
                        ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )
                    )
                )
            }.useDefaultIndicator(getColor(R.color.theme_color), 1)
                .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.DERECT)
                .interceptUnknownUrl() //拦截找不到相关页面的Scheme
                .setWebView(WebView(ActivityStackManager.getCurrentContext()))
                .setAgentWebWebSettings(WebSettingsImpl(delegate.settingsChain))
                .useMiddlewareWebClient(WebIntentInterceptor())
                .let { commonBuilder ->
                    delegate.commonBuilderChain.invoke(commonBuilder)
                }.createAgentWeb().ready().get().apply {
                    setAgent(this)
                }
        }
    }

    /**
     * Builds the agent, with its WebView in the container, once the owner is at least CREATED,
     * so listeners and the title bar are bound before the first url loads.
     */
    fun bindLoader() = apply {
        delegate.agentHolder.owner?.lifecycleScope?.launchWhenCreated {
            kotlin.runCatching { getAgent() }.onFailure { it.printStackTrace() }
        }
    }

    fun startLoad(url: String?) =
        apply {
            // Does nothing without an owner; otherwise loading waits until the owner is at least
            // CREATED.
            delegate.agentHolder.owner?.lifecycleScope?.launchWhenCreated {
                loadWeb(url)
            }
        }


    private fun linkLifecycle(
        lifecycle: Lifecycle,
        agentWeb: AgentWeb
    ) {
        lifecycle.addObserver(object : DefaultLifecycleObserver {

            // Activity owners tear down through webLifeCycle; other owners detach the WebView from
            // its parent before destroying it. Failures are only logged, and release runs either
            // way.
            override fun onDestroy(owner: LifecycleOwner) {
                if (owner is Activity) {
                    agentWeb.webLifeCycle.onDestroy()
                } else {
                    runCatching {
                        agentWeb.webCreator.webView.let {
                            (it.parent as? ViewGroup)?.removeView(it)
                            it.destroy()
                        }
                    }.onFailure {
                        it.printStackTrace()
                    }
                }
                release()
            }

            override fun onPause(owner: LifecycleOwner) {
                agentWeb.webLifeCycle.onPause()
            }

            override fun onResume(owner: LifecycleOwner) {
                agentWeb.webLifeCycle.onResume()
            }
        })
    }


    /**
     * A null url is loaded as an empty string. Load failures are logged, not thrown.
     */
    private suspend fun loadWeb(url: String?) {
        kotlin.runCatching {
            getAgent().run {
                go(url ?: "")
            }.let { web ->
                if (linkedAgent === web) return@let
                linkedAgent = web
                withLifecycleOwner { lifecycleOwner ->
                    with(lifecycleOwner) {
                        linkLifecycle(
                            lifecycle,
                            web
                        )
                    }
                }
            }
        }.onFailure {
            it.printStackTrace()
        }
    }


    /**
     * Falls back to the receiver while no agent has been built yet.
     */
    fun <T : Any?> T.withAgent(agent: AgentWeb.() -> T): T {
        return agentWeb?.run {
            agent()
        } ?: this
    }

    /**
     * Runs at once if an agent already exists; otherwise the listener waits until setAgent
     * installs one.
     */
    fun addAgentListener(agent: AgentWeb.() -> Unit) {
        if (!agentListeners.containsKey(agent)) {
            agentListeners[agent] = agent
        }
        agentWeb?.run {
            agent()
        }
    }

    fun addReleaseCallback(callback: () -> Unit) {
        if (callbacks.contains(callback)) return
        callbacks.add(callback)
    }

    fun withLifecycleOwner(block: (LifecycleOwner) -> Unit) {
        delegate.agentHolder.owner?.let {
            block.invoke(it)
        }
    }

    /**
     * Before the agent exists, the reload is deferred and happens when setAgent runs.
     */
    fun refresh() {
        addAgentListener {
            urlLoader.reload()
        }
    }

    /**
     * Listeners run with the new agent only when it differs from the stored one, so this
     * comparison must happen before the assignment below; passing the same agent again does not
     * rerun them.
     */
    private fun setAgent(
        agentWeb: AgentWeb?
    ) {
        if (agentWeb != null) {
            agentListeners.values.forEach {
                if (agentWeb != this.agentWeb) {
                    it.invoke(agentWeb)
                }
            }
        }
        this.agentWeb = agentWeb
    }

}
