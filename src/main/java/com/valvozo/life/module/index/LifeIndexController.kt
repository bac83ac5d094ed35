/*
 * Epoxy controller that builds its models from the page config's source entries, rebuilding
 * whenever a different config is assigned.
 */
package com.valvozo.life.module.index

import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.valvozo.business.bean.ImageViewOptionBean
import com.valvozo.life.bean.LifePageConfigInfoBean

class LifeIndexController : EpoxyController() {
    internal var config: LifePageConfigInfoBean? = null
        set(value) {
            // An equal config is ignored, so it triggers no rebuild.
            if (field != value) {
                field = value
                requestModelBuild()
            }
        }

    override fun buildModels() {
        // Each source entry's models are flattened in order into one list; a null config or source
        // adds nothing.
        config?.source?.asSequence()?.map { it.buildModels() }?.fold(mutableListOf<EpoxyModel<*>>()) { target, models ->
            target.addAll(models)
            target
        }?.toMutableList()?.let { add(it) }
    }
}
