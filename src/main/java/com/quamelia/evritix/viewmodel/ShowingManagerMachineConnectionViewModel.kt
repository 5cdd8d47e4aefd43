/*
 * Coordinates the manage-profiles overlay. Opening or closing it reports an interaction state to
 * the listener manager and hides or shows tabs and menu through a LiveData of View visibility
 * constants. A one-shot event requests the right drawer. The last visibility is also kept in a
 * field so it can be re-posted later.
 */
package com.quamelia.evritix.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.managers.iteraction.InteractionHandler
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.util.SingleLiveEvent
import javax.inject.Inject

class ShowingManagerMachineConnectionViewModel @Inject constructor(
    private val interactionListenerManager: InteractionListenerManager,
) : ViewModel() {

    /**
     * Holds a View visibility constant, not a boolean; the initial 0 equals View.VISIBLE.
     */
    private var isTabsAndMenuVisible = 0

    private val _tabsAndMenuState = MutableLiveData<Int>()
    val tabsAndMenuState: LiveData<Int> = _tabsAndMenuState

    private val _showMachineRightDrawer = SingleLiveEvent<Unit>()
    val showMachineRightDrawer: LiveData<Unit?> = _showMachineRightDrawer

    private fun setTabsAndMenuVisible(isVisible: Int) {
        _tabsAndMenuState.value = isVisible
        isTabsAndMenuVisible = isVisible
    }

    fun setStateOpened() {
        interactionListenerManager.provideAppInteractionState(InteractionHandler.AppInteractionsState.MANAGE_PROFILES)
        setTabsAndMenuVisible(View.INVISIBLE)
    }

    fun setStateClosed() {
        interactionListenerManager.provideAppInteractionState(InteractionHandler.AppInteractionsState.HOME)
        setTabsAndMenuVisible(View.VISIBLE)
    }
    fun openMachineRightDrawer() {
        _showMachineRightDrawer.call()
    }

    fun recallTabsAndMenuState() {
        // Uses postValue, so it may run off the main thread. setValue in setTabsAndMenuVisible
        // requires the main thread.
        _tabsAndMenuState.postValue(isTabsAndMenuVisible)
    }

}
