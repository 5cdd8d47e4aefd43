/*
 * Supplies the action that opens past workouts, carrying an optional history id; the
 * openPastWorkouts factory is the only way to build it.
 */
package com.quamelia.evritix

import android.os.Bundle
import androidx.navigation.NavDirections

class NavigationJournalDirections private constructor() {
    private data class OpenPastWorkouts(
        val historyId: String? = null
    ) : NavDirections {
        override fun getActionId(): Int = R.id.openPastWorkouts

        @Suppress("CAST_NEVER_SUCCEEDS")
        override fun getArguments(): Bundle {
            val result = Bundle()
            // A null historyId is still written, so the key exists in the Bundle with a null
            // value.
            result.putString("historyId", this.historyId)
            return result
        }
    }

    companion object {
        fun openPastWorkouts(historyId: String? = null): NavDirections =
            OpenPastWorkouts(historyId)
    }
}
