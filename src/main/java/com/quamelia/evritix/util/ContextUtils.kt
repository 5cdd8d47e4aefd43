/*
 * Context helpers that find the BaseActivity behind a wrapped Context and register broadcast
 * receivers, adding RECEIVER_EXPORTED from API 33.
 */
package com.quamelia.evritix.util

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.quamelia.evritix.ui.view.activity.BaseActivity

/**
 * Stops only at a BaseActivity; other wrappers, including other activities, unwrap through
 * baseContext, and non-wrappers yield null.
 */
tailrec fun Context.findActivity(): Activity? {
    val activity = when (this) {
        is BaseActivity -> this
        is ContextWrapper -> baseContext.findActivity()
        else -> null
    }
    return activity
}

/**
 * Method for avoiding crashes on devices running SDK < 33 for [registerReceiver].
 */
fun Context.registerCompatReceiver(receiver: BroadcastReceiver?, filter: IntentFilter): Intent? {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED)
    } else {
        registerReceiver(receiver, filter)
    }
}

/**
 * The extension above compiles to this same JVM signature, so a distinct name is required.
 */
@JvmName("registerCompatReceiverOf")
fun registerCompatReceiver(context: Context, receiver: BroadcastReceiver?, intentFilter: IntentFilter): Intent? =
    context.registerCompatReceiver(receiver, intentFilter)
