package com.valvozo.business.component

import android.app.Application
import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import com.zx.common.base.BaseAndroidViewModel
import com.zx.common.base.StoreViewModelProperty
import com.zx.common.utils.newArrayMap
import com.zx.common.utils.storeProperty
import com.zx.common.utils.unregisterReceiver
import kotlinx.coroutines.channels.Channel
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

abstract class BusinessViewModel(
        application: Application,
        savedStateHandle: SavedStateHandle
) : BaseAndroidViewModel(
        application,
        savedStateHandle
), Toaster {
    val localeObservers: ArrayMap<String, Observer<*>> by lazy {
        newArrayMap()
    }
    data class ToastAction(
            val msg: CharSequence?,
            val duration: Int,
            val gravity: Int
    )
    data class LoadingAction(
            val isLoading: Boolean
    )
    /**
     * Unlimited capacity means sends fail only after onCleared closes the channel; pushLoading's
     * runCatching absorbs that.
     */
    private val actionChannel = Channel<Any>(Channel.UNLIMITED)
    /**
     * Set once the main-thread drain has started. Until then, toast queues through a background
     * send.
     */
    private var toastsReady = false
    private val saveStateProperty: StoreViewModelProperty<Boolean> = storeProperty(false)
    var saveState: Boolean by saveStateProperty
    /**
     * Runs before the init block sets saveState to true, so it holds the value stored before this
     * instance wrote it.
     */
    private val hasSaveStateFlag = saveState
    private val saveStateDelegate = SaveStateDelegate()
    val hasSaveState: Boolean by saveStateDelegate
    var loadingEnabled = true
    var toastEnabled = true
    val toastLiveData: MutableLiveData<ToastAction> = MutableLiveData()
    val loadingLiveData: MutableLiveData<Boolean> = MutableLiveData()
    init {
        replaceStore { PreferenceSavedStateStore(it) }
        saveState = true
        // Drains queued toast and loading actions into the LiveData on the main thread
        launchOnThisMain {
            toastsReady = true
            // The loop ends when onCleared closes the channel.
            for (action in actionChannel)
                when (action) {
                    is ToastAction -> if (toastEnabled) {
                        toastLiveData.value = action
                    }
                    is LoadingAction -> if (loadingEnabled) {
                        loadingLiveData.value = action.isLoading
                    }
                }
        }
    }

    /**
     * Override to change what hasSaveState reports; the default returns the flag unchanged.
     */
    open fun resolveSaveState(saveStateFlag: Boolean): Boolean {
        return saveStateFlag
    }

    inner class SaveStateDelegate : ReadOnlyProperty<BusinessViewModel, Boolean> {
        override fun getValue(thisRef: BusinessViewModel, property: KProperty<*>): Boolean {
            return thisRef.resolveSaveState(thisRef.hasSaveStateFlag)
        }
    }

    private suspend fun pushLoading(loading: Boolean) {
        runCatching {
            actionChannel.send(LoadingAction(loading))
        }
    }

    suspend fun showLoading() {
        pushLoading(true)
    }

    suspend fun hideLoading() {
        pushLoading(false)
    }

    override fun onCleared() {
        super.onCleared()
        actionChannel.close()
        if (localeObservers.isEmpty()) {
            return
        }
        // Iterates over a copied list of pairs, and the map is cleared only after every observer
        // is unregistered.
        localeObservers.map { it.key to it.value }
                .forEach {
                    it.first.unregisterReceiver(it.second)
                }
        localeObservers.clear()
    }

    override fun toast(msg: CharSequence?, duration: Int, gravity: Int) {
        if (toastsReady) {
            runCatching {
                // Falls back to a suspending send when the channel rejects the action
                if (!actionChannel.trySend(
                                ToastAction(
                                        msg,
                                        duration,
                                        gravity
                                )
                        ).isSuccess) {
                    launchOnBackground {
                        actionChannel.send(
                                ToastAction(
                                        msg,
                                        duration,
                                        gravity
                                )
                        )
                    }
                }
            }
        } else {
            launchOnBackground {
                actionChannel.send(
                        ToastAction(
                                msg,
                                duration,
                                gravity
                        )
                )
            }
        }
    }
}
