package com.fenvevan.news.module.timer

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import com.dinuscxj.progressbar.CircleProgressBar
import com.valvozo.business.component.DefaultToaster
import com.fenvevan.news.R
import com.valvozo.business.Business
import com.fenvevan.news.bean.ApplyGoldsBean
import com.fenvevan.news.common.ApiInterface
import com.fenvevan.news.common.requestApi
import com.fenvevan.news.log
import com.fenvevan.news.rulesUrl
import com.fenvevan.utils.ticker.TickerWidget
import com.zx.common.ticker.RunningState
import com.zx.common.ticker.TickerState
import com.zx.common.utils.NoNullSp
import com.zx.common.utils.ThreadUtil
import com.zx.common.view.DragSnapLayout
import java.util.Calendar
import java.util.Locale

/**
 * 阅读时间提醒
 */
open class RewardTimer(private var rounds: Int, private val rewardType: String) {
    /**
     * Defaults apply when no settings are loaded.
     */
    private val durationHours: Long = ApiInterface.appSettings?.rewardTimer?.interval ?:168L
    private val maxProgress = ApiInterface.appSettings?.rewardTimer?.max ?:400
    private val stepLimit =  ApiInterface.appSettings?.rewardTimer?.step?:60
    private val ticker = TickerWidget(durationHours, maxProgress)
    private var attachedActivity: Activity? = null
    private var progressBar: CircleProgressBar? = null
    private var rewardText: ShineTextView? = null
    private var rewardIcon: ImageView? = null
    private var lastRewardDay = -1
    private var pendingSteps = 0
    private var applying = false
    private var savedProgress = 0
    private var stepIndex = 0
    private var loginTipCount = 0
    private var targetProgress = 0

    // 奖励提示已弹出的次数
    private var tipsTimes: Int by NoNullSp({ "reward_timer_tips" }, Int::class.javaObjectType, 0).asStoreSp()

    fun resume() {
        log("resume() ${isActive()} ${isRunning()}")
        if (!isActive()) {
            start()
        } else if (!isRunning()) {
            ticker.resume()
        }
    }

    fun pause() {
        log("pause() ${isRunning()}")
        if (isRunning()) ticker.stop()
    }

    fun start() {
        log("start() ${isActive()}")
        if (!isActive()) {
            // A fresh start begins at the progress saved by hide.
            ticker.resize(savedProgress, 0)
        }
    }

    fun stop() {
        log("stop() ${isActive()}")
        if (isActive()) ticker.stop()
    }

    fun hide() {
        log("hide()")
        pause()//这里停止计时
        ticker.hide()
        // Progress is kept for the next start only while rounds remain.
        savedProgress = if (rounds > 0) progressBar?.progress ?: 0 else 0
    }

    fun show() {
        if (!ticker.isShowing()) {
            // Each show grants a round only while at most one remains, so rounds never grow past
            // two this way.
            if (rounds <= 1) rounds += 1
            log("show()")
            ticker.show()//这里开启计时
            if (!isRewardedToday()) {
                progressBar?.apply {
                    val p = progress
                    // A full bar restarts from zero. With no target left ahead, a quarter step is
                    // added, e.g. 15 for stepLimit 60. Otherwise the timer resumes toward the
                    // existing target.
                    if (p == maxProgress) {
                        progressBar?.setProgress(0)
                    }
                    if (targetProgress <= p) {
                        addStep(stepLimit / 4)
                    } else {
                        resume()
                    }
                }
            }
        }
    }

    fun addStep(step: Int = getNextStep()) {
        log("addStep($step)")
        if (isRewardedToday()) return
        if (rounds <= 0) return
        // While a reward request is in flight, steps are queued and replayed by resetProgress.
        if (applying) {
            pendingSteps += step
        } else if (step > 0) {
            // The target is the bar's progress plus the step, capped at maxProgress, e.g. 380 + 60
            // gives 400. If the bar is not bound yet, the target stays as it was.
            progressBar
                ?.apply { targetProgress = progress + step }
                ?.run { if (targetProgress > maxProgress) targetProgress = maxProgress }
            resume()
        }
    }

    fun applyReward() {
        log("applyReward()")
        // Stops the ticker and sets applying so ticks and new steps are held until resetProgress.
        stop()
        savedProgress = 0
        rounds--
        applying = true
        if (ApiInterface.isLoggedIn()) {
            requestApi { applyGolds(rewardType,"") }.onSuccess {
                if (it.isSuccess) {
                    val result = it.result as ApplyGoldsBean
                    showRewardTip(result.amount!!, it.message)
                } else if (it.isReachRewardMax) {
                    // Marks today as done, so addStep and onTick ignore progress until the day
                    // changes.
                    lastRewardDay = Calendar.getInstance()[Calendar.DAY_OF_MONTH]
                    rewardIcon?.setImageResource(R.mipmap.timer_reward_bofui)
                    DefaultToaster.toast("您今天获得的金豆已达上限，明天继续哈~", Toast.LENGTH_LONG)
                }
            }.onComplete {
                resetProgress()
            }.execute { }
        } else {
            // The login prompt appears at most three times per instance.
            if (loginTipCount < 3) {
                DefaultToaster.toast("登录后将获得奖励!")
                loginTipCount++
            }
            resetProgress()
        }
    }

