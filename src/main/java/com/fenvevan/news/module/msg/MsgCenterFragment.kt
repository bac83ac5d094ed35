/*
 * Shows one summary row per message kind, pushes a MsgListFragment for the kind that was tapped,
 * and can mark everything read. The summary is reloaded every time the page becomes visible. A
 * successful clear also triggers a reload, so the counts and flags follow the server after reading
 * or clearing.
 */
package com.fenvevan.news.module.msg

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.zx.common.base.BaseActivity
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentMsgCenterBinding

/** 消息中心: the last message and unread count of each kind (1 system, 2 activity, 3 income); all can be marked read. */
@Route(path = "/valvozo/module/main/home/activity/message/sum", name = "消息中心页面")
class MsgCenterFragment : BusinessFragment(R.layout.qzz_fragment_msg_center) {

    private val binding: QzzFragmentMsgCenterBinding by viewBinding()
    private val viewModel by viewModels<MsgViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // The numbers 1, 2 and 3 are passed as "type" to the list, which uses them to request
            // that kind's messages.
            sysLayout.setOnClickListener { openList(1, "系统通知") }
            activityLayout.setOnClickListener { openList(2, "活动通知") }
            incomeLayout.setOnClickListener { openList(3, "收益通知") }
            // The result arrives through clearResult, not here.
            clearUnread.setOnClickListener { viewModel.clearAll() }
        }
        viewModel.sumData.observeLiveData {
            binding.apply {
                // A null summary shows 0 unread, and every row shows its empty text.
                unreadNum.text = "${it?.allNotReadNum ?: 0}条未读"
                show(sysLastInfo, sysLastTime, sysUnreadFlag, it?.systemMsg, it?.systemMsgIntervalTime, it?.systemMsgNotReadNum)
                show(activityLastInfo, activityLastTime, activityUnreadFlag, it?.activityMsg, it?.activityMsgIntervalTime, it?.activityMsgNotReadNum)
                show(incomeLastInfo, incomeLastTime, incomeUnreadFlag, it?.earningsMsg, it?.earningsMsgIntervalTime, it?.earningsMsgNotReadNum)
            }
        }
        viewModel.clearResult.observeLiveData {
            // Only a true result reloads. False or null shows the failure toast and leaves the
            // counts as they were.
            if (it == true) viewModel.loadSumData() else toast("操作失败，请稍后重试")
        }
    }

    /**
     * One row. A null last message shows the placeholder, a null interval blanks the time, and the
     * flag shows only for more than 0 unread. For example, unread null becomes 0 and the flag is
     * hidden.
     */
    private fun show(info: TextView, time: TextView, flag: View, last: String?, interval: String?, unread: Int?) {
        info.text = last ?: "暂无消息"
        time.text = interval
        flag.isVisible = (unread ?: 0) > 0
    }

    /**
     * The host activity must be a BaseActivity, otherwise the cast throws.
     */
    private fun openList(type: Int, title: String) {
        (requireActivity() as BaseActivity).pushFragment(MsgListFragment().apply { arguments = bundleOf("type" to type, "title" to title) })
    }

    /** Reloaded each time it shows, so messages read in a list no longer count as unread. */
    override fun onSupportVisible() {
        super.onSupportVisible()
        disableFragmentImmersion()
        // Runs on each return from a list, as well as on first show.
        viewModel.loadSumData()
    }
}
