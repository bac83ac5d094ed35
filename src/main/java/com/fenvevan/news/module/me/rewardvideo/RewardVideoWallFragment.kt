package com.fenvevan.news.module.me.rewardvideo

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.request.RequestOptions
import com.jeremyliao.liveeventbus.LiveEventBus
import com.valvozo.business.Business
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.fenvevan.news.utils.attachFragment
import com.fenvevan.news.utils.openFragment
import com.zx.common.base.BaseFragment
import com.zx.common.router.IFragmentRouter
import com.zx.common.utils.FragmentViewBindingLifecycle
import com.zx.common.utils.ViewBindingFactory
import com.zx.common.utils.bindFragmentView
import com.zx.common.utils.createDelegate
import com.zx.mj.wztt.R
import com.zx.mj.wztt.databinding.QzzFragmentRewardVideoWallBinding
import com.zx.mj.wztt.databinding.QzzFragmentRewardVideoWallItemBinding

@Route(name = "激励视频列表墙", path = "/qzz/fragment/rewardvideo/wall")
class RewardVideoWallFragment : BusinessFragment(R.layout.qzz_fragment_reward_video_wall),
    IFragmentRouter<BaseFragment> {

    private val binding by createDelegate(
        this, QzzFragmentRewardVideoWallBinding::class.java,
        ViewBindingFactory.createFactory(FragmentViewBindingLifecycle()) { it.bindFragmentView() }
    )
    private val viewModel by viewModels<RewardVideoWallViewModel>()

    private val bindingItems = ArrayList<QzzFragmentRewardVideoWallItemBinding>()

    private fun QzzFragmentRewardVideoWallBinding.initViews() {
        // The order of these adds maps item i to reward i in updateItems and in the click
        // handlers, so adItem1 shows the first reward. A recreated view replaces the old view's items.
        bindingItems.clear()
        bindingItems += adItem1
        bindingItems += adItem2
        bindingItems += adItem3
        bindingItems += adItem4
        bindingItems += adItem5
        bindingItems += adItem6
        bindingItems += adItem7
        bindingItems += adItem8
        bindingItems += adItem9
        bindingItems += adItem10
        bindingItems += adItem11
        bindingItems += adItem12
        loadImage(R.drawable.qzz_bg_task_wall_head, header)
    }

    private fun observeRewards() {
        viewModel.videos.observeLiveData {
            updateItems()
        }
    }

    private fun bindClickListeners() {
        // Each listener reads the current list when tapped, so it stays correct after reloads
        // without being rebound.
        bindingItems.forEachIndexed { index, itemBinding ->
            itemBinding.root.setOnClickListener {
                val rewards = viewModel.videos.value ?: return@setOnClickListener
                // There may be fewer rewards than the twelve slots, and extra slots are hidden, so
                // taps past the end do nothing.
                if (index >= rewards.size) {
                    return@setOnClickListener
                }

                // A status of 2 means the reward was already claimed, so no ad is started.
                if (rewards[index].status == 2) {
                    toast("已获得奖励")
                    return@setOnClickListener
                }

                openFragment()
                // The payload is "type@scene", for example type 3 with scene "wall" gives
                // "3@wall".
                LiveEventBus.get("qzz_invoke_js_third_ad", String::class.java)
                    .post("${rewards[index].type}@${rewards[index].scene}")
            }
        }
    }

    private fun loadImage(@DrawableRes resId: Int, view: ImageView) {
        // Skipping the memory cache and decoding as RGB_565 (2 bytes per pixel instead of 4) keeps
        // these large images from holding memory.
        val options = RequestOptions()
            .skipMemoryCache(true)
            .format(DecodeFormat.PREFER_RGB_565)
        Glide.with(view)
            .load(resId)
            .apply(options)
            .into(view)
    }

    private fun updateItems() {
        val rewards = viewModel.videos.value ?: return

        bindingItems.forEachIndexed { i, it ->
            if (i >= rewards.size) {
                it.root.isGone = true
            } else {
                it.root.isVisible = true
                // With status 1 the "get" artwork is shown and the amount is hidden; any other
                // status shows the amount.
                if (rewards[i].status == 1) {
                    loadImage(R.drawable.qzz_ic_taskwall_get, it.bg)
                    it.reward.isGone = true
                } else {
                    loadImage(R.drawable.qzz_ic_taskwall_bg, it.bg)
                    it.reward.isVisible = true
                    it.reward.text = "${rewards[i].num}"
                }
            }
        }
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        super.onLazyInitView(savedInstanceState)
        attachFragment()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // requireContext throws once the fragment is detached, so the cache clear is allowed to
        // fail quietly.
        runCatching {
            Glide.get(requireContext()).clearMemory()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.initViews()
        bindClickListeners()
        observeRewards()

        // alpha animation
        view.alpha = 0f
        view.animate().apply {
            alpha(1f)
            duration = 500L
            startDelay = 500L
        }.start()
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        disableFragmentImmersion()
        // Reloads each time the page is shown, so statuses change after an ad finishes.
        viewModel.loadRewardVideoWall()
    }

    override suspend fun getFragment(parent: Any?): BaseFragment {
        return if (Business.isLoggedOut()) this else Business.getFragment("/ui/valvozo/login")
    }
}
