/*
 * Builds the Apps and Services menu and turns item taps into navigation events for the fragment.
 * reloadData starts from a fixed Apple Health entry, appends one entry per service status the
 * manager reports, and publishes the list through menu while isLoading brackets the request.
 * openService picks a destination per type, records an analytics action and posts the direction
 * wrapped in an Event on navigationDirections. Subscriptions are held in one CompositeDisposable
 * that onCleared clears.
 */
package com.quamelia.evritix.viewmodel.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections

import com.quamelia.evritix.R
import com.quamelia.evritix.data.CardViewListItem
import com.quamelia.evritix.data.enums.AppsAndServicesState
import com.quamelia.evritix.data.enums.AppsAndServicesType
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.apps.AppsAndServicesManager
import com.quamelia.evritix.ui.view.fragments.profile.AppsAndServicesFragmentDirections
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.sendEvent

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import javax.inject.Inject

class AppsAndServicesViewModel @Inject constructor(
    private val appsAndServicesManager: AppsAndServicesManager,
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val buildUtils: BuildUtils
) : ViewModel() {

    /**
     * Holds every status subscription so onCleared can dispose them; each reloadData call adds one
     * more.
     */
    private val disposable = CompositeDisposable()

    private val _isLoading = MutableLiveData<Boolean>()
    val isLoading: LiveData<Boolean> = _isLoading

    private val _menu = MutableLiveData<List<CardViewListItem<AppsAndServicesType>>>()
    val menu: LiveData<List<CardViewListItem<AppsAndServicesType>>> = _menu

    private val _navigationDirections = MutableLiveData<Event<NavDirections>>()
    val navigationDirections: LiveData<Event<NavDirections>> = _navigationDirections

    /**
     * A getter, so each openService call reads the build capability flag as it is at that moment.
     */
    private val supportsLocalThirdPartyAppSyncing
        get() = buildUtils.buildFeatureCapabilities.supportsLocalThirdPartyAppIntegration

    fun reloadData() {
        checkServiceConnectionState()
    }

    /**
     * Apple Health is listed first whatever getServiceStatuses returns, and it is the list that
     * the status entries are appended to.
     */
    private fun buildDefaultOptions(): ArrayList<CardViewListItem<AppsAndServicesType>> {
        return arrayListOf(
            CardViewListItem(
                type = AppsAndServicesType.APPLE_HEALTH,
                title = AppsAndServicesType.APPLE_HEALTH.titleId
            )
        )
    }

    private fun checkServiceConnectionState() {
        // Declared var because the map step reassigns it; doFinally posts whatever it holds when
        // the stream ends, so if no statuses were mapped the menu shows only the default entry.
        var items = buildDefaultOptions()
        _isLoading.postValue(true)
        appsAndServicesManager.getServiceStatuses()
            .map {
                // Example: statuses [GOOGLE_FIT CONNECTED, a second service DISABLED] map to
                // [GOOGLE_FIT with the connected subtitle, null]; after filtering, items becomes
                // [APPLE_HEALTH, GOOGLE_FIT].
                it.map {
                    when (it.status) {
                        // Disabled services are left out of the menu entirely rather than shown as
                        // not connected.
                        AppsAndServicesState.DISABLED -> null
                        // All states that need user action share the plain entry with no subtitle;
                        // only CONNECTED adds one.
                        AppsAndServicesState.NO_DEVICE_PERMISSIONS,
                        AppsAndServicesState.NO_ACCOUNT_ACCESS,
                        AppsAndServicesState.NO_OAUTH_PERMISSIONS,
                        AppsAndServicesState.NOT_CONNECTED -> CardViewListItem(
                            type = it.serviceId,
                            title = it.serviceId.titleId
                        )
                        AppsAndServicesState.CONNECTED -> {
                            CardViewListItem(
                                type = it.serviceId,
                                title = it.serviceId.titleId,
                                secondaryTextRes = R.string.connected
                            )
                        }
                    }
                }.filter {
                    it != null
                }.let {
                    // apply mutates the default list in place and returns it, so status entries
                    // always follow Apple Health.
                    items = items.apply {
                        it.forEach { item ->
                            item?.let {
                                this.add(it)
                            }
                        }
                    }
                    items
                }
            }
            .doFinally {
                // postValue works from whichever thread the manager's stream finishes on.
                _menu.postValue(items)
                _isLoading.postValue(false)
            }
            .subscribe()
            .addTo(disposable)
    }

    /**
     * Types other than Google Fit and Apple Health neither navigate nor track analytics.
     */
    fun openService(appsAndServicesType: AppsAndServicesType) {
        when (appsAndServicesType) {
            AppsAndServicesType.GOOGLE_FIT -> {
                // Builds without local third-party integration show the shared instruction screen;
                // otherwise the dedicated Google Fit screen opens. The action is tracked in both
                // cases.
                if (!supportsLocalThirdPartyAppSyncing) {
                    navigateAppAndServicesInstructions(
                        R.string.google_fit,
                        R.string.apps_and_services_google_fit_instruction,
                        R.drawable.ic_google_fit,
                        LegacyAnalyticsMgr.StateType.FitnessPartnerGoogleFit,
                        LegacyAnalyticsMgr.Screen.ProfileAppsAndServicesGoogleFit
                    )
                } else {
                    navigate(
                        AppsAndServicesFragmentDirections
                            .appsAndServicesToGoogleFit()
                    )
                }
                legacyAnalyticsMgr.trackActionCommon(
                    LegacyAnalyticsMgr.ActionType.FitnessPartnerGoogleFit,
                    LegacyAnalyticsMgr.Screen.ProfileAppsAndServices
                )
            }
            AppsAndServicesType.APPLE_HEALTH -> {
                navigateAppAndServicesInstructions(
                    R.string.apple_health,
                    R.string.apps_and_services_apple_health_instruction,
                    R.drawable.ic_apple_health,
                    LegacyAnalyticsMgr.StateType.FitnessPartnerAppleHealth,
                    LegacyAnalyticsMgr.Screen.ProfileAppsAndServicesAppleHealth
                )

                legacyAnalyticsMgr.trackActionCommon(
                    LegacyAnalyticsMgr.ActionType.FitnessPartnerAppleHealth,
                    LegacyAnalyticsMgr.Screen.ProfileAppsAndServices
                )
            }
            else -> {}
        }
    }

    /**
     * The analytics enums travel as their name strings and a null screen becomes a null argument.
     * Arguments are positional, so their order must match the generated direction's parameters:
     * icon, state, screen, title, text.
     */
    private fun navigateAppAndServicesInstructions(
        titleId: Int,
        textId: Int,
        iconId: Int,
        state: LegacyAnalyticsMgr.StateType,
        screen: LegacyAnalyticsMgr.Screen?
    ) {
        navigate(
            AppsAndServicesFragmentDirections.appsAndServicesToServiceInstruction(
                iconId,
                state.name,
                screen?.name,
                titleId,
                textId
            )
        )
    }

    /**
     * Wraps the direction in an Event via sendEvent so the fragment receives it through
     * navigationDirections.
     */
    private fun navigate(navigationDirection: NavDirections) {
        _navigationDirections.sendEvent(navigationDirection)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes any status subscription still running while leaving the container usable.
        disposable.clear()
    }
}
