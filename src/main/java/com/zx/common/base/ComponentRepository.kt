package com.zx.common.base

import androidx.lifecycle.LifecycleOwner

class ComponentRepository {
    fun interface ComponentValidator {
        fun validate(lifecycleOwner: LifecycleOwner)
    }

    fun addValidator(validator: ComponentValidator) {
        validators.add(validator)
    }

    companion object {

        @JvmField
        val instance: ComponentRepository = ComponentRepository()

        @JvmField
        val validators: ArrayList<ComponentValidator> = ArrayList()

        @JvmStatic
        fun validateAll(lifecycleOwner: LifecycleOwner) {
            // Validators run in the order they were added.
            for (v in validators) {
                v.validate(lifecycleOwner)
            }
        }

        init {
            // This must stay after the validators field. Companion initializers run top to bottom,
            // and the list must already exist.
            Companion.instance.addValidator(OnBackPressedSupportValidator)
        }

    }
}
