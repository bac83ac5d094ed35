package com.fenvevan.news.common

import android.os.Bundle
import android.view.View
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzLayoutItemFragmentTitleBinding

open class QzzBaseTitleFragment : BusinessFragment(R.layout.qzz_layout_item_fragment_title) {
    private val binding by viewBinding<QzzLayoutItemFragmentTitleBinding>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The back button leaves through pop.
        binding.back.setOnClickListener {
            pop()
        }
    }

    override fun initImmersion() {
        super.initImmersion()
        // Runs after super so this fragment ends with immersion turned off.
        disableFragmentImmersion()
    }
}
