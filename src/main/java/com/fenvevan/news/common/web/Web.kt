/*
 * Builds web helpers for a fragment: ofWeb ties AgentWeb to the fragment's view lifecycle and
 * view, and ofLoader binds that to a container id.
 */
package com.fenvevan.news.common.web

import androidx.fragment.app.Fragment
import com.zx.common.web.agent.AgentWeb

/**
 * @see [AgentWeb]
 * */

fun ofWeb(fragment: Fragment): AgentDelegate {
    return AgentDelegate(AgentHolder(fragment.viewLifecycleOwner, AgentWeb.with(fragment), {
        fragment.requireView()
    }))
}

fun ofLoader(fragment: Fragment, target: Int): LoaderHolder {
    return LoaderHolder(ofWeb(fragment).bindView(target))
}
