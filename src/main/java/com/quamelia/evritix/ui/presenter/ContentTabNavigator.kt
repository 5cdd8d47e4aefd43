/*
 * Switches the view to a given Workouts sub-tab once the selected modalities are known, skipping
 * the ETW and PROGRAMS tabs when the selection has no cardio modality.
 */
package com.quamelia.evritix.ui.presenter

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.MipModality.Companion.isCardio
import com.quamelia.evritix.data.enums.BottomNavigationTabs
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu

internal class ContentTabNavigator(
    private val contentTab : WorkoutSubnavigationMenu,
    private val presenter: HomePresenter
) : (List<MipModality>) -> Unit {

    override fun invoke(selectedModalities: List<MipModality>) {
        // Only navigate to EtW or Programs if a cardio modality is selected.
        if (selectedModalities.none { it.isCardio() } && (contentTab == WorkoutSubnavigationMenu.ETW || contentTab == WorkoutSubnavigationMenu.PROGRAMS))
            return

        // Any other tab opens regardless of the selection; the call is skipped when the view is
        // null.
        presenter.view?.forceNavigateTo(
            Pair(
                BottomNavigationTabs.WORKOUTS,
                contentTab
            )
        )
    }

}
