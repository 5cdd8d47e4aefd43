/*
 * Each function is true when the running SDK level is below the named Android release, so isPreS
 * is true on Android 11.
 */
@file:JvmName("ApiIdentificationKt")

package com.quamelia.evritix.util.extensions

import android.os.Build
import android.os.Build.VERSION.SDK_INT

/**
 * Helpful methods wrapping API checks
 */
fun isPreQ() = SDK_INT < Build.VERSION_CODES.Q

fun isPreS() = SDK_INT < Build.VERSION_CODES.S

fun isPreT() = SDK_INT < Build.VERSION_CODES.TIRAMISU

fun isPreR() = SDK_INT < Build.VERSION_CODES.R