    fun attach(activity: Activity) {
        // Attaching the same activity again does nothing.
        if (attachedActivity != activity) {
            attachedActivity = activity
            ticker.attachToActivity(
                activity,
                object : TickerWidget.ChildViewWidgetHolderBinder<FrameLayout>(R.layout.widget_timer_counter) {
                    override fun bindLayer(widget: TickerWidget, snapLayout: DragSnapLayout) {
                        super.bindLayer(widget, snapLayout)
                        snapLayout.findViewById<View?>(R.id.timerRules)?.setOnClickListener { r ->
                            ThreadUtil.launchOnMain {
                                Business.go(rulesUrl) { }
                            }
                        }
                        progressBar = snapLayout.findViewById(R.id.circleProgressBar)
                        rewardText = snapLayout.findViewById(R.id.reward_icon_text)
                        rewardIcon = snapLayout.findViewById(R.id.reward_icon)
                        progressBar?.max = maxProgress
                        if (isRewardedToday()) {
                            rewardIcon?.setImageResource(R.mipmap.timer_reward_bofui)
                            progressBar?.setProgress(maxProgress)
                        } else {
                            rewardIcon?.setImageResource(R.mipmap.timer_reward_guess)
                            progressBar?.setProgress(savedProgress)
                        }
                    }

                    override suspend fun updateView(widget: TickerWidget, layout: DragSnapLayout, state: TickerState, layer: FrameLayout) {
                        state.data.currentProgress.also { p ->
                            if (!isRewardedToday() && !applying) {
                                // Reaching maxProgress claims the reward; the bar check keeps a
                                // repeated max tick from applying twice.
                                if (p == maxProgress) {
                                    if (progressBar?.progress != maxProgress) {
                                        progressBar?.setProgress(maxProgress)
                                        applyReward()
                                    }
                                } else if (p >= targetProgress) {
                                    progressBar?.setProgress(targetProgress)
                                    pause()
                                } else if (p < targetProgress) {
                                    progressBar?.setProgress(p)
                                }
                            }
                        }
                    }
                })
            // The widget starts hidden and paused until show.
            hide()
        }
    }

    fun getNextStep(): Int {
        // Steps shrink by one per call from stepLimit down to a third of it, then restart. With
        // stepLimit 60 the steps are 60, 59, down to 20, then 60 again.
        if (stepIndex > stepLimit * 2 / 3) stepIndex = 0
        return stepLimit - stepIndex++
    }

    fun resetProgress() {
        applying = false
        if (!isRewardedToday()) {
            // Once no rounds remain, the bar is left full instead of restarting.
            progressBar?.setProgress(if (rounds > 0) 0 else maxProgress)
            // addStep ignores a step of zero, so an empty queue adds nothing.
            addStep(pendingSteps)
            pendingSteps = 0
        }
    }

    /**
     * Only the day of month is compared. On a new day the mark is cleared and the icon goes back
     * to the unrewarded image.
     */
    private fun isRewardedToday(): Boolean {
        if (lastRewardDay == -1) return false
        val ok = Calendar.getInstance()[Calendar.DAY_OF_MONTH] == lastRewardDay
        if (!ok) {
            lastRewardDay = -1
            rewardIcon?.setImageResource(R.mipmap.timer_reward_guess)
        }
        return ok
    }

    fun isRunning(): Boolean {
        return when (val data = ticker.state?.state ?: return false) {
            RunningState.Start -> true
            is RunningState.Running -> !data.running
            else -> false
        }
    }

    fun isActive(): Boolean {
        return ticker.state?.state != RunningState.Idle
    }

    fun showRewardTip(adds: Int, message: String?) {
        var duration = 500L
        rewardText?.apply {
            this.text = "+%s".format(Locale.getDefault(), adds)
            this.scaleX = 0.1f
            this.scaleY = 0.1f
            animate()?.run {
                scaleX(1.0f)
                scaleY(1.0f)
                withEndAction {
                    shrinkRewardText(this@apply, duration, 1000L)
                }
            }
            animate()?.duration = duration
            animate()?.start()
        }
        rewardIcon?.apply {
            val translationY = this.translationY
            animate()?.run {
                translationY(translationY + height / 2)
                alpha(0.0f)
                withEndAction {
                    floatRewardIcon(this@apply, duration, 1000L, translationY, message)
                }
            }
            animate()?.duration = duration / 2
            animate()?.start()
        }
    }

    private fun shrinkRewardText(textView: ShineTextView, duration: Long, delay: Long) {
        textView.animate()?.run {
            scaleX(0.1f)
            scaleY(0.1f)
            startDelay = delay
            withEndAction {

            }
        }
        textView.animate()?.setDuration(duration)
        textView.animate()?.start()
    }

    private fun floatRewardIcon(imageView: ImageView, duration: Long, delay: Long, translationY: Float, message: String?) {
        imageView.animate()?.run {
            translationY(translationY)
            alpha(1.0f)
            // The icon returns 200 ms after the text's delay.
            startDelay = delay + 200
            withEndAction {
                showTipsToast(message)
            }
        }

        imageView.animate()?.setDuration(duration)
        imageView.animate()?.start()
    }

    private fun showTipsToast(message: String?) {
        // The stored counter limits the message toast to five times overall.
        if (tipsTimes < 5 && !message.isNullOrEmpty()) {
            DefaultToaster.toast(message)
            tipsTimes += 1
        }
    }
}
