package com.zx.common.utils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlarmManager
import android.app.Application
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.collection.LruCache
import androidx.core.app.AlarmManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import com.jeremyliao.liveeventbus.LiveEventBus
import com.tencent.mmkv.MMKV
import com.zx.common.aspect.annotations.IgnoreException
import com.zx.common.auto.AutoTaskRegister
import com.zx.common.base.IActivityResultComponent
import com.zx.common.base.IPermission
import com.zx.common.base.contextPermission
import com.zx.common.base.fromContext
import com.zx.common.utils.finder.ActivityFinder
import java.util.Collections
import kotlin.jvm.JvmStatic

@SuppressLint("StaticFieldLeak")
object ActivityStackManager {

    private val activities: MutableList<Activity> by lazy { Collections.synchronizedList(mutableListOf()) }

    private lateinit var app: Application
    private var inBackground = false
    private var initialized = false

    /**
     * Each map holds at most 1024 keys. Registering the same key replaces its callback, and extra
     * keys evict the least recently used ones.
     */
    private val backgroundCallbacks = LruCache<String, () -> Unit>(1024)
    private val foregroundCallbacks = LruCache<String, () -> Unit>(1024)
    private val exitCallbacks = LruCache<String, () -> Unit>(1024)

    /**
     * 是否是更新后第一次运行，以安装包的更新时间判断
     */
    private val isFirstTimeRunningAfterUpdate by lazy {
        // The stored value is the last seen install update time. A missing value defaults to 0, so
        // a fresh install counts as a first run. It is computed once per process, and the new time
        // is saved right away, so later processes see false until the next update.
        val lastVersion = newCacheStore().getCachedWithDefault("KEY_LAST_UPDATE_TIME", 0L)
        val updateTime = packageManager.getPackageInfo(packageName, 0).lastUpdateTime
        val isFirstTime = lastVersion != updateTime
        if (isFirstTime) {
            newCacheStore().putCached("KEY_LAST_UPDATE_TIME", updateTime)
        }
        return@lazy isFirstTime
    }

    /**
     * These lazy values read app and throw if used before init().
     */
    val packageManager: PackageManager by lazy {
        getApplication().packageManager
    }

    val packageName: String by lazy {
        getApplicationContext().packageName
    }

    val umengChannel: String? by lazy {
        getMetaData("UMENG_CHANNEL")
    }

