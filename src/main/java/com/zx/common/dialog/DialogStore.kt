package com.zx.common.dialog

import androidx.collection.SparseArrayCompat
import androidx.collection.valueIterator
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.zx.common.utils.runOnMainThreadBlocking
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus

internal class DialogStore(
  val parentLifecycleOwner: LifecycleOwner
) : DefaultLifecycleObserver, IDialogStore {

  private val layers = SparseArrayCompat<LayerDialogStore>()

  private val channel = Channel<LayerDialogStore>(Channel.UNLIMITED)

  private var destroyed: Boolean = false

  private var job: Job? = null

  init {
    // Only an owner not yet DESTROYED gets a live store, and it registers itself here so later
    // get() calls reuse it.
    if (parentLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) {
      instances[parentLifecycleOwner] = this
      parentLifecycleOwner.lifecycle.addObserver(this)
      // This loop runs in the owner's lifecycleScope and ends when the channel is closed or the
      // job is cancelled.
      job = parentLifecycleOwner.lifecycleScope.launch {
        for (layerDialogStore in channel) {
          createLayerJob(layerDialogStore)
        }
      }
    }
  }

  private val uuid = "a30aa3b4-602f-46ae-a22f-2e7d8d4b27eb"

  private fun cancelByTag(tag: String) {
    layers.valueIterator().forEach {
      it.cancel(tag)
    }
  }

  // Both set: cancel the tag in that layer; neither: destroy the store;
  // only the channel: drop that layer; only the tag: cancel it in every layer.
  override fun cancel(
    layerChannel: LayerChannel?, tag: String?
  ): Unit = runOnMainThreadBlocking {
    when {
      layerChannel != null && tag != null -> {
        getOrCreateLayer(layerChannel).cancel(tag)
      }
      layerChannel == null && tag == null -> destroy()
      layerChannel != null && tag == null -> {
        getOrCreateLayer(layerChannel)
          .apply {
            // Dispose the layer first, then drop it from the map and stop it observing the owner.
            dispose()
            removeLayer(this)
          }
      }
      layerChannel == null && tag != null -> cancelByTag(tag)
      else -> Unit
    }
  }

  @Synchronized private fun getOrCreateLayer(type: LayerChannel): LayerDialogStore {
    val priority = type.type
    return layers[priority] ?: LayerDialogStore(this, type.type)
  }

  @Synchronized override fun open(
    environment: IEnvironment, factory: DialogFactory
  ): DialogHandle = getOrCreateLayer(environment)
    .enqueue(factory, environment.bindToLifecycle(parentLifecycleOwner))

  private suspend fun createLayerJob(layerDialogStore: LayerDialogStore) {
    layerDialogStore.apply {
      parentLifecycleOwner.lifecycle.addObserver(this)
      (CoroutineScope(coroutineContext) + SupervisorJob(coroutineContext[Job])).launch {
        showAll()
      }
      // Layers are keyed by priority, so a layer with the same priority replaces the earlier
      // entry.
      layers.put(priority, this)
    }
  }

  fun enqueueLayer(layerDialogStore: LayerDialogStore) {
    // Once destroyed, new layers are ignored.
    if (destroyed) return
    channel.trySend(layerDialogStore)
  }

  private fun removeLayer(store: LayerDialogStore) {
    store.apply {
      layers.remove(priority)
      parentLifecycleOwner.lifecycle.removeObserver(this)
    }
  }

  /**
   * This runs on the main thread and blocks the caller. Unlike onDestroy, it also unregisters this
   * observer, and disposes and unregisters the layers, which get no onDestroy of their own here.
   */
  fun destroy() = runOnMainThreadBlocking {
    destroyed = true
    instances.remove(parentLifecycleOwner)
    layers.valueIterator().forEach {
      it.dispose()
      parentLifecycleOwner.lifecycle.removeObserver(it)
    }
    layers.clear()
    channel.close()
    job?.cancel()
    parentLifecycleOwner.lifecycle.removeObserver(this)
  }

  override fun onDestroy(owner: LifecycleOwner) {
    super.onDestroy(owner)
    destroyed = true
    instances.remove(owner)
    layers.clear()
    channel.close()
    job?.cancel()
  }

  companion object {

    private val instances = mutableMapOf<LifecycleOwner, DialogStore>()

    @Synchronized fun get(
      owner: LifecycleOwner
    ): IDialogStore = instances[owner] ?: runOnMainThreadBlocking {
      // DESTROYED is the only state below INITIALIZED, so a destroyed owner gets an empty store.
      if (owner.lifecycle.currentState.isAtLeast(Lifecycle.State.INITIALIZED)) DialogStore(owner)
      else IDialogStore.empty
    }
  }
}
