/*
 * Lists one kind of message with pull-to-refresh and paging, both driven by the bindPagedList
 * helper. This fragment has its own MsgViewModel, separate from the centre's.
 */
package com.fenvevan.news.module.msg

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.fenvevan.news.module.common.bindPagedList
import com.valvozo.business.component.BusinessFragment
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentMsgListBinding

/** The messages of one kind ("type"), opened from the message centre; reading them marks them read. */
class MsgListFragment : BusinessFragment(R.layout.qzz_fragment_msg_list) {

    private val binding: QzzFragmentMsgListBinding by viewBinding()
    private val viewModel by viewModels<MsgViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The 1 is used only when there are no arguments at all. A bundle without "type" gives
        // getInt's 0.
        val type = arguments?.getInt("type") ?: 1
        binding.title.title = arguments?.getString("title")
        // Refresh and load-more both pass the same type.
        bindPagedList(binding.msgRecycler, binding.msgRefresh, binding.msgEmpty, viewModel.messages, viewModel.loadedMessages,
            { viewModel.refresh(type) }, { viewModel.load(type) })
    }
}
