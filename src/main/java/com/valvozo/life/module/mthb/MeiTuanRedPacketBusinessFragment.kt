/*
 * Buys a red packet for a phone number. The card id comes from the route into the view model. A
 * valid 11-character number is checked by the server through phoneResult. An enabled result opens
 * the confirm dialog, whose handler gets this fragment and calls onConfirmed before paying. A
 * disabled result shows the no-times dialog with the same tips. The payment outcome arrives
 * through payResult, and only success closes the page.
 */
package com.valvozo.life.module.mthb

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.annotation.Keep
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.observeToasts
import com.valvozo.business.view.title.LeftBackCenterTextTitleView
import com.valvozo.life.R
import com.zx.common.utils.getColor

/**
 * 美团红包购买：填写充值的手机号，查询可购买次数后确认并用微信支付
 */
@Route(path = "/life/mthb/business", name = "美团红包购买")
class MeiTuanRedPacketBusinessFragment : BusinessFragment(R.layout.life_fragment_mthb_business) {

    /**
     * Set by ARouter's injector from "cardId". It stays "" when the route gives none.
     */
    @Keep
    @Autowired(name = "cardId")
    @JvmField
    var cardId: String? = ""

    /**
     * Internal so the module's dialog handlers can reach it through the fragment.
     */
    internal val viewModel by viewModels<MeiTuanRedPacketBusinessViewModel>()

    // Looked up in the current view on each use, as a view recreated from the back stack is new.
    val titleView: LeftBackCenterTextTitleView get() = requireView().findViewById(R.id.titleView)
    private val etNum: EditText get() = requireView().findViewById(R.id.etNum1)

    override fun onResume() {
        super.onResume()
        // Applied on every resume, so the title colour returns after other pages change the status
        // bar.
        titleView.applyImmersion(getColor(R.color.backGroundColor1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        titleView.setTitle("美团红包")
        // The view model's phone field carries the card id; the checked number becomes the order's phone.
        viewModel.phone = cardId.orEmpty()
        observeToasts(viewModel)
        view.findViewById<View>(R.id.btnConfirm).setOnClickListener {
            val phone = etNum.text.toString().trim()
            // Only the length is checked. For example, "138 0013 8000" keeps its inner spaces
            // after trim, has 13 characters, and is rejected.
            if (phone.length != 11) {
                toast("请输入正确的手机号")
            } else {
                viewModel.requestPhoneNum(phone)
            }
        }
        viewModel.phoneResult.observeLiveData {
            val message = it.tips.orEmpty()
            // Both cases use the same layout. Only the handler differs.
            if (it.enable) {
                Business.getDialog().showDialog(this, R.layout.life_dialog_mthb_confirm) {
                    ShowConfirmDialogHandler(message, this@MeiTuanRedPacketBusinessFragment)(this)
                }
            } else {
                Business.getDialog().showDialog(this, R.layout.life_dialog_mthb_confirm) {
                    ShowNoTimesDialogHandler(message)(this)
                }
            }
        }
        viewModel.payResult.observeLiveData {
            when {
                // Only success closes the page. Cancel and failure keep it open so the user can
                // try again.
                it.isSuccess -> {
                    toast("支付成功")
                    pop()
                }
                // A failure without a message falls back to the fixed text.
                it.isCancelled -> toast("支付已取消")
                else -> toast(it.msg ?: "支付失败")
            }
        }
    }

    /**
     * Called when the confirm dialog's right button is tapped, before the payment starts.
     */
    fun onConfirmed() {
        // Hides the keyboard that the phone input left open.
        hideSoftInput()
    }
}
