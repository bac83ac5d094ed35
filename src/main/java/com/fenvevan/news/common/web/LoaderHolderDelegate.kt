package com.fenvevan.news.common.web

class LoaderHolderDelegate(val agentHolder: AgentHolder) {
    val builderActions = arrayListOf<AgentWebBuilder.() -> Unit>()

    // Runs every registered action on the builder
    val builderChain: AgentWebBuilder.() -> Unit = { builderActions.forEach { it(this) } }

    /**
     * After this, builderChain runs nothing until new actions are added.
     */
    fun clearBuilders() {
        builderActions.clear()
    }
}
