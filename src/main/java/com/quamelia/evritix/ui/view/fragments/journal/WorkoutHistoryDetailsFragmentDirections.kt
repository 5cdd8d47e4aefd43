/*
 * Lets the details screen open the past-workouts list through the shared journal action; the
 * default null historyId matches the list args' default.
 */
package com.quamelia.evritix.ui.view.fragments.journal

import androidx.navigation.NavDirections
import com.quamelia.evritix.NavigationJournalDirections

class WorkoutHistoryDetailsFragmentDirections private constructor() {
    companion object {
        fun openPastWorkouts(historyId: String? = null): NavDirections =
            NavigationJournalDirections.openPastWorkouts(historyId)
    }
}
