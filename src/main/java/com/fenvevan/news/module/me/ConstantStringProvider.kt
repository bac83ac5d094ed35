package com.fenvevan.news.module.me

/**
 * Returns the string given at construction, unchanged, on every call.
 */
internal class ConstantStringProvider(
    private val value: String
) : Function0<String> {
    override fun invoke(): String = value
}
