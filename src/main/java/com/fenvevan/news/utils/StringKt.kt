package com.fenvevan.news.utils

/**
 * Shorthand for verifyIdentityCard, passing this string unchanged.
 */
fun String.toIdentityCardVerificationResult(): ChineseIdentityCardVerificationResult = verifyIdentityCard(this)
