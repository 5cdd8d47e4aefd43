/*
 * Sends the user to an app's store page or a browser, and reads device state. openAppInMarket
 * tries a market: link and then the web store page, both aimed at the Play Store package.
 * openAppInInstalledMarket checks five domestic markets in a fixed order and opens the first one
 * installed. If that fails, it tries a generic market: link in the same package and then a
 * browser. getDeviceBatteryLevel turns the battery broadcast's level and scale into a percentage,
 * and getActivityPendingIntentFlags picks flags by API level.
 */
package com.quamelia.evritix.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.net.Uri
import android.os.BatteryManager
import android.widget.Toast
import com.quamelia.evritix.util.extensions.isPreS

/**
 * 打开应用商店页面
 * @param context 上下文
 * @param packageId 应用包名
 */
fun openAppInMarket(context: Context, packageId: String) {
    // Pinning the package means a missing Play Store makes startActivity throw rather than show a
    // chooser.
    fun launchAppMarket(uri: String) {
        context.startActivity(
            Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setPackage("com.android.vending")
        )
    }

    // A failure of the market: link falls through to the https page, but a failure of that second
    // call is not caught and reaches the caller.
    runCatching {
        launchAppMarket("market://details?id=$packageId")
    }.onFailure {
        launchAppMarket("https://play.google.com/store/apps/details?id=$packageId")
    }
}

/**
 * 打开国内应用市场页面
 * @param context 上下文
 * @param packageId 应用包名
 * @param fallbackUrl 浏览器打开的应用下载页面链接（当未安装任何应用市场或无法打开应用市场时使用）
 */
fun openAppInInstalledMarket(context: Context, packageId: String, fallbackUrl: String) {
    val installedMarkets = mutableListOf<Triple<String, String, String>>()

    // Triple: (包名, URI方案, 应用名称)
    // 华为应用市场
    val huaweiScheme = "appmarket://details?id=$packageId"

    // 小米应用商店
    val xiaomiScheme = "mimarket://details?id=$packageId"

    // OPPO应用商店
    val oppoScheme = "oppomarket://details?packagename=$packageId"

    // vivo应用商店
    val vivoScheme = "vivomarket://details?id=$packageId"

    // 应用宝（腾讯）
    val appstoreScheme = "tencentappmarket://detail?apkName=$packageId"

    //检查各应用市场
    val marketChecks = listOf(
        Triple("com.huawei.appmarket", huaweiScheme, "华为应用市场"),
        Triple("com.xiaomi.market", xiaomiScheme, "小米应用商店"),
        Triple("com.oppo.market", oppoScheme, "OPPO应用商店"),
        Triple("com.bbk.appstore", vivoScheme, "vivo应用商店"),
        Triple("com.tencent.android.qqdownloader", appstoreScheme, "应用宝")
    )

    // List order sets priority, because only installedMarkets[0] is launched: a device with both
    // Huawei and Xiaomi markets gets Huawei.
    for ((packageName, scheme, marketName) in marketChecks) {
        if (isAppInstalled(context, packageName)) {
            installedMarkets.add(Triple(packageName, scheme, marketName))
        }
    }

    if (installedMarkets.isNotEmpty()) {
        val (marketPackage, marketUri, marketName) = installedMarkets[0]

        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(marketUri))
            intent.`package` = marketPackage
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        } catch (e: Exception) {

            // The second try keeps the same market package but uses the generic market: scheme,
            // and any failure here ends in the browser.
            try {
                val fallbackIntent =
                    Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageId"))
                fallbackIntent.`package` = marketPackage
                fallbackIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(fallbackIntent)
            } catch (e2: Exception) {
                openBrowser(context, fallbackUrl)
            }
        }
    } else {
        // 没有应用市场，使用浏览器
        openBrowser(context, fallbackUrl)
    }
}

/**
 * getPackageInfo throws NameNotFoundException for a package that is not installed or not visible
 * to this app, and both cases count as absent.
 */
private fun isAppInstalled(context: Context, packageName: String): Boolean {
    return try {
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }
}

/**
 * This is the last resort, so a failure only shows a short toast and never throws.
 */
private fun openBrowser(context: Context, url: String) {
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)

    } catch (e: Exception) {
        Toast.makeText(context, "无法打开浏览器", Toast.LENGTH_SHORT).show()
    }
}

/**
 * 获取设备电池电量
 */
fun getDeviceBatteryLevel(context: Context): Int {
    val ifilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
    // A null result leaves level at 0.
    val batteryStatus: Intent? = context.registerCompatReceiver(null, ifilter)
    var level = 0
    if (batteryStatus != null) {
        level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        // Scales to a percent: level 45 with scale 50 gives 45*100/50f = 90, and a missing extra
        // (-1) or a scale of 0 gives 0.
        level = if (level >= 0 && scale > 0) (level * 100 / scale.toFloat()).toInt() else 0
    }
    return level
}

/**
 * Adds FLAG_MUTABLE when isPreS() is false, since Android 12 and later require PendingIntents to
 * declare mutability.
 */
fun getActivityPendingIntentFlags(): Int {
    return if (isPreS()) {
        PendingIntent.FLAG_CANCEL_CURRENT
    } else {
        PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_MUTABLE
    }
}
