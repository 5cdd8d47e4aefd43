/*
 * Exposes the journal graph's openPastWorkouts action under this screen's name, and historyId
 * defaults to null.
 */
package com.quamelia.evritix.ui.view.fragments.journal

import androidx.navigation.NavDirections
import com.quamelia.evritix.NavigationJournalDirections

class WorkoutHistoryListFragmentDirections private constructor() {
  companion object {
    fun openPastWorkouts(historyId: String? = null): NavDirections =
        NavigationJournalDirections.openPastWorkouts(historyId)
  }
}
