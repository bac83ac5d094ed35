package com.fenvevan.news

import android.app.Application
import android.content.Context
import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.valvozo.business.Business
import com.zx.common.logger.AndroidLogAdapter
import com.zx.common.starterDispatcher.task.AppStartTask
import com.zx.common.utils.Common

@Keep
class CommonInitTask(private val app: Application) : AppStartTask() {

    /**
     * Depends on CrashInitTask so crash handling is installed before Common is configured.
     */
    override fun getDependsTaskList(): List<Class<out AppStartTask>> {
        return listOf(CrashInitTask::class.java).toMutableList()
    }

    override fun run() {
        // Nulls are written, HTML characters stay unescaped, output is pretty-printed, and maps
        // with object keys are written as arrays of pairs.
        val gson = Gson().newBuilder().serializeNulls().setLenient()
            .enableComplexMapKeySerialization()
            .disableHtmlEscaping().setPrettyPrinting().create()
        Common
            .init(app = app)
            .debug(isDebug = false)
            .onPageStop { Business.reportStop(it) }//统计页面
            .onPageStart { Business.reportStart(it) }//页面统计
            .onEvent { context: Context, text: String -> Business.reportEvent(context,
                text) }//页面点击统计
            .onRequestError { ctx, post ->
                Business.reportError(ctx, post)
            }//请求错误的上报
            .logger { addLogAdapter(AndroidLogAdapter()) }//打印日志使用，以及部分配置
            .toJsonConverter {  //配置对象转string
                when (it) {
                    is List<*> -> {
                        // Uses the list's runtime class, e.g. ArrayList, with no element type
                        // argument, so element types come from each element's runtime class.
                        gson.toJson(it, TypeToken.get(it.javaClass).type)
                    }
                    else -> {
                        gson.toJson(it)
                    }
                }
            }
            .fromJsonConverter { json, cls ->//string 转配置对象
                gson.fromJson(json, cls)
            }
            .commit()
    }

    override fun isRunOnMainThread(): Boolean {
        return false
    }

    override fun needWait(): Boolean {
        return true
    }
}
