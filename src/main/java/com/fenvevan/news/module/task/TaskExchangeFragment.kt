/*
 * Exchanges gold for cash in two server steps. Submitting a count asks for a quote through
 * queryResult, which opens a confirm dialog. Confirming sends the quoted amount through
 * exchangeResult, which updates the balance and clears the input. Every request made after
 * openFragment is matched by attachFragment in whichever observer answers it, including errorMsg.
 */
package com.fenvevan.news.module.task

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvevan.news.bean.TaskExchangeBean
import com.fenvevan.news.common.TaskIncomeInfoRepository
import com.fenvevan.news.utils.attachFragment
import com.fenvevan.news.utils.openFragment
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzDialogGoldExchangeConfirmBinding
import com.zx.mj.wztt.databinding.QzzFragmentTaskExchangeBinding

/** 金豆兑换: gold ("golds") to cash at the server's rate ("rate"); the server quotes first, then exchanges on confirm. */
@Route(path = "/qzz/fragment/task/exchange", name = "金豆兑换页面")
class TaskExchangeFragment : BusinessFragment(R.layout.qzz_fragment_task_exchange) {

    private val binding: QzzFragmentTaskExchangeBinding by viewBinding()
    private val viewModel by viewModels<TaskExchangeViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            // With no arguments, the null Int is printed as "null".
            qzzTaskGolds.text = arguments?.getInt("golds").toString()
            qzzTaskExchangeRate.text = arguments?.getString("rate")
            qzzExchangeNote.text = "${arguments?.getString("rate")}金豆可兑换1元，兑换后计入可提现余额"
            // Copies the shown balance, which after an exchange is the server's exchangeAfterGold.
            qzzExchangeAll.setOnClickListener { qzzExchangeEditor.setText(qzzTaskGolds.text) }
            qzzExchangeSubmit.setOnClickListener {
                // Empty, non-numeric or over-Int input becomes null. It is rejected below along
                // with 0 and negatives.
                val golds = qzzExchangeEditor.text.toString().toIntOrNull()
                if (golds == null || golds <= 0) {
                    toast("请输入兑换金豆数量")
                    return@setOnClickListener
                }
                openFragment()
                viewModel.queryExchange(golds)
            }
        }
        // A null quote still calls attachFragment but shows no dialog.
        viewModel.queryResult.observeLiveData { attachFragment(); it?.let(::showConfirmDialog) }
        viewModel.exchangeResult.observeLiveData {
            attachFragment()
            toast("兑换成功")
            // A null result shows "null" here.
            binding.qzzTaskGolds.text = it?.exchangeAfterGold.toString()
            binding.qzzExchangeEditor.setText("")
            // Refreshes the shared task income off the main thread, so other pages see the new
            // balance.
            ThreadUtil.launchOnIo { TaskIncomeInfoRepository.getTaskIncome(0L) }
        }
        viewModel.errorMsg.observeLiveData { attachFragment(); toast(it) }
    }

    private fun showConfirmDialog(quote: TaskExchangeBean) {
        Business.getDialog().showDialog(this, layoutRes = R.layout.qzz_dialog_gold_exchange_confirm) {
            val holder = this
            // The holder must be made visible before the view is bound.
            holder.visible = true
            QzzDialogGoldExchangeConfirmBinding.bind(holder.view).run {
                qzzDialogGoldExchangeNumTitle.text = quote.exchangeGoldNumTitle
                qzzDialogGoldExchangeNum.text = quote.exchangeGoldNum
                qzzDialogGoldExchangeAmountTitle.text = quote.exchangeGoldMoneyTitle
                qzzDialogGoldExchangeAmount.text = quote.exchangeGoldMoney
                qzzDialogGoldExchangeConfirm.setOnClickListener {
                    openFragment()
                    // Sends the server's quoted exchangeGold, not the typed number. A null quote
                    // value sends 0.
                    viewModel.goldsToMoney(quote.exchangeGold ?: 0)
                    // The dialog closes right after the request. The outcome then arrives through
                    // exchangeResult or errorMsg.
                    holder.dismiss()
                }
            }
        }
    }

    override fun initImmersion() {
        super.initImmersion()
        disableFragmentImmersion()
    }
}
