package com.fenvevan.news.module.me.test

import com.fenvevan.news.common.requestApi
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.Business
import com.valvozo.business.Platform
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.component.attachViewModel
import com.valvozo.business.deletePlatform
import com.valvozo.business.updatePlatformState
import com.valvozo.business.util.disableFragmentImmersion
import com.fenvevan.news.Global
import com.fenvevan.news.baseUrl
import com.fenvevan.news.bridge.taobao.checkAuthorized
import com.fenvevan.news.bridge.taobao.getAppKey
import com.fenvevan.news.bridge.taobao.getPid
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.utils.attachFragment
import com.fenvevan.news.utils.openFragment
import com.zx.common.utils.readClipBoard
import com.zx.common.utils.ThreadUtil
import com.zx.common.utils.launchWithPrimaryThread
import com.zx.common.utils.launchWithSecondaryThread
import com.zx.common.utils.viewBinding
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentTestBinding

/** The JS test page of the test server; the news.baseUrl setting points it at the server on this machine. */
private val jsTestPage = System.getProperty("news.baseUrl")?.let { "$baseUrl/apks/test.html" } ?: "http://203.0.113.10/apks/test.html"

@Route(path = "/valvozo/module/main/me/activity/test", name = "测试页面")
class TestFragment : BusinessFragment(R.layout.qzz_fragment_test) {


    private val binding by viewBinding<QzzFragmentTestBinding>()

    private val viewModel by viewModels<TestViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        attachViewModel(viewModel)


        with(binding) {
            initView()
            initListener()
            observeLog()
        }
    }

    override fun onSupportVisible() {
        super.onSupportVisible()

        disableFragmentImmersion()
        viewLifecycleOwner.launchWithSecondaryThread {
            // Refreshes the input with the clipboard each time the page becomes visible. The read
            // runs off the main thread.
            binding.c.setText(readClipBoard())
        }
        // The test page is only available while the manual server switch is enabled
        if (Global.manualServer.not()) {
            pop()
        }
        attachFragment()
    }

    private fun QzzFragmentTestBinding.initView() {
        // The switch button shows only while manual server selection is on. Its label names the
        // server not currently in use.
        r.visibility = if (Global.manualServer) View.VISIBLE else View.GONE
        if (Global.isManualPublicServer()) {
            r.text = "切换到内网服务器"
        } else {
            r.text = "切换到外网服务器"
        }

        viewLifecycleOwner.launchWithPrimaryThread {

            // The authorization check runs first, so pid and appKey are read after it. The labels
            // are then set on the main thread.
            checkAuthorized()
            ThreadUtil.runOnMain {
                o.text = "pid: ${getPid()}"
                b.text = "appKey: ${getAppKey()}"
            }

        }
    }

    private fun QzzFragmentTestBinding.observeLog() {
        // Appends every test result line to the log view
        viewModel.testResult.observeLiveData {
            // Each result is prefixed with a newline. After the log is cleared, a first result
            // "ok" makes it "\nok".
            p.text = "${p.text}\n$it"
        }
    }

    private fun initListener() {
        with(binding) {
            q?.setOnClickListener {
                if (Global.manualServer) {
                    viewModel.changeServer()
                }

            }

            s?.setOnClickListener {
                if (Global.manualServer) {
                    requestApi { getAlipayVerifyCode("00000000-0000-0000-0000-000000000000") }.execute {}
                    toast("重置成功")
                }
            }

            n?.setOnClickListener {
                viewLifecycleOwner.launchWithPrimaryThread {
                    val copied = readClipBoard()
                    if (copied.isNullOrEmpty()) {
                        toast("剪切板无内容")
                    } else if (copied.startsWith("http")) {
                        openFragment()
                        Platform.TB.deletePlatform(copied)
                    } else {
                        openFragment()
                        Platform.TB.updatePlatformState(copied)
                    }
                }
            }

            u?.setOnClickListener {
                // The log is cleared before each run so results from separate runs don't mix.
                p.text = ""
                viewModel.runTestCase()
            }

            d?.setOnClickListener {
                Business.go("http://lottery.example/lottery/lottery.html") {
                    putString("title", "抽奖活动")
                }
            }

            e?.setOnClickListener {
                Business.go(jsTestPage) {
                    putString("title", "JS交互测试")
                }
            }

            f?.setOnClickListener {
                // This coroutine is scoped to the fragment rather than its view. A null clipboard
                // ends it without navigating.
                this@TestFragment.launchWithPrimaryThread {
                    val text = readClipBoard() ?: return@launchWithPrimaryThread
                    Business.go(text) {
                        putString("title", "剪切板JS交互测试")
                    }
                }
            }

            g?.setOnClickListener {
                this@TestFragment.launchWithPrimaryThread {
                    val text = readClipBoard() ?: return@launchWithPrimaryThread
                    // Here the clipboard text becomes the url argument of a fixed webview route.
                    // The button above uses it as the route itself.
                    Business.go("/valvozo/common/fragment/web") {
                        putString("title", "剪切板JS交互测试")
                        putString("url", text)
                    }
                }
            }

            h?.setOnClickListener {
                Business.go("/valvozo/common/fragment/web") {
                    putString("title", "JS任务测试")
                    putString("url", jsTestPage)
                }
            }

        }
    }


}
