package com.fenvevan.news.module.task

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.TaskIncomeInfoRepository
import com.fenvevan.news.module.common.FragmentStateAdapter
import com.fenvevan.news.module.common.TypeBundle
import com.fenvevan.news.utils.attachFragment
import com.fenvevan.news.utils.openFragment
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.formatTo
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentTaskIncomeRecordBinding

@Route(name = "趣赚赚生活任务赚钱页面", path = "/qzz/fragment/task/income")
class TaskIncomeFragment : BusinessFragment(R.layout.qzz_fragment_task_income_record), IFragmentRouter<BaseFragment> {

    private val binding: QzzFragmentTaskIncomeRecordBinding by viewBinding()

    /**
     * Tab order fixes the record type sent to the list page: index 0 gives type 6 and index 1
     * gives type 7.
     */
    private val tabTitles = arrayOf("金豆记录", "兑换记录")

    private val viewModel by viewModels<TaskIncomeViewModel>()

    private val toastMessage = TaskIncomeInfoRepository.taskIncomeErrorLiveData

    private val fragmentAdapter by lazy { FragmentStateAdapter(childFragmentManager) }

    private fun initView(binding: QzzFragmentTaskIncomeRecordBinding) {
        fragmentAdapter.setBundles(tabTitles.mapIndexed { index, title ->
            // The list page's record type is the tab index offset by 6
            TypeBundle(title, index) { Business.createFragment("/qzz/fragment/task/income/list") { putInt("type", index + 6) } }
        })
        binding.qzzTaskIncomeViewpager.adapter = fragmentAdapter
        // With two tabs, a limit of 2 keeps both pages alive, so switching tabs never recreates
        // either list.
        binding.qzzTaskIncomeViewpager.offscreenPageLimit = 2
        binding.qzzTaskIncomeTab.setupWithViewPager(binding.qzzTaskIncomeViewpager)
    }

    private fun loadIncome() {
        viewModel.loadIncome()
    }

    private fun observeData(binding: QzzFragmentTaskIncomeRecordBinding) {
        // Both sources are repository-level LiveData that outlive this fragment. Observing with
        // viewLifecycleOwner drops the observers when the view is destroyed. The latest value is
        // delivered again when a new view subscribes.
        toastMessage.observe(viewLifecycleOwner) {
            showToast(it)
        }
        TaskIncomeInfoRepository.taskIncomeInfoLiveData.observe(viewLifecycleOwner) {
            onIncomeChanged(binding, it)
        }
    }

    private fun showToast(message: String?) {
        attachFragment()
        com.zx.common.utils.showToast(message)
    }

    private fun onIncomeChanged(binding: QzzFragmentTaskIncomeRecordBinding, income: Boolean?) {
        attachFragment()
        // A null value means no income has arrived yet, so both buttons stay without listeners
        // until data exists. Registering again on each update replaces the earlier listeners
        // rather than stacking them.
        if (income != null) {
            registerListeners(binding)
            ApiInterface.taskIncomeInfo?.rate?.let {
                binding.qzzTaskExchangeRateLayout?.visibility = View.VISIBLE
                binding.qzzTaskExchangeRate?.text = it
            }
            binding.qzzTaskGolds?.text = ApiInterface.taskIncomeInfo?.golds?.toString()
            binding.qzzTaskMoney?.text = ApiInterface.taskIncomeInfo?.curCash.formatTo(2)
        }
    }

    private fun registerListeners(binding: QzzFragmentTaskIncomeRecordBinding) {
        binding.qzzTaskExchange?.setOnClickListener {
            onExchangeClick(it)
        }
        binding.qzzTaskWithdraw?.setOnClickListener {
            onWithdrawClick(it)
        }
    }

    private fun onExchangeClick(view: View) {
        Business.go("/qzz/fragment/task/exchange") {
            // Missing income info falls back to zero golds.
            putInt("golds", ApiInterface.taskIncomeInfo?.golds ?: 0)
            putString("rate", ApiInterface.taskIncomeInfo?.rate)
        }
    }

    private fun onWithdrawClick(view: View) {
        Business.go("/valvozo/module/main/me/activity/withdraw") {
            putInt("type", ApiInterface.taskIncomeInfo?.type ?: 5)
            putDouble("minLimit", ApiInterface.taskIncomeInfo?.minLimit ?: 0.0)
            putDouble("curCash", ApiInterface.taskIncomeInfo?.curCash ?: 0.0)
            putString("withdrawDesc", ApiInterface.taskIncomeInfo?.withdrawDesc)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val recordBinding = binding
        initView(recordBinding)
        observeData(recordBinding)
        openFragment()
    }

    /**
     * Reloads on every visible transition, so balances refresh after coming back from the exchange
     * or withdraw screens.
     */
    override fun onSupportVisible() {
        super.onSupportVisible()
        disableFragmentImmersion()
        loadIncome()
        attachFragment()
    }

    override suspend fun getFragment(parent: Any?): BaseFragment {
        return if (Business.isLoggedOut()) {
            this
        } else {
            Business.getFragment("/ui/valvozo/login")
        }
    }
}
