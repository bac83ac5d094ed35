package com.fenvevan.news.common.web

class LoaderHolder(val delegate: LoaderHolderDelegate) {
    fun toSonicLoader() = SonicLoader(delegate)
    /**
     * Returns this holder so calls can chain, and the same block instance is stored once.
     */
    fun addBuilderAction(builder: AgentWebBuilder.() -> Unit) = apply {
        if (!delegate.builderActions.contains(builder)) delegate.builderActions.add(builder)
    }
}
