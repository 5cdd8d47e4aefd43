/*
 * Holds the single useMetric navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key useMetric. The argument has no default, so both from-functions
 * throw IllegalArgumentException when the key is absent, and the handle variant also rejects a
 * stored null.
 */
package com.quamelia.evritix.ui.view.components

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class HeightPickerDialogArgs(
    val useMetric: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("useMetric", this.useMetric)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("useMetric", this.useMetric)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HeightPickerDialogArgs {
            // Gives the bundle this class's loader before any value is read from it.
            bundle.setClassLoader(HeightPickerDialogArgs::class.java.classLoader)
            val __useMetric : Boolean
            if (bundle.containsKey("useMetric")) {
                __useMetric = bundle.getBoolean("useMetric")
            } else {
                throw IllegalArgumentException("Required argument \"useMetric\" is missing and does not have an android:defaultValue")
            }
            return HeightPickerDialogArgs(__useMetric)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                HeightPickerDialogArgs {
            val __useMetric : Boolean?
            if (savedStateHandle.contains("useMetric")) {
                // A handle can hold null under a key that exists, so finding the key does not by
                // itself guarantee a usable Boolean.
                __useMetric = savedStateHandle["useMetric"]
                if (__useMetric == null) {
                    throw IllegalArgumentException("Argument \"useMetric\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"useMetric\" is missing and does not have an android:defaultValue")
            }
            return HeightPickerDialogArgs(__useMetric)
        }
    }
}
