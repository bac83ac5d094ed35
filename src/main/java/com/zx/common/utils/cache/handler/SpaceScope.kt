package com.zx.common.utils.cache.handler

import com.zx.common.utils.ActivityStackManager
import com.zx.common.utils.Parser
import com.zx.common.utils.ThreadUtil
import java.io.File
import java.io.FileOutputStream
import java.util.concurrent.Executors
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

class SpaceScope<T>(
    private val name: String,
    private val handler: CacheHandler<T>,
    private var _style: Style,
    private val dataClazz: Class<T>
) : CoroutineScope {

    var style: Style = _style
        set(v) {
            // Switching to READABLE queues a flush so lines still buffered in memory reach the
            // file; the flush runs later on the scope's thread.
            if (field != v && v == Style.READABLE) {
                persist(true)
            }
            field = v
        }

    private val parentDirLazy = lazy {
        ActivityStackManager.getApplication().filesDir
    }

    private val parentDir get() = parentDirLazy.value

    private val dispatcherLazy = lazy {
        // One thread means actions run one after another, so the file and pendingLines are only
        // changed from that thread.
        val singleThreadPool = Executors.newSingleThreadExecutor()
        val dispatcher: CoroutineDispatcher = singleThreadPool.asCoroutineDispatcher()
        dispatcher + ThreadUtil.getLoggingExceptionHandler()
    }

    private val dispatcher: CoroutineContext
        get() = dispatcherLazy.value

    override val coroutineContext: CoroutineContext
        get() = dispatcher

    private val fileLazy = lazy {
        File(parentDir, handler.name + "/" + name).also { f ->
            if (!f.parentFile.exists()) {
                f.parentFile.mkdirs()
            }
            if (!f.exists()) {
                f.createNewFile()
            }
        }
    }

    val file: File
        get() = fileLazy.value

    /**
     * A capacity of Int.MAX_VALUE is unlimited, so trySend never fails for lack of room while the
     * channel is open.
     */
    private val actions = Channel<Action>(Int.MAX_VALUE)

    @Volatile
    private var state = State.IDLE

    @Volatile
    private var pendingCount: Int = 0

    val isQuiescent: Boolean
        get() = state == State.IDLE && pendingCount == 0

    val pendingLines: ArrayList<String> = ArrayList()

    init {
        // Actions are processed one at a time on the single-thread dispatcher
        launch {
            for (action in actions) {
                setRunning()
                try {
                    // An action whose style matches neither the current style nor NONE is dropped,
                    // but still counts as processed.
                    if (action.style == style || action.style == Style.NONE) {
                        when (action) {
                            is PushAction<*> -> {
                                pushValue(action.value)
                            }

                            CommitAction -> doCommit()
                            is PersistAction -> flush()
                            ClearAction -> clearFile()
                            DestroyAction -> this@SpaceScope.cancel()
                            else -> {}
                        }
                    }
                } catch (t: Throwable) {
                    t.printStackTrace()
                }
                setIdle()
                // Balances the increment in enqueue; isQuiescent is true only once every queued
                // action has been handled.
                synchronized(this@SpaceScope) { pendingCount-- }
            }
        }
    }

    private fun persist(b: Boolean) {
        enqueue(PersistAction(b))
    }

    private fun enqueue(action: Action) {
        setRunning()
        actions.trySend(action)
        synchronized(this) { pendingCount++ }
    }

    fun push(value: T) {
        enqueue(PushAction(value))
    }

    private fun stripWhitespace(str: String?): String {
        return if (str == null) {
            ""
        } else {
            // Removes every whitespace character, even inside a value, so each record stays on one
            // line.
            val p: Pattern = Pattern.compile("\\s*|\t|\r|\n")
            val m: Matcher = p.matcher(str)
            m.replaceAll("")
        }
    }

    private fun setIdle() {
        state = State.IDLE
    }

    private fun setRunning() {
        state = State.RUNNING
    }

    fun readAll(): List<T> {
        // Combines lines already written with buffered ones; lines that fail to parse are skipped.
        return file.readLines().toMutableList().run {
            addAll(pendingLines)
            val lines = this
            ArrayList<T>().apply {
                lines.forEach { line ->
                    runCatching { Parser.parse(line, dataClazz) }.getOrNull()?.let { data ->
                        add(data)
                    }
                }
            }
        }
    }

    fun flushAndGetFile(): File {
        flush()
        return file
    }

    fun commit() {
        enqueue(CommitAction)
    }

    private suspend fun runHandler() {
        handler.commit(this)
    }

    private fun clearFile() {
        // Opening a writer without append truncates the file to zero length.
        file.writer().use { it.flush() }
        pendingLines.clear()
    }

    private suspend fun doCommit() {
        runHandler()
        // The handler commits before the file is emptied, so it still sees this space's data.
        clearFile()
        handler.swapSpaces()
    }

    private fun cancel() {
        runCatching {
            actions.cancel()
            cancel(null)
        }.onFailure {
            it.printStackTrace()
        }
    }

    private fun flush() {
        writePending()
    }

    private fun <R> pushValue(value: R?) {
        val line = Parser.toStringSafe(value)
        // The buffer is written out only after it holds capacity + 1 lines; with capacity 100, the
        // 102nd push writes 101 lines first.
        if (pendingLines.size > handler.getCapacity()) {
            writePending()
        }
        pendingLines.add(line)
        setIdle()
    }

    private fun writePending() {
        if (pendingLines.isEmpty()) return
        FileOutputStream(file, true).use { output ->
            pendingLines.forEach {
                runCatching {
                    val line = stripWhitespace(it)
                    if (line.isNotEmpty()) {
                        output.write(line.toByteArray())
                        output.write("\n".toByteArray())
                    }
                }.onFailure { e ->
                    e.printStackTrace()
                    return
                }
            }
            output.flush()
            pendingLines.clear()
        }
    }

}
