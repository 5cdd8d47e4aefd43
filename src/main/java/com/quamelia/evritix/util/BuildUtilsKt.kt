/*
 * Top-level build checks. Most return fixed values marking this as a production-only build, while
 * the SDK flag comes from BuildConfig.
 */
package com.quamelia.evritix.util

import android.app.Application

import com.quamelia.evritix.BuildConfig

fun getCurrentBuildVersion(): String = "1.8.1"

fun isJrnyAppMainProcess(): Boolean {
    // True only in the process whose name equals this exact string.
    return Application.getProcessName() == "cn.com.nautilus.evritix"
}

fun isQAorDevelopmentBuild(): Boolean {
    return isQABuild() || isDevelopmentBuild()
}

fun isFMSDKEnabled(): Boolean {
    return BuildConfig.FMSDK_ENABLED
}

fun isDevelopmentBuild(): Boolean {
    return false
}

fun isQABuild(): Boolean {
    return false
}

fun isStagingBuild(): Boolean {
    return false
}

fun isUsbConnectionTypeBuild(): Boolean {
    return false
}

fun isProductionBuild(): Boolean = true
