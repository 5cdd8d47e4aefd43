/*
 * Converts state and screen names, passed as strings, into analytics enum values and tracks them
 * only when both names are non-null.
 */
package com.quamelia.evritix.viewmodel

import androidx.lifecycle.ViewModel
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.Screen
import com.quamelia.evritix.managers.LegacyAnalyticsMgr.StateType
import javax.inject.Inject

class ServiceInstructionViewModel @Inject constructor(
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr
) : ViewModel() {

    fun trackScreenOpenedState(state: String?, screen: String?) {
        // valueOf throws IllegalArgumentException for an unknown name; only null skips tracking.
        val type = state?.let { StateType.valueOf(it) }
        val screenType = screen?.let { Screen.valueOf(it) }
        if (type != null && screenType != null) {
            legacyAnalyticsMgr.trackStateCommon(
                type,
                screenType,
            )
        }
    }
}
