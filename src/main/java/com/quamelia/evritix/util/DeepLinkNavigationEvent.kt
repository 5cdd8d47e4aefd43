/*
 * Sealed set of deep-link destinations, grouped by tab. Workout events carry either tab, modality,
 * filter and sort choices, or a workout ID. Journal and profile events are singletons with no
 * data. Only the journal and profile branches implement Serializable.
 */
package com.quamelia.evritix.util

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.ui.filter.jrny.FilterKey
import com.quamelia.evritix.ui.sort.SortKey
import java.io.Serializable

sealed class DeepLinkNavigationEvent {

    sealed class WorkoutTab : DeepLinkNavigationEvent() {
        class TabsNavigation(
            val contentTabName: WorkoutSubnavigationMenu?,
            val modalityName: MipModality?,
            val filters: Map<FilterKey, String?>,
            val sorting: SortKey?
        ) : WorkoutTab()

        class SpecificWorkout(val workoutID: String) : WorkoutTab()
    }

    sealed class JournalTab : DeepLinkNavigationEvent(), Serializable {
        object JournalEvent : JournalTab()
        object PastWorkoutsEvent : JournalTab()
    }

    sealed class ProfileTab : DeepLinkNavigationEvent(), Serializable {
        object AppleHealthEvent : ProfileTab()
        object AppsAndServicesEvent : ProfileTab()
        object FeedbackSupportEvent : ProfileTab()
        object SubscriptionEvent : ProfileTab()
    }
}
