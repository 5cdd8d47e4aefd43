/*
 * Converts a fragment's five navigation arguments to and from a Bundle and a SavedStateHandle
 * under fixed string keys. toBundle and toSavedStateHandle write every value, defaults included,
 * and fromBundle and fromSavedStateHandle read them back. On reading, a missing titleId or textId
 * becomes -1, and a missing iconId, state or screen throws IllegalArgumentException. The writers
 * and readers must use the same key strings, so renaming a key in one method means renaming it in
 * its counterpart.
 */
package com.quamelia.evritix.ui.view.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The constructor takes the required iconId, state and screen first and the defaulted ids last,
 * and both from* methods pass their values in this order.
 */
data class ServiceInstructionFragmentArgs(
    val iconId: Int,
    val state: String?,
    val screen: String?,
    val titleId: Int = -1,
    val textId: Int = -1
) : NavArgs {
    fun toBundle(): Bundle {
        val __result = Bundle()
        // The -1 defaults are written as well, so passing the result to fromBundle gives back an
        // equal object.
        __result.putInt("titleId", this.titleId)
        __result.putInt("textId", this.textId)
        __result.putInt("iconId", this.iconId)
        __result.putString("state", this.state)
        __result.putString("screen", this.screen)
        return __result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("titleId", this.titleId)
        __result.set("textId", this.textId)
        __result.set("iconId", this.iconId)
        __result.set("state", this.state)
        __result.set("screen", this.screen)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ServiceInstructionFragmentArgs {
            // The class loader is set before any read, so values unparcelled from the bundle
            // resolve through this class's loader.
            bundle.classLoader = ServiceInstructionFragmentArgs::class.java.classLoader
            val __titleId : Int
            if (bundle.containsKey("titleId")) {
                __titleId = bundle.getInt("titleId")
            } else {
                // A missing key falls back to the constructor default: a bundle holding only
                // iconId, state and screen gives titleId = -1 and textId = -1.
                __titleId = -1
            }
            val __textId : Int
            if (bundle.containsKey("textId")) {
                __textId = bundle.getInt("textId")
            } else {
                __textId = -1
            }
            val __iconId : Int
            if (bundle.containsKey("iconId")) {
                __iconId = bundle.getInt("iconId")
            } else {
                // iconId has no default, so a missing key throws instead of silently taking
                // getInt's 0.
                throw IllegalArgumentException("Required argument \"iconId\" is missing and does not have an android:defaultValue")
            }
            val __state : String?
            if (bundle.containsKey("state")) {
                // Only presence is checked here, so a key stored with a null value yields a null
                // state and does not throw.
                __state = bundle.getString("state")
            } else {
                throw IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
            }
            val __screen : String?
            if (bundle.containsKey("screen")) {
                __screen = bundle.getString("screen")
            } else {
                throw IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
            }
            return ServiceInstructionFragmentArgs(__iconId, __state, __screen, __titleId, __textId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ServiceInstructionFragmentArgs {
            val __titleId : Int?
            if (savedStateHandle.contains("titleId")) {
                // A key can be present with a null value, and for an integer argument that null is
                // rejected rather than replaced by -1.
                __titleId = savedStateHandle["titleId"]
                if (__titleId == null) {
                    throw IllegalArgumentException("Argument \"titleId\" of type integer does not support null values")
                }
            } else {
                // The -1 default applies only when the key is absent, not when its value is null.
                __titleId = -1
            }
            val __textId : Int?
            if (savedStateHandle.contains("textId")) {
                __textId = savedStateHandle["textId"]
                if (__textId == null) {
                    throw IllegalArgumentException("Argument \"textId\" of type integer does not support null values")
                }
            } else {
                __textId = -1
            }
            val __iconId : Int?
            if (savedStateHandle.contains("iconId")) {
                __iconId = savedStateHandle["iconId"]
                if (__iconId == null) {
                    throw IllegalArgumentException("Argument \"iconId\" of type integer does not support null values")
                }
            } else {
                throw
                IllegalArgumentException("Required argument \"iconId\" is missing and does not have an android:defaultValue")
            }
            val __state : String?
            if (savedStateHandle.contains("state")) {
                // A stored null is accepted because state is nullable, and only an absent key
                // fails.
                __state = savedStateHandle["state"]
            } else {
                throw
                IllegalArgumentException("Required argument \"state\" is missing and does not have an android:defaultValue")
            }
            val __screen : String?
            if (savedStateHandle.contains("screen")) {
                __screen = savedStateHandle["screen"]
            } else {
                throw
                IllegalArgumentException("Required argument \"screen\" is missing and does not have an android:defaultValue")
            }
            // The earlier null checks let the Int? locals smart-cast to the constructor's Int
            // parameters.
            return ServiceInstructionFragmentArgs(__iconId, __state, __screen, __titleId, __textId)
        }
    }
}
