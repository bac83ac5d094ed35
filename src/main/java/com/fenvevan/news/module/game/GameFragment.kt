package com.fenvevan.news.module.game

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.valvozo.business.component.BusinessFragment
import com.valvozo.business.util.disableFragmentImmersion
import com.fenvevan.news.R
import com.fenvevan.news.ad.ymEnabled

@Route(name = "豹趣小游戏赚钱页面", path = "/qzz/game")
class GameFragment : BusinessFragment(R.layout.sbi_frag_game) {
    /**
     * Only the first call builds the receiver; later calls reuse it until onDestroyView clears the
     * reference.
     */
    private var tableName = "t_game"
    private var extraInfo: String? = ""
    private var taskDoneAction = "qzz_incetive_video_task_done"
    private var gameMode = 1
    private var stateReceiver: BroadcastReceiver? = null

    private fun registerGameStateReceiver() {
        if (stateReceiver == null) stateReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent) {
                if (!ymEnabled) {
                }
            }
        }
        stateReceiver?.let {
        }
    }

    private fun unregisterStateReceiver() {
        stateReceiver?.let {
            LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(it)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        registerGameStateReceiver()
    }

    /**
     * Clearing the reference after unregistering lets the next onViewCreated build a new receiver
     * for the new view.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        unregisterStateReceiver()
        stateReceiver = null
    }

    override fun onSupportVisible() {
        super.onSupportVisible()
        disableFragmentImmersion()
        // Runs every time the page becomes visible again, not just on first show.
        ymEnabled = true
    }

}
