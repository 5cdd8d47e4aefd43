/*
 * Holds the one required string argument for the gender picker and converts it to and from a
 * Bundle or a SavedStateHandle. All four conversions use the key "initialGenderKey", the same
 * string as GenderPickerDialog.INITIAL_GENDER_KEY. A Bundle from toBundle can therefore serve as
 * that dialog's arguments.
 */
package com.quamelia.evritix.ui.view.components

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class GenderPickerDialogArgs(
    val initialGenderKey: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("initialGenderKey", this.initialGenderKey)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("initialGenderKey", this.initialGenderKey)
        return result
    }

    companion object {
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromBundle(bundle: Bundle): GenderPickerDialogArgs {
            // Sets the class loader before any value is read.
            bundle.setClassLoader(GenderPickerDialogArgs::class.java.classLoader)
            val __initialGenderKey : String?
            if (bundle.containsKey("initialGenderKey")) {
                __initialGenderKey = bundle.getString("initialGenderKey")
                if (__initialGenderKey == null) {
                    throw IllegalArgumentException("Argument \"initialGenderKey\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initialGenderKey\" is missing and does not have an android:defaultValue")
            }
            return GenderPickerDialogArgs(__initialGenderKey)
        }

        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): GenderPickerDialogArgs {
            val __initialGenderKey : String?
            if (savedStateHandle.contains("initialGenderKey")) {
                __initialGenderKey = savedStateHandle["initialGenderKey"]
                if (__initialGenderKey == null) {
                    throw IllegalArgumentException("Argument \"initialGenderKey\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"initialGenderKey\" is missing and does not have an android:defaultValue")
            }
            return GenderPickerDialogArgs(__initialGenderKey)
        }
    }
}
