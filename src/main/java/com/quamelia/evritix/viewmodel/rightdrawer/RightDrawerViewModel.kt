/*
 * Holds the right drawer's settings as a single immutable RightDrawer value in LiveData, and
 * reports tab changes and closing to analytics. The host calls initData to publish the settings,
 * and observers of rightDrawer rebuild the drawer from them. Each tracking method first sends a
 * legacy event for the subtitle, volume or connect tab. It then sends the tab-tracker event for
 * any tab type.
 */
package com.quamelia.evritix.viewmodel.rightdrawer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quamelia.evritix.analytics.util.tracker.tabs.RightDrawerTabTracker
import com.quamelia.evritix.analytics.util.tracker.tabs.TabsEventTracker
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.ui.view.fragments.RightDrawerPageAdapter

import javax.inject.Inject

import jrny.analytics.model.ActiveWorkoutAnalyticSnapshot

class RightDrawerViewModel @Inject constructor(private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
                                               private val interactionListenerManager: InteractionListenerManager,
                                               private val drawerEventTracker: RightDrawerTabTracker) :
    ViewModel(), UserInteractionConfigurator {
    /**
     * Stays empty until initData posts a value, so observers get nothing before then.
     */
    private val _rightDrawer = MutableLiveData<RightDrawer>()
    val rightDrawer: LiveData<RightDrawer>
        get() = _rightDrawer

    fun configureUserInteractionListener(view: BaseView) {
        configureUserInteractionListener(view, interactionListenerManager)
    }

    /**
     * Because this is a data class, two settings with equal fields compare as equal, and a new
     * drawer state means a new instance.
     */
    data class RightDrawer(
        val selectedTab : RightDrawerPageAdapter.TabType,
        val volumeTabOnly: Boolean,
        val hideMachinesSection: Boolean,
        val inWorkout: Boolean,
        val withSubtitle: Boolean
    )

    /**
     * Turns every null flag into false. For example, initData(VOLUME, true, null, null, null)
     * posts RightDrawer(VOLUME, true, false, false, false). postValue sets the value later on the
     * main thread, so when two calls come before it is dispatched, observers see only the last
     * one.
     */
    fun initData( selectedTab : RightDrawerPageAdapter.TabType, volumeTabOnly: Boolean?, hideMachinesSection: Boolean?, inWorkout: Boolean?, withSubtitle:  Boolean?
    ) {
        _rightDrawer.postValue(
            RightDrawer(
                selectedTab,
                volumeTabOnly ?: false,
                hideMachinesSection ?: false,
                inWorkout ?: false,
                withSubtitle ?: false
            )
        )
    }

    fun trackStateTabSelectedAnalytics(tabType: RightDrawerPageAdapter.TabType,
        activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot?){
        // The legacy state event names a state type and a screen that match the tab. Any other tab
        // type logs no legacy event but still reaches the tracker below.
        when (tabType) {
            RightDrawerPageAdapter.TabType.SUBTITLE -> {
                legacyAnalyticsMgr.trackStateCommon(
                    LegacyAnalyticsMgr.StateType.ControlDrawerSubtitle,
                    LegacyAnalyticsMgr.Screen.ControlDrawerSubtitle
                )
            }
            RightDrawerPageAdapter.TabType.VOLUME -> {
                legacyAnalyticsMgr.trackStateCommon(
                    LegacyAnalyticsMgr.StateType.ControlDrawerVolume,
                    LegacyAnalyticsMgr.Screen.ControlDrawerVolume
                )
            }
            RightDrawerPageAdapter.TabType.CONNECT -> {
                legacyAnalyticsMgr.trackStateCommon(
                    LegacyAnalyticsMgr.StateType.ControlDrawerMachines,
                    LegacyAnalyticsMgr.Screen.ControlDrawerMachines
                )
            }
            else -> { }
        }
        // Runs for every tab type, after the legacy event.
        drawerEventTracker.trackTabSelected(
            TabsEventTracker.Tab.from(tabType),
            activeWorkoutSnapshot
        )
    }

    /**
     * Uses the same tab-to-screen mapping as tab selection, with the ControlDrawerClosed action.
     * So the screen recorded is the tab that was open when the drawer closed.
     */
    fun trackCloseAction(tabType: RightDrawerPageAdapter.TabType,
                         activeWorkoutSnapshot: ActiveWorkoutAnalyticSnapshot?){
        when (tabType) {
            RightDrawerPageAdapter.TabType.SUBTITLE -> {
                legacyAnalyticsMgr.trackActionCommon(
                    LegacyAnalyticsMgr.ActionType.ControlDrawerClosed,
                    LegacyAnalyticsMgr.Screen.ControlDrawerSubtitle
                )
            }
            RightDrawerPageAdapter.TabType.VOLUME -> {
                legacyAnalyticsMgr.trackActionCommon(
                    LegacyAnalyticsMgr.ActionType.ControlDrawerClosed,
                    LegacyAnalyticsMgr.Screen.ControlDrawerVolume
                )
            }
            RightDrawerPageAdapter.TabType.CONNECT -> {
                legacyAnalyticsMgr.trackActionCommon(
                    LegacyAnalyticsMgr.ActionType.ControlDrawerClosed,
                    LegacyAnalyticsMgr.Screen.ControlDrawerMachines
                )
            }
            else -> { }
        }

        // Sends the close event whatever the tab type, after any legacy event.
        drawerEventTracker.trackDrawerClosed(activeWorkoutSnapshot)
    }
}
