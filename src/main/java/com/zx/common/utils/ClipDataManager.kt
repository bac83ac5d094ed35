package com.zx.common.utils

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import androidx.annotation.MainThread
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel

/**
 * attach must run before any other call, since the clipboard manager is lateinit.
 */
object ClipDataManager {
    lateinit var clipboardManager: ClipboardManager
    lateinit var processLifecycleOwner: LifecycleOwner
    var listenJob: Job? = null

    var primaryClip: ClipData? = null
    private val clipLiveData = MutableLiveData<Clip>()
    val distinctClipLiveData: LiveData<Clip> =
        clipLiveData.distinctUntilChanged()

    @JvmStatic
    @MainThread
    fun attach(context: Context) {
        // Each guard makes attach idempotent, so repeat calls add no second listener or observer.
        if (!this::clipboardManager.isInitialized) {
            clipboardManager = checkNotNull(
                ContextCompat.getSystemService(
                    context,
                    ClipboardManager::class.java
                )
            )
            clipboardManager.addPrimaryClipChangedListener(this::onPrimaryClipChanged)
        }
        if (!this::processLifecycleOwner.isInitialized) {
            processLifecycleOwner = ProcessLifecycleOwner.get()
            // Lifecycle observers may only be added on the main thread; attach can run off it.
            runOnMain {
                processLifecycleOwner.lifecycle
                    .addObserver(createLifecycleObserver())
            }
        }
    }

    private fun onPrimaryClipChanged() {
        checkClipboard()
    }

    private fun clipboard(): ClipboardManager {
        return clipboardManager
    }

    private fun readPrimaryClip(): ClipData? {
        return clipboard()
            .primaryClip
    }

    fun setClipWithMarker(clipData: ClipData?) {
        if (clipData != null) {
            // Works on a copy so the caller's clip never gains the marker item.
            val markedData = ClipData(clipData)
            // A trailing "\u0000" item marks clips written by this class
            if (!hasMarker(markedData)) {
                markedData.addItem(ClipData.Item("\u0000"))
            }
            writeClip(markedData)
        } else {
            clearClipboard()
        }
    }

    private fun writeClip(data: ClipData?) {
        // primaryClip is set even when setPrimaryClip throws, since that failure is swallowed.
        primaryClip = data
        data?.let {
            kotlin.runCatching {
                clipboard().setPrimaryClip(it)
            }
        }
    }

    suspend fun awaitClip(
        durationMs: Long = 2000,
        startDelay: Long = 0,
        interval: Long = 20
    ): ClipData? {
        val startTime = System.currentTimeMillis()
        var clip: ClipData? = null
        // startDelay is paid before every read, not once. With the defaults this reads about every
        // 20 ms and gives up with null after 2000 ms.
        while (clip == null &&
            System.currentTimeMillis() - startTime < durationMs
        ) {
            kotlinx.coroutines.delay(startDelay)
            clip = readPrimaryClip()
            if (clip == null) {
                kotlinx.coroutines.delay(interval)
            }
        }
        return clip
    }

    fun clearClipboard() {
        if (clipboard().hasPrimaryClip()) {
            // clearPrimaryClip exists from API 28; older versions overwrite the clip with an empty
            // plain-text clip instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                kotlin.runCatching {
                    clipboard().clearPrimaryClip()
                }
            } else {
                kotlin.runCatching {
                    writeClip(ClipData.newPlainText(null, null))
                }
            }
        }
    }

    fun hasMarker(data: ClipData?): Boolean {
        return if (data != null) {
            val count = data.itemCount
            when {
                count <= 0 -> false
                // Needs at least two items, so a clip holding only the marker text is not treated
                // as marked.
                count > 1 -> {
                    data.getItemAt(count - 1).text == "\u0000"
                }

                else -> false
            }
        } else {
            false
        }
    }

    private fun checkClipboard() {
        val clip = readPrimaryClip()
        if (clip == null) return
        // Writing the marked copy fires this listener again; this check ends that loop.
        if (hasMarker(clip)) return

        val inBackground = ActivityStackManager.isInBackground

        if (!inBackground) {
            if (!hasMarker(clip)) {
                setClipWithMarker(clip)
            }
        }
        // changed is true in the foreground, and in the background only when the clip equals the
        // one last written here.
        clipLiveData.value = Clip(clip, !inBackground || this.primaryClip == clip)
    }

    private fun listenClipboardOnResume() {
        // Only one poll runs at a time; a new resume cancels the previous one.
        listenJob?.cancel()
        listenJob = processLifecycleOwner.launchWithSecondaryThread {
            val data = ClipDataManager.awaitClip()
            if (data == null) return@launchWithSecondaryThread
            if (ClipDataManager.hasMarker(data)) return@launchWithSecondaryThread
            clipLiveData.value = Clip(data, false)
        }
    }

    /**
     * equals and hashCode use only data, so distinctClipLiveData drops a repeat of the same data
     * even when changed differs.
     */
    class Clip(val data: ClipData, val changed: Boolean) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other?.javaClass != javaClass) return false
            other as Clip
            if (this.data != other.data) return false
            return true
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }
    }


    class KeyChannelStore {
        val keys = ArrayList<String>()
        val timestamps = newArrayMap<String, Long>()
        val channels = newArrayMap<String, KeyChannel>()

        fun remove(keyChannel: KeyChannel) {
            channels.remove(keyChannel.key)
        }
    }

    class KeyChannel : DefaultLifecycleObserver {
        lateinit var key: String
        lateinit var store: KeyChannelStore
        lateinit var owners: ArrayList<LifecycleOwner>
        lateinit var closeSignal: Channel<Boolean>

        fun release() {
            store.remove(this)
            owners.clear()
            closeSignal.close()
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
            owners.remove(owner)
            // Released only after the last registered owner is destroyed.
            if (owners.isEmpty()) {
                release()
            }
        }
    }

    private fun createLifecycleObserver(): LifecycleObserver = object : DefaultLifecycleObserver {
        override fun onResume(owner: LifecycleOwner) {
            listenClipboardOnResume()
        }
    }

    private val store by lazy {
        KeyChannelStore()
    }

}
