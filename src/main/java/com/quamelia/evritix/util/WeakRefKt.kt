/*
 * Shortcuts that create a WeakRef delegate or a plain WeakReference.
 */
@file:JvmName("WeakRefKt")

package com.quamelia.evritix.util

import java.lang.ref.WeakReference

fun <T> weak(obj: T? = null): WeakRef<T> = WeakRef(obj)

fun <T: Any> T.asWeakReference(): WeakReference<T> = WeakReference(this)
