/*
 * Counts the seconds a user spends in another app and grants a reward once a target number of
 * seconds is reached. A client binds with an "activityTime" extra, which onBind stores as
 * targetTime, and reaches this instance through LocalBinder. Below Android 10, startCountdown
 * checks once a second whether the given package is in the foreground and counts only those
 * seconds toward totalTime. From Android 10 on, onTrimMemory calls notifyBackground when this
 * app's UI is hidden, and its timer counts while needNotify is true; notifyForeground clears
 * needNotify when one of this app's activities starts. Both timers post their ticks to the
 * main-thread handler, and on success the reward step grants the reward, stops the service and
 * cancels the timer.
 */
package com.sydedex.sdk.util.serviceutil;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.app.usage.UsageStatsManager;
import android.content.ComponentCallbacks2;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydedex.sdk.R;
import com.sydedex.sdk.reward.RewardManager;
import com.sydedex.sdk.util.ActivityUtil;

import java.util.Timer;
import java.util.TimerTask;

public class MyAppService extends Service {
    /**
     * Target seconds for the Android 10+ path, read from the bind intent and set back to 0 by
     * onActivityDestroyed, the Android 10+ reward step and onDestroy.
     */
    public int targetTime;
    public Timer timer;
    public UsageStatsManager usageStatsManager;
    public LocalBinder binder = new LocalBinder();
    /**
     * Always derived as targetTime minus elapsedTime just before it is shown in a popup or
     * checked.
     */
    public int remainingTime;
    /**
     * Counted seconds, shared by both countdown paths and by the popups in the lifecycle
     * callbacks.
     */
    public int elapsedTime = 0;
    /**
     * Created in onCreate, so every tick runnable posted to it runs on the main thread and the
     * counters are read and written there.
     */
    public Handler handler;
    /**
     * Below-Android-10 path: true at start and after the target app leaves the foreground, so the
     * next foreground tick only flips it to false without counting; while false, foreground ticks
     * add seconds.
     */
    public boolean canCount = true;
    /**
     * Android 10+ gate: a tick increments elapsedTime only while this is true; onTrimMemory sets
     * it and notifyForeground clears it.
     */
    public boolean needNotify = true;
    public boolean isStopped = false;
    /**
     * Set to this instance in onCreate and used by the reward steps to call stopSelf.
     */
    public MyAppService serviceInstance;
    /**
     * Target seconds for the below-Android-10 path, set by startCountdown.
     */
    public int totalTime;
    public boolean paused = false;
    /**
     * Non-null while registered, so registerLifecycleCallbacks registers at most once and
     * onDestroy knows what to unregister.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks;

    // 供内部类访问字段的静态方法
    public static int getElapsedTime(MyAppService service) {
        return service.elapsedTime;
    }

    public static int setRemainingTime(MyAppService service, int remainingTime) {
        service.remainingTime = remainingTime;
        return remainingTime;
    }

    public static Timer setTimer(MyAppService service, Timer timer) {
        service.timer = timer;
        return timer;
    }

    public static boolean setCanCount(MyAppService service, boolean canCount) {
        service.canCount = canCount;
        return canCount;
    }

    public static int getRemainingTime(MyAppService service) {
        return service.remainingTime;
    }

    public static int setElapsedTime(MyAppService service, int elapsedTime) {
        service.elapsedTime = elapsedTime;
        return elapsedTime;
    }

    public static boolean isPaused(MyAppService service) {
        return service.paused;
    }

    public static int getTotalTime(MyAppService service) {
        return service.totalTime;
    }

    public static void forceNotifyForeground(MyAppService service) {
        service.notifyForeground();
    }

    public static Timer getTimer(MyAppService service) {
        return service.timer;
    }

    /**
     * Returns the field assigned in onCreate, so it is null only before onCreate has run.
     */
    public static MyAppService getServiceInstance(MyAppService service) {
        return service.serviceInstance;
    }

    public static boolean isNeedNotify(MyAppService service) {
        return service.needNotify;
    }

