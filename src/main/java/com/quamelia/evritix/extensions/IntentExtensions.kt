/*
 * Reads Serializable and Parcelable extras from Intent and Bundle in a way that works across
 * Android versions. On API 33 (TIRAMISU) and above, it uses the typed getters that take a Class.
 * Below that, it uses the untyped getter followed by a safe cast. Plain-named variants wrap the
 * result in checkNotNull, so a missing key or a wrong type throws IllegalStateException. The
 * OrNull variants return null in those cases. Reified T is what makes T::class.java and the cast
 * possible inside inline functions.
 */
package com.quamelia.evritix.extensions

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import java.io.Serializable

inline fun <reified T : Serializable> Intent.getSerializable(name: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializableExtra(name, T::class.java)
    } else {
        // A mismatched type becomes null rather than a ClassCastException.
        getSerializableExtra(name) as? T
    }

/**
 * Requires the extra: a missing key or a wrong type throws IllegalStateException from
 * checkNotNull.
 */
inline fun <reified T : Parcelable> Intent.getParcelable(name: String): T = checkNotNull(
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(name, T::class.java)
    } else {
        // The typed call is deprecated below API 33 only in its untyped form, so this reads a
        // Parcelable and narrows it.
        getParcelableExtra<Parcelable>(name) as? T
    }
)

inline fun <reified T : Parcelable> Intent.getParcelableOrNull(name: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelableExtra(name, T::class.java)
    } else {
        getParcelableExtra<Parcelable>(name) as? T
    }

/**
 * Throws IllegalStateException when the key is absent or holds another type.
 */
inline fun <reified T : Serializable> Bundle.getSerializableCompat(name: String): T = checkNotNull(
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(name, T::class.java)
    } else {
        getSerializable(name) as? T
    }
)

inline fun <reified T : Serializable> Bundle.getSerializableCompatOrNull(name: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getSerializable(name, T::class.java)
    } else {
        getSerializable(name) as? T
    }

/**
 * Throws IllegalStateException when the key is absent or holds another type.
 */
inline fun <reified T : Parcelable> Bundle.getParcelableCompat(name: String): T = checkNotNull(
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(name, T::class.java)
    } else {
        getParcelable<Parcelable>(name) as? T
    }
)

inline fun <reified T : Parcelable> Bundle.getParcelableCompatOrNull(name: String): T? =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        getParcelable(name, T::class.java)
    } else {
        getParcelable<Parcelable>(name) as? T
    }
