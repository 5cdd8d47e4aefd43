/*
 * Exposes this screen's navigation by delegating to the journal graph's directions, with historyId
 * defaulting to null.
 */
package com.quamelia.evritix.ui.view.fragments.journal

import androidx.navigation.NavDirections

import com.quamelia.evritix.NavigationJournalDirections

class JournalOverviewFragmentDirections private constructor() {
    companion object {
        fun openPastWorkouts(historyId: String? = null): NavDirections =
            NavigationJournalDirections.openPastWorkouts(historyId)
    }
}
