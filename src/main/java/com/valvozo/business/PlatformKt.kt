package com.valvozo.business

import java.util.Locale

/**
 * The receiver may be null and is passed to the provider as is.
 */
suspend inline fun Platform?.syncPlatform() = Business.getUnionBusiness().handlePlatform(this)

/**
 * 是否我们支持的平台
 */
inline fun Platform?.isSupportedPlatform(): Boolean =
  this == Platform.TB || this == Platform.TM || this == Platform.JHS ||
    this == Platform.FH || this == Platform.KLHG || this == Platform.TLJ || this == Platform.ELM

/**
 * 检查平台的授权状态
 */
suspend inline fun Platform?.checkPlatform(): Boolean =
  Business.getUnionBusiness().isSupported(this)

/**
 * 更新平台的授权状态
 */
suspend inline fun Platform?.updatePlatformState(token: String?, force: Boolean = false) =
  Business.getUnionBusiness().handleId(this, token, force)

/**
 * 删除平台的授权状态
 */
suspend inline fun Platform?.deletePlatform(token: String) =
  Business.getUnionBusiness().handleUrl(this, token)

/**
 * Lowercases with the default locale, then matches against each platform code. Null or unknown
 * input gives the fallback, which is TB unless given.
 */
fun String?.parsePlatform(platform: Platform = Platform.TB) =
  when (this?.lowercase(Locale.getDefault())) {
    Platform.JD.code -> Platform.JD
    Platform.TB.code -> Platform.TB
    Platform.TM.code -> Platform.TM
    Platform.PDD.code -> Platform.PDD
    Platform.JHS.code -> Platform.JHS
    Platform.ELM.code -> Platform.ELM
    Platform.MT.code -> Platform.MT
    Platform.MTHB.code -> Platform.MTHB
    Platform.MTTG.code -> Platform.MTTG
    Platform.WPH.code -> Platform.WPH
    Platform.JY.code -> Platform.JY
    Platform.FH.code -> Platform.FH
    Platform.KDJ.code -> Platform.KDJ
    Platform.SNYG.code -> Platform.SNYG
    Platform.KLHG.code -> Platform.KLHG
    Platform.TLJ.code -> Platform.TLJ
    Platform.QZDY.code -> Platform.QZDY
    Platform.CCZC.code -> Platform.CCZC
    Platform.DIDA.code -> Platform.DIDA
    Platform.KQ.code -> Platform.KQ
    else -> platform
  }
