/*
 * Starts driving directions in one of three map apps. Callers first check with the matching
 * is*Installed method, then call open*Navigation. That method builds the app's own URI from the
 * start and end coordinates and names, and starts an ACTION_VIEW intent bound to that app's
 * package.
 */
package com.fenvevan.news.module.life.oil

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.zx.common.utils.AppUtils

/**
 * Driving directions in the map apps the oil page offers: Baidu, Tencent and Gaode (AMap), each
 * opened through its own URI scheme with the start and end coordinates.
 */
object MapUtil {
    /**
     * These package names serve both the install checks and the package that each intent is bound
     * to.
     */
    private const val BAIDU = "com.baidu.BaiduMap"
    private const val TENCENT = "com.tencent.map"
    private const val GAODE = "com.autonavi.minimap"

    fun isBaiduMapInstalled() = AppUtils.isPackageInstalled(BAIDU)

    fun isTencentMapInstalled() = AppUtils.isPackageInstalled(TENCENT)

    fun isGdMapInstalled() = AppUtils.isPackageInstalled(GAODE)

    /**
     * Place names are URI-encoded, while coordinates are written as plain doubles. A start of
     * 39.9, 116.4 becomes latlng:39.9,116.4.
     */
    fun openBaiduNavigation(context: Context, sLat: Double, sLng: Double, sName: String, eLat: Double, eLng: Double, eName: String) =
        open(context, BAIDU, "baidumap://map/direction?origin=name:${Uri.encode(sName)}|latlng:$sLat,$sLng" +
                "&destination=name:${Uri.encode(eName)}|latlng:$eLat,$eLng&mode=driving")

    fun openTencentNavigation(context: Context, sLat: Double, sLng: Double, sName: String, eLat: Double, eLng: Double, eName: String) =
        open(context, TENCENT, "qqmap://map/routeplan?type=drive&from=${Uri.encode(sName)}&fromcoord=$sLat,$sLng" +
                "&to=${Uri.encode(eName)}&tocoord=$eLat,$eLng")

    fun openGaodeNavigation(context: Context, sLat: Double, sLng: Double, sName: String, eLat: Double, eLng: Double, eName: String) =
        open(context, GAODE, "amapuri://route/plan/?slat=$sLat&slon=$sLng&sname=${Uri.encode(sName)}" +
                "&dlat=$eLat&dlon=$eLng&dname=${Uri.encode(eName)}&dev=0&t=0")

    /**
     * Because setPackage is set, no chooser appears. If the app is absent, startActivity throws
     * ActivityNotFoundException, which is why the install check must come first.
     */
    private fun open(context: Context, pkg: String, uri: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage(pkg))
    }
}
