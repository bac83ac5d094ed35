package com.fenvevan.news.module.video

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.enableFragmentImmersion
import com.fenvevan.news.R
import com.fenvevan.news.ad.ymEnabled
import com.fenvevan.news.module.timer.VideoRewardTimer
import com.zx.common.utils.toWeakReference

@Route(path = "/qzz/video", name = "点客快手视频赚页面")
class VideoFragment : BusinessFragment(R.layout.fragment_video_tina) {

    private var videoUrl: String = ""
    private var videoTitle: String = ""
    private var videoKey: String = ""

    override fun onSupportInvisible() {
        super.onSupportInvisible()
        VideoRewardTimer.INSTANCE.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set before the first resume, so that resume does not take the reset branch.
        ymEnabled = true
        refreshReward(this.toWeakReference())
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        // If something switched the flag off meanwhile, paging and retry counters restart from
        // zero before reloading.
        if (!ymEnabled) {
            ymEnabled = true
            pageIndex = 0
            retryCount = 0
            totalCount = 0
            refreshReward(this.toWeakReference())
        } else if (rewardPending) {
            refreshReward(this.toWeakReference())
        }
        VideoRewardTimer.INSTANCE.show()
        enableFragmentImmersion()
    }
}
