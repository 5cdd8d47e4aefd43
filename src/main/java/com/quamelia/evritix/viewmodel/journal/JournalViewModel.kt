/*
 * Holds which journal sub-tab is selected and whether the sub-navigation menu is hidden, following
 * the picker bar's active modality. From construction, every emission of the modality subject
 * calls useDefaultTab on the main thread, which resets the tab for that modality. select and
 * openDetails change the tab on user action and also send a secondary-navigation analytics event.
 * The modality subscription lives in a CompositeDisposable that onCleared clears.
 */
package com.quamelia.evritix.viewmodel.journal

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.analytics.util.from
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.JournalSubnavigationMenu
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.effort.CardioTargetsManager
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.ui.presenter.UserInteractionConfigurator
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.postValueIfChanged
import com.quamelia.evritix.viewmodel.journal.common.TabSelection
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import jrny.analytics.JrnyAnalyticEvent
import jrny.analytics.JrnyAnalyticsConstant
import jrny.analytics.tracker.JrnyEventTracker

class JournalViewModel @Inject constructor(
    private val interactionListenerManager: InteractionListenerManager,
    private val pickerBarDataStore: PickerBarDataStore,
    private val jrnyEventTracker: JrnyEventTracker,
    private val cardioTargetsManager: CardioTargetsManager
) : ViewModel(), UserInteractionConfigurator {

    companion object {
        /**
         * Tab chosen by useDefaultTab whenever the active modality is anything other than
         * WHOLE_BODY.
         */
        val DEFAULT_TAB = JournalSubnavigationMenu.OVERVIEW
    }

    private val _hideMenu = MutableLiveData<Boolean>()
    val hideMenu: LiveData<Boolean> = _hideMenu
    private val _selectedTab = MutableLiveData<TabSelection>()
    val selectedTab: LiveData<TabSelection> = _selectedTab

    private val disposable = CompositeDisposable()

    /**
     * Subscribes at construction, so the tab follows modality changes before any view is attached.
     * The emitted value is ignored, and useDefaultTab reads activeModality again.
     */
    init {
        pickerBarDataStore.activeModalitySubject
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                useDefaultTab()
            }
            .subscribe().addTo(disposable)
    }

    override fun onCleared() {
        super.onCleared()
        disposable.clear()
    }

    /**
     * For example, openDetails("abc") posts TabSelection(PAST_WORKOUTS, Event("abc")) and tracks a
     * PAST_WORKOUTS navigation tap.
     */
    fun openDetails(id: String) {
        select(JournalSubnavigationMenu.PAST_WORKOUTS, id)
    }

    fun configureUserInteractionListener(baseView: BaseView? = null) {
        configureUserInteractionListener(baseView, interactionListenerManager)
    }

    private fun trackUserSubNavigationItemTapped(menu: JournalSubnavigationMenu) {
        // Maps the tab to its secondary-navigation constant and wraps that constant in a
        // SecondaryButtonTapped event.
        val analytics = JrnyAnalyticsConstant.SecondaryNavigation.from(menu).run {
            JrnyAnalyticEvent.Navigation.SecondaryButtonTapped(
                this
            )
        }
        jrnyEventTracker.trackEvent(analytics)
    }

    fun select(menu: JournalSubnavigationMenu, historyId: String? = null) {
        // The history id is wrapped in an Event only when present, so a null id gives a selection
        // with no event. Analytics is tracked on every call, whether or not the tab changes.
        _selectedTab.postValueIfChanged(TabSelection(menu, historyId?.let { Event(it) }))
        trackUserSubNavigationItemTapped(menu)
    }

    /**
     * For example, WHOLE_BODY hides the menu and selects PAST_WORKOUTS with no history id, while
     * WEIGHTS shows the menu and selects OVERVIEW. Unlike select, no analytics event is sent here.
     */
    fun useDefaultTab() {
        val hide = pickerBarDataStore.activeModality == MipModality.WHOLE_BODY
        _hideMenu.postValue(hide)
        if (hide) {
            _selectedTab.postValueIfChanged(TabSelection(JournalSubnavigationMenu.PAST_WORKOUTS))
        } else {
            _selectedTab.postValueIfChanged(TabSelection(DEFAULT_TAB))

        }
    }

    /**
     * Only clears the cardio targets; none of this view model's LiveData changes.
     */
    fun updateTargets() {
        cardioTargetsManager.clearTargets()
    }
}