    val appVersionCode: Int by lazy {
        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).versionCode
    }

    val appVersionName: String? by lazy {
        packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)?.versionName
    }

    val applicationIcon: Int by lazy {
        val applicationInfo = packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).applicationInfo
        // An icon of 0 means none is set, so the logo is used instead; that may be 0 too.
        if (applicationInfo.icon == 0) {
            applicationInfo.logo
        } else {
            applicationInfo.icon
        }
    }

    val applicationName: String by lazy {
        getString(packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES).applicationInfo.labelRes)
    }

    private var debuggableState = -1

    /**
     * 应用是否处于后台
     */
    val isInBackground: Boolean get() = inBackground

    object ActivityLifecycleCallback : Application.ActivityLifecycleCallbacks {

        private var startedCount = 0

        // 1：有页面启动，2：所有页面均已停止，0：其他
        private var lifecycleState = 0
        private var pendingForeground = false

        @IgnoreException
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            Log.logd("activity=$activity")
            LiveEventBus.get("activity_create_default", Activity::class.java).post(activity)
            activities.add(activity)
        }

        override fun onActivityResumed(activity: Activity) {
            LiveEventBus.get("activity_resume_default", Activity::class.java).post(activity)
            // Foreground dispatch waits until an activity is resumed after the count left 0, and
            // it runs once per transition.
            if (pendingForeground) {
                onEnterForeground()
                pendingForeground = false
            }
        }

        @IgnoreException
        override fun onActivityDestroyed(activity: Activity) {
            activities.remove(activity)
            // Destroying the last tracked activity, unless it is being recreated for a configuration
            // change, kills the process after the exit callbacks run.
            // Because exitApp() clears the list first, the first destroy callback that follows
            // already sees an empty list.
            if (activities.size == 0 && !activity.isChangingConfigurations) {
                killApp()
            }
        }

        override fun onActivityStarted(activity: Activity) {
            lifecycleState = 1
            startedCount += 1
            // Only the 0→1 transition marks a pending foreground. When switching pages, the new
            // activity starts before the old one stops, so the count never reaches 0 and no
            // background/foreground pair fires.
            if (startedCount == 1) {
                pendingForeground = true
            }
            LiveEventBus.get("activity_start_default", Activity::class.java).post(activity)
        }

        override fun onActivityPaused(activity: Activity) {
        }

        override fun onActivityStopped(activity: Activity) {
            startedCount -= 1
            lifecycleState = if (startedCount == 0) {
                // Background is entered only when every started activity has stopped.
                onEnterBackground()
                2
            } else {
                0
            }
        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        }
    }

    fun Activity.isAlive(): Boolean {
        return !isFinishing && !isDestroyed
    }

    private fun onEnterForeground() {
        inBackground = false
        AutoTaskRegister.dispatchToFront(app)
        // Iterating over a snapshot lets callbacks add or remove entries without disturbing this
        // pass. They run from least to most recently used.
        foregroundCallbacks.snapshot().values.forEach { it.invoke() }
    }

    private fun killApp() {
        AutoTaskRegister.exit(app)
        exitCallbacks.snapshot().values.forEach {
            it.invoke()
        }
        try {
            android.os.Process.killProcess(android.os.Process.myPid())
        } catch (e: Throwable) {
        }
    }

    /** 通过反射关闭系统对隐藏 API 使用的警告提示 */
    @SuppressLint("PrivateApi", "DiscouragedPrivateApi")
    private fun disableHiddenApiWarning() {
        try {
            val declaredConstructor = Class.forName("android.content.pm.PackageParser\$Package").getDeclaredConstructor(
                    String::class.java
            )
            declaredConstructor.isAccessible = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
        try {
            val vmRuntimeClass = Class.forName("android.app.ActivityThread")
            val getRuntime = vmRuntimeClass.getDeclaredMethod("currentActivityThread")
            getRuntime.isAccessible = true
            val currentActivityThread = getRuntime.invoke(null)
            val mHiddenApiWarningShown = vmRuntimeClass.getDeclaredField("mHiddenApiWarningShown")
            mHiddenApiWarningShown.isAccessible = true
            mHiddenApiWarningShown.setBoolean(currentActivityThread, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun onEnterBackground() {
        inBackground = true
        AutoTaskRegister.dispatchToBackground(app)
        backgroundCallbacks.snapshot().values.forEach { it.invoke() }
    }

    @IgnoreException
    @JvmStatic
    @Keep
    fun init(app: Application) {
        // Later calls are ignored, even if they pass a different Application.
        if (initialized) {
            return
        }
        disableHiddenApiWarning()
        initialized = true
        // app must be set before callbacks are registered and before isDebuggable() runs on the
        // next lines, since both read it.
        this.app = app
        MMKV.initialize(app)
        app.registerActivityLifecycleCallbacks(ActivityLifecycleCallback)
        LiveEventBus.config().lifecycleObserverAlwaysActive(true).enableLogger(isDebuggable()).autoClear(true).setContext(app)

        LiveEventBus.get("application_init", Application::class.java).post(app)
        AutoTaskRegister.launch(app)
        // 初始化剪贴板监听
        ClipDataManager.attach(app)
    }

    @IgnoreException
    @JvmStatic
    @Keep
    inline fun <reified T : Activity> getActivity(): T? = getActivity(T::class.java)

    /**
     * The list is kept in creation order, so this returns the most recently created live instance
     * of clazz or a subclass.
     */
    @IgnoreException
    @JvmStatic
    @Keep
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> getActivity(clazz: Class<out T>): T? =
        activities.findLast { it.isAlive() && clazz.isInstance(it) } as? T

    /**
     * Returns the oldest activity that is not finishing or destroyed.
     */
    @IgnoreException
    @JvmStatic
    @Keep
    fun getFirstActivity(): Activity? = activities.find { it.isAlive() }

    @IgnoreException
    @JvmStatic
    @Keep
    fun getTopActivity(): Activity? {
        return activities.findLast { it.isAlive() }
    }

    /**
     * Falls back to the application context when no live activity exists.
     */
    @JvmStatic
    fun getCurrentContext(): Context = getTopActivity() ?: getApplicationContext()

    /**
     * 查找 context 对应的 Activity，context 可为空
     */
    @IgnoreException
    @JvmStatic
    @Keep
    fun getActivityContext(context: Context?): Activity? = ActivityFinder.getActivity(context)

    @IgnoreException
    @JvmStatic
    @Keep
    fun getAppCompatActivityContext(context: Context?): AppCompatActivity? = getActivityContext(context) as? AppCompatActivity

    @IgnoreException
    @JvmStatic
    @Keep
    inline fun <reified T : Activity> getInstanceActivity(): T? = getInstanceActivity(T::class.java)

    @IgnoreException
    @JvmStatic
    @Keep
    @Suppress("UNCHECKED_CAST")
    fun <T : Activity> getInstanceActivity(clazz: Class<out T>): T? =
        activities.findLast { it.isAlive() && clazz.isInstance(it) } as? T

    @IgnoreException
    @JvmStatic
    @Keep
    inline fun <reified T : Activity> finishActivity() = finishActivity(T::class.java)

    @IgnoreException
    @JvmStatic
    @Keep
    fun finishActivity(clazz: Class<out Activity>) {
        // Only the oldest match, including subclasses, is finished, even if it is already
        // finishing. It is dropped from the list at once rather than waiting for
        // onActivityDestroyed.
        activities.find { clazz.isAssignableFrom(it.javaClass) }?.run {
            finish()
            activities.remove(this)
        }
    }

    @IgnoreException
    @JvmStatic
    @Keep
    inline fun <reified T : Activity> isActivityRunning(): Boolean = isActivityRunning(T::class.java)

    @IgnoreException
    @JvmStatic
    @Keep
    fun isActivityRunning(clazz: Class<out Activity>): Boolean = getActivity(clazz) != null

    @IgnoreException
    @JvmStatic
    @Keep
    fun isActivityRunning(activity: Activity): Boolean = activities.contains(activity)

    @JvmStatic
    fun Intent.putParamsIntoIntent(vararg params: Pair<String, Any?>) {
        putExtras(bundleOf(*params))
    }

    @IgnoreException
    @JvmStatic
    @Keep
    inline fun <reified T : Activity> startActivity(vararg params: Pair<String, Any?>) = startActivity(T::class.java, *params)

    @JvmStatic
    fun <T : Activity> startActivity(clazz: Class<T>, vararg params: Pair<String, Any?>) {
        val intent = Intent().apply { putParamsIntoIntent(*params) }
        launchActivityWithIntent(clazz, intent)
    }

    @JvmStatic
    fun startActivity(intent: Intent) {
        // Without a live activity the intent is dropped silently.
        val topActivity = getTopActivity()
        if (topActivity != null) {
            ContextCompat.startActivity(topActivity, intent, null)
        }
    }

    @JvmStatic
    fun <T : Activity> launchActivityWithIntent(clazz: Class<T>, intent: Intent) {
        // Any component already set on the intent is replaced by clazz.
        intent.setClass(getApplicationContext(), clazz)
        startActivity(intent)
    }

    @IgnoreException
    @JvmStatic
    @Keep
    fun exitApp() {
        activities.forEach {
            it.finish()
        }
        activities.clear()
    }

    @JvmStatic
    fun restartApp(context: Context = getCurrentContext()) {
        // Without a launch intent nothing happens. The relaunch alarm fires about 1000 ms after
        // the kill. If AlarmManager is missing, the process is killed with no restart.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName) ?: return
        val pendingIntent = PendingIntent.getActivity(
                context.applicationContext, 0, intent, PendingIntent.FLAG_ONE_SHOT
        )
        val alarmManager = ContextCompat.getSystemService(context, AlarmManager::class.java)
        if (alarmManager == null) {
            android.os.Process.killProcess(android.os.Process.myPid())
            return
        }
        AlarmManagerCompat.setExact(alarmManager, AlarmManager.RTC, System.currentTimeMillis() + 1000, pendingIntent)
        exitApp()
        android.os.Process.killProcess(android.os.Process.myPid())
    }

    @IgnoreException
    @JvmStatic
    @Keep
    fun getApplicationContext(): Context = app.applicationContext

    @IgnoreException
    @JvmStatic
    @Keep
    fun getApplication(): Application = app

    fun isDebuggable(): Boolean {
        // -1 means not yet read. Afterwards it caches 1 for debuggable and 0 otherwise.
        if (debuggableState == -1) {
            val applicationInfo = getApplicationContext().applicationInfo
            debuggableState = if (applicationInfo != null && (applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0) 1 else 0
        }
        return debuggableState == 1
    }

    fun getMetaData(key: String): String? {
        val applicationInfo: ApplicationInfo? = packageManager.getApplicationInfo(packageName, PackageManager.GET_META_DATA)
        return applicationInfo?.metaData?.getString(key)
    }

    fun unregisterActivityCallback(callback: Application.ActivityLifecycleCallbacks) {
        app.unregisterActivityLifecycleCallbacks(callback)
    }

    val currentIPermission: IPermission get() = getCurrentContext().contextPermission()

    val currentIActivityResult: IActivityResultComponent get() = getCurrentContext().fromContext()

}