    // 返回自增前的值
    public static int incrementElapsedTime(MyAppService service) {
        return service.elapsedTime++;
    }

    public static Handler getHandler(MyAppService service) {
        return service.handler;
    }

    public static boolean isCanCount(MyAppService service) {
        return service.canCount;
    }

    /**
     * Returned from onBind so a client in the same process can call getService and then
     * startCountdown on this instance.
     */
    public class LocalBinder extends Binder {
        public MyAppService getService() {
            // 返回当前的Service实例
            return MyAppService.this;
        }
    }

    /**
     * An existing timer makes this return at once, so a second call while a countdown runs changes
     * nothing, not even totalTime. Callbacks are registered on every SDK level, but the timer is
     * created only below Android 10; from Android 10 on, counting is started by onTrimMemory.
     */
    public void startCountdown(final int totalTime, final String pkgName, ServiceConnection serviceConnection) {
        if (timer != null) {
            Log.e("Hippo", "MyAppService----showMyInfo !timer = null");
            return;
        }
        this.totalTime = totalTime;
        Log.e("Hippo", "MyAppService----showMyInfo pkgName =  " + pkgName);
        Log.i("Hippo", "MyAppService----showMyInfo targetTime =" + totalTime);
        registerLifecycleCallbacks();
        Log.e("Hippo", "showMyInfo 版本" + Build.VERSION.SDK_INT);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            ActivityUtil.showPopup(getApplicationContext(), R.drawable.djspop_icon_gold, "注册试玩" + totalTime + "秒才能获得奖励哦!");
            if (timer == null) {
                timer = new Timer();
            }
            // First tick 5 seconds after the call, then one every second; each tick is posted to
            // the handler instead of running on the Timer thread.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    getHandler(MyAppService.this).post(new Runnable() {
                        @Override
                        public void run() {
                            // The tick that reaches totalTime pushes elapsedTime past it, so this guard lets the
                            // reward step run once. For totalTime 30: the tick at 30 increments to
                            // 31 and schedules the reward, and later ticks return here.
                            if (getElapsedTime(MyAppService.this) > totalTime) {
                                return;
                            }
                            //判断已经倒计时的时长不能超过目标时长
                            Log.i("Hippo", "MyAppService----showMyInfo-----timer" + getElapsedTime(MyAppService.this));
                            int time = getElapsedTime(MyAppService.this);
                            // The target is reached: one increment makes the guard above stop
                            // every later tick, and the reward task runs 1 second later on the
                            // Timer's own thread, not on the handler.
                            if (time >= totalTime) {
                                incrementElapsedTime(MyAppService.this);
                                //发放奖励，结束服务
                                getTimer(MyAppService.this).schedule(new TimerTask() {
                                    @Override
                                    public void run() {
                                        // A totalTime of 0 or less never grants anything and
                                        // leaves the timer running.
                                        if (totalTime > 0) {
                                            RewardManager.getInstance().grantReward(totalTime);
                                            //结束服务
                                            if (getServiceInstance(MyAppService.this) != null) {
                                                getServiceInstance(MyAppService.this).stopSelf(-1);
                                            }
                                            if (getTimer(MyAppService.this) != null) {
                                                getTimer(MyAppService.this).cancel();
                                                setTimer(MyAppService.this, null);
                                            }
                                        }
                                    }
                                }, 1000);
                                Log.e("Hippo", "--------试玩成功，请返回APP领取奖励");
                                ActivityUtil.showPopup(MyAppService.this.getApplicationContext(), R.drawable.djspop_icon_gold, "试玩成功，请返回APP领取奖励");
                            } else {
                                // Only seconds in which pkgName is reported in the foreground are
                                // counted.
                                boolean inForeground = ServiceUtils.isRunForeground(MyAppService.this, pkgName);
                                Log.i("Hippo", "MyAppService----showMyInfo-----isRunForeground" + inForeground);
                                if (inForeground) {
                                    // First foreground tick after the start or after a pause: it
                                    // only clears canCount, so that second is not counted. For
                                    // totalTime 30 and 12 seconds already counted, the popup says
                                    // 18 seconds remain, and counting resumes on the next tick.
                                    if (isCanCount(MyAppService.this)) {
                                        //从后台回到前台
                                        setCanCount(MyAppService.this, false);
                                        if (getElapsedTime(MyAppService.this) > 0)
                                            ActivityUtil.showPopup(getApplicationContext(),
                                                    R.drawable.djspop_icon_gold,
                                                    "暂停回来，还需再试玩" + (totalTime - getElapsedTime(MyAppService.this)) + "秒,才能获取奖励");
                                    } else {
                                        // Every 10 counted seconds while time remains (10, 20,
                                        // ...), the remaining seconds are shown; both branches
                                        // then add one second. For totalTime 30 at 20 the popup
                                        // says 10 and elapsedTime becomes 21.
                                        if (totalTime - getElapsedTime(MyAppService.this) > 0 && getElapsedTime(MyAppService.this)%10 == 0 && getElapsedTime(MyAppService.this)!=0 ){
                                            ActivityUtil.showPopup(getApplicationContext(),
                                                    R.drawable.djspop_icon_gold,
                                                    "还需再试玩" + (totalTime - getElapsedTime(MyAppService.this)) + "秒,才能获取奖励");

                                            Log.i("Hippo", "已试玩" + (incrementElapsedTime(MyAppService.this)) + "秒");
                                        }else {
                                            Log.i("Hippo", "已试玩" + (incrementElapsedTime(MyAppService.this)) + "秒");

                                        }
                                    }
                                } else {
                                    // The first tick away from the target app sets canCount and
                                    // logs; later background ticks return here, so elapsedTime
                                    // stays frozen until the app is back in the foreground.
                                    if (isCanCount(MyAppService.this)) return;
                                    setCanCount(MyAppService.this, true);
                                    Log.i("Hippo", "试玩暂停，试玩" + getElapsedTime(MyAppService.this) + "秒");
                                }
                            }
                        }
                    });
                }
            }, 5000, 1000); // 每隔1秒检查APP是否在前台
        }
    }


    /**
     * Hooks into the activities of this service's own application; the callbacks pause, reset and
     * report the countdown.
     */
    public final void registerLifecycleCallbacks() {
        if (lifecycleCallbacks != null) {
            return;
        }
        lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
                Log.d("Hippo", "onActivityCreated() called with: activity = [" + activity + "], savedInstanceState = [" + savedInstanceState + "]");
            }

            @Override
            public void onActivityDestroyed(@NonNull Activity activity) {
                Log.d("Hippo", "onActivityDestroyed() called with: activity = [" + activity + "]");
                // Any destroyed activity of this application stops the timer and zeroes targetTime
                // and both counters, so a countdown in progress is lost, and a pending Android 10+
                // reward step sees targetTime 0 and grants nothing.
                if (getTimer(MyAppService.this) != null) {
                    getTimer(MyAppService.this).cancel();
                    setTimer(MyAppService.this, null);
                }
                targetTime = 0;
                setRemainingTime(MyAppService.this, 0);
                setElapsedTime(MyAppService.this, 0);
            }

            @Override
            public void onActivityPaused(@NonNull Activity activity) {
                Log.d("Hippo", "onActivityPaused() called with: activity = [" + activity + "]");
            }

            @Override
            public void onActivityResumed(@NonNull Activity activity) {
                Log.d("Hippo", "onActivityResumed() called with: activity = [" + activity + "]");
            }

            @Override
            public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
                Log.d("Hippo", "onActivitySaveInstanceState() called with: activity = [" + activity + "], outState = [" + outState + "]");
            }

            @Override
            public void onActivityStarted(@NonNull Activity activity) {
                Log.d("Hippo", "onActivityStarted() called with: activity = [" + activity + "]");
                // Remaining time is computed from targetTime, the Android 10+ value; when it is 0
                // or less nothing is shown and notifyForeground is not called. For targetTime 60
                // and 25 counted seconds, the Android 10+ popup shows 35.
                setRemainingTime(MyAppService.this, targetTime - getElapsedTime(MyAppService.this));
                if (getRemainingTime(MyAppService.this) <= 0)
                    return;
                if (isPaused(MyAppService.this)) {
                    Log.i("Hippo", "试玩暂停，请继续试玩此APP");
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // Below Android 10 the popup uses totalTime instead, so targetTime there
                        // only decides whether a popup appears.
                        ActivityUtil.showPopup(getApplicationContext(), R.drawable.djspop_icon_gold, "试玩暂停，请继续试玩此APP   " + getRemainingTime(MyAppService.this) + "秒");
                    }else {
                        //暂停显示试玩剩余时间
                        ActivityUtil.showPopup(getApplicationContext(), R.drawable.djspop_icon_gold, "试玩暂停，请继续试玩此APP  " + (getTotalTime(MyAppService.this) - getElapsedTime(MyAppService.this)) + "秒");
                    }
                }
                // Clears needNotify, which pauses Android 10+ counting while this app's activities
                // are visible.
                forceNotifyForeground(MyAppService.this);
            }

            @Override
            public void onActivityStopped(@NonNull Activity activity) {
                Log.d("Hippo", "onActivityStopped() called with: activity = [" + activity + "]");
            }
        };
        getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    public final void notifyForeground() {
        // Cleared before anything else, so Android 10+ ticks stop incrementing elapsedTime until
        // onTrimMemory sets needNotify again.
        needNotify=false;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && elapsedTime > targetTime) {
            return;
        }
        if (needNotify) {
            Log.e("Hippo", "notifyForeground targetTime" + targetTime + "--time" + elapsedTime);
            remainingTime = targetTime - elapsedTime;
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                ActivityUtil.showPopup(getApplicationContext(), R.drawable.djspop_icon_gold, "需再试玩"+remainingTime+ "秒,才能获取奖励");
            }
        }

    }

    /**
     * Called from onTrimMemory on Android 10+ only. Shows one popup, then makes sure a counting
     * timer exists.
     */
    public final void notifyBackground() {
        Log.e("Hippo", "notifyBackground 版本" + Build.VERSION.SDK_INT);
        Log.e("Hippo", "notifyBackground targetTime" + targetTime);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            remainingTime = targetTime - elapsedTime;
            // remainingTime equal to a positive targetTime means nothing has been counted yet, so
            // the introductory popup is shown; 0 or less returns before any timer is created. For
            // targetTime 30 and 12 counted, the else branch shows 18.
            if(remainingTime == targetTime && remainingTime > 0) {
                ActivityUtil.showPopup(getApplicationContext(), R.drawable.djspop_icon_gold, "注册试玩" + targetTime + "秒才能获得奖励哦!");
                Log.e("Hippo", "targetTime" + targetTime);
            }else if(remainingTime <= 0){
                return;
            }
            else {
                    Log.e("Hippo", "fortime" + remainingTime+ "--->>targetTime" +targetTime);
                    ActivityUtil.showPopup(getApplicationContext(), R.drawable.djspop_icon_gold, "需再试玩"+remainingTime+ "秒,才能获取奖励");
            }
            // An existing timer keeps counting with the updated needNotify, so no second repeating
            // task is added.
            if (timer != null) {
                return;
            }
            timer = new Timer();
            // Only one repeating task runs while a timer exists. The first tick comes 15
            // seconds after the UI is hidden, then every second.
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    getHandler(MyAppService.this).post(new Runnable() {
                        @Override
                        public void run() {
                            //判断已经倒计时的时长不能超过目标时长
                            int time = getElapsedTime(MyAppService.this);

                            // Past the target: later ticks do nothing.
                            if (time > targetTime) {
                                return;
                            } else {
                                // Every 20 counted seconds while time remains, the remaining
                                // seconds are shown; for targetTime 60 the popups at 20 and 40 say
                                // 40 and 20.
                                if (targetTime-getElapsedTime(MyAppService.this) > 0 && getElapsedTime(MyAppService.this)%20 == 0 && getElapsedTime(MyAppService.this)!=0 ){
                                    ActivityUtil.showPopup(getApplicationContext(), R.drawable.djspop_icon_gold, "还需再试玩"+ (targetTime-getElapsedTime(MyAppService.this))+ "秒,才能获取奖励");
                                }
                            }
                            Log.i("Hippo", "MyAppService----showMyInfo-----(Android10)倒计时：" + getElapsedTime(MyAppService.this));
                            if (getTimer(MyAppService.this) != null) {
                                // At the target, the reward step is posted 1 second later and the
                                // tick returns before incrementing, so elapsedTime stays at
                                // targetTime until the reward step resets it.
                                if (getElapsedTime(MyAppService.this) >= targetTime) {
                                    //发放奖励，结束服务
                                    // Runs on the main thread like the ticks, so the two never
                                    // touch the timer and counters at once; a destroy in between
                                    // resets targetTime to 0 and the reward is skipped.
                                    getHandler(MyAppService.this).postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // A targetTime already reset to 0 by a destroy skips
                                            // the grant, the stop and the reset below.
                                            if (targetTime > 0) {
                                                RewardManager.getInstance().grantReward(targetTime);

                                                //结束服务
                                                if (getServiceInstance(MyAppService.this) != null) {
                                                    getServiceInstance(MyAppService.this).stopSelf(-1);
                                                }
                                                try {

                                                    if (getTimer(MyAppService.this) != null) {
                                                        getTimer(MyAppService.this).cancel();
                                                        setTimer(MyAppService.this, null);
                                                    }
                                                    // Zeroing the counters here means a later bind and
                                                    // UI hide start counting from zero.
                                                    targetTime = 0;
                                                    setRemainingTime(MyAppService.this, 0);
                                                    setElapsedTime(MyAppService.this, 0);
                                                    Log.i("Hippo", "MyAppService----time-----(Android10)清空：" + getElapsedTime(MyAppService.this));
                                                } catch (Exception e) {
                                                    new IllegalAccessException(e.getMessage());
                                                }

                                            }
                                        }
                                    }, 1000);
                                    ActivityUtil.showPopup(MyAppService.this.getApplicationContext(), R.drawable.djspop_icon_gold, "试玩成功，请返回APP领取奖励");
                                    return;
                                }
                            }
                            // Seconds are added only while needNotify is true, that is, while this
                            // app's UI is hidden.
                            if (isNeedNotify(MyAppService.this))
                                incrementElapsedTime(MyAppService.this);
                        }
                    });
                }
            }, 15000, 1000); // 每隔1秒计时一次
        }

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A missing extra gives a 30-second target.
        targetTime = intent.getIntExtra("activityTime", 30);
        Log.i("Hippo", "MyAppService----onBind targetTime =" + targetTime);
        return binder;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs on the main thread, so this handler posts to the main looper.
        handler = new Handler();
        // Requested only above Lollipop; on older versions the field stays null.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        }
        // binder.getService returns this same instance, so serviceInstance is this.
        serviceInstance = binder.getService();
    }

    @Override
    public void onDestroy() {
        // Cancelling the timer stops further ticks from being posted after the service is
        // destroyed, and zeroing targetTime makes a reward step still queued skip its grant.
        try {
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
            targetTime = 0;
            remainingTime = 0;
            elapsedTime = 0;
        } catch (Exception e) {
            new IllegalAccessException(e.getMessage());
        }
        // Unregistering stops the application from calling back into a destroyed service.
        if (lifecycleCallbacks != null) {
            getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps the default start behaviour; the countdowns are started through the binder and
        // onTrimMemory.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_UI_HIDDEN arrives when this app's UI is no longer visible: needNotify is set
        // so Android 10+ counting resumes, and notifyBackground shows the remaining time and
        // starts the timer if none exists. Below Android 10 only the flag changes.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            needNotify = true;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                notifyBackground();
            }
        }
    }
}
