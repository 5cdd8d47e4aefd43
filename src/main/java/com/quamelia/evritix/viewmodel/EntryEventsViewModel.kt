/*
 * Passes entry events to observers on behalf of EntryPresenter: entry state is set synchronously,
 * while the config-loaded signal is posted and so may be raised from any thread.
 */
package com.quamelia.evritix.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.ui.presenter.EntryPresenter
import com.quamelia.evritix.util.SingleLiveEvent
import javax.inject.Inject

/**
 * This view model is for communicating events with [EntryPresenter].
 */
class EntryEventsViewModel @Inject constructor() : ViewModel() {

    private val _configLoadedEvent = SingleLiveEvent<Unit>()
    val configLoadedEvent: LiveData<Unit?>
        get() = _configLoadedEvent

    private val _entryState = SingleLiveEvent<EntryPresenter.EntryState>()
    val entryState: LiveData<EntryPresenter.EntryState?>
        get() = _entryState

    /**
     * Uses setValue, so it must be called on the main thread; a null state is passed on to
     * observers unchanged.
     */
    fun updateEntryState(entryState: EntryPresenter.EntryState?) {
        _entryState.value = entryState
    }

    fun notifyConfigsLoaded() {
        _configLoadedEvent.postValue(Unit)
    }
}
