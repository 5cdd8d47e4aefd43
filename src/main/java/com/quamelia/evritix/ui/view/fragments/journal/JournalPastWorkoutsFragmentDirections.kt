/*
 * Builds the navigation actions that leave the past-workouts list: a details action with no
 * arguments, which the fragment fires only in the one pane layout, and a past-workouts action
 * delegated to NavigationJournalDirections.
 */
package com.quamelia.evritix.ui.view.fragments.journal

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.quamelia.evritix.NavigationJournalDirections
import com.quamelia.evritix.R

class JournalPastWorkoutsFragmentDirections private constructor() {
    companion object {
        fun openWorkoutDetails(): NavDirections = ActionOnlyNavDirections(R.id.openWorkoutDetails)

        fun openPastWorkouts(historyId: String? = null): NavDirections =
            NavigationJournalDirections.openPastWorkouts(historyId)
    }
}
