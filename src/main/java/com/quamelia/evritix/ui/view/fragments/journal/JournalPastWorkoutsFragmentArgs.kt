/*
 * Holds the optional historyId argument of the past-workouts screen and converts it to and from a
 * Bundle or a SavedStateHandle, both under the key "historyId"; the fragment reads it through
 * navArgs and passes it to reselectItem.
 */
package com.quamelia.evritix.ui.view.fragments.journal

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class JournalPastWorkoutsFragmentArgs(
    val historyId: String? = null,
) : NavArgs {
    @Suppress("CyclomaticComplexMethod")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("historyId", this.historyId)
        return result
    }

    @Suppress("CyclomaticComplexMethod")
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("historyId", this.historyId)
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun fromBundle(bundle: Bundle): JournalPastWorkoutsFragmentArgs {
            bundle.classLoader = JournalPastWorkoutsFragmentArgs::class.java.classLoader
            // A missing key gives null, matching the constructor default, so an absent key and a
            // stored null both produce args with no history id.
            val __historyId =
                if (bundle.containsKey("historyId")) {
                    bundle.getString("historyId")
                } else {
                    null
                }
            return JournalPastWorkoutsFragmentArgs(__historyId)
        }

        @JvmStatic
        @Suppress("CyclomaticComplexMethod")
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): JournalPastWorkoutsFragmentArgs {
            // Mirrors fromBundle: the key is checked first so that an absent entry maps to null.
            val __historyId: String?
            if (savedStateHandle.contains("historyId")) {
                __historyId = savedStateHandle["historyId"]
            } else {
                __historyId = null
            }
            return JournalPastWorkoutsFragmentArgs(__historyId)
        }
    }
}
