package com.fenvevan.news.utils

/**
 * Shorthand for verifyIdentityCard, passing this string unchanged.
 */
fun String.toIdentityCardVerificationResult(): ChineseIdentityCardVerificationResult = verifyIdentityCard(this)

/**
 * 校验18位身份证号：格式、出生日期与末位校验码
 */
fun verifyIdentityCard(idCard: String): ChineseIdentityCardVerificationResult {
    if (!idCard.matches(Regex("\\d{17}[\\dXx]"))) return ChineseIdentityCardVerificationResult(false, "身份证号格式不正确")
    val format = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.CHINA).apply { isLenient = false }
    val birthday = runCatching { format.parse(idCard.substring(6, 14)) }.getOrNull()
    if (birthday == null || birthday.after(java.util.Date())) return ChineseIdentityCardVerificationResult(false, "身份证号出生日期不正确")
    val weights = intArrayOf(7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2)
    val sum = (0 until 17).sumOf { (idCard[it] - '0') * weights[it] }
    if (idCard[17].uppercaseChar() != "10X98765432"[sum % 11]) return ChineseIdentityCardVerificationResult(false, "身份证号校验位不正确")
    return ChineseIdentityCardVerificationResult(true, "success")
}
