/*
 * Backs the privacy center screen: it builds the menu list once at construction and turns each
 * tapped entry into a one-shot event on one of three LiveData streams. Document entries look up a
 * link in stored app configuration and emit it on url. Device permissions emits navigation
 * directions, and biometric consent emits a bare signal on openBiometric. The screen observes
 * these streams and reads supportsExternalLinks, which is recomputed on every access from the
 * currently connected machine.
 */
package com.quamelia.evritix.viewmodel.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavDirections
import com.quamelia.evritix.R
import com.quamelia.evritix.data.CardViewListItem
import com.quamelia.evritix.data.enums.PrivacyCenterType
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.ui.view.fragments.profile.PrivacyCenterFragmentDirections
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.sendEvent
import javax.inject.Inject

class PrivacyCenterViewModel @Inject constructor(
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val appConfigStorage: AppConfigStorage,
    firebaseConfigRepository: FirebaseConfigRepository,
    private val connectionManager: MachineConnectionWrapper
) : ViewModel() {

    private val _url = MutableLiveData<Event<String>>()
    val url: LiveData<Event<String>> = _url

    val supportsExternalLinks: Boolean
        get() {
            // Falls back to true when no machine is connected or its capabilities are null, so
            // external links count as supported by default.
            return connectionManager.connectedMachine?.capabilities?.supportsExternalLinks ?: true
        }

    private val _privacyCenterMenuItems = MutableLiveData<List<CardViewListItem<PrivacyCenterType>>>()
    val privacyCenterMenuItems: LiveData<List<CardViewListItem<PrivacyCenterType>>> = _privacyCenterMenuItems

    private val _navigationDirections = MutableLiveData<Event<NavDirections>>()
    val navigationDirections: LiveData<Event<NavDirections>> = _navigationDirections

    private val _openBiometric = MutableLiveData<Event<Unit>>()
    val openBiometric: LiveData<Event<Unit>> = _openBiometric

    init {
        // The biometric consent entry is not listed in the menu
        val menuList = PrivacyCenterType.entries
            .toMutableList().apply {
                // Removal happens before mapping, so the menu holds every other entry in enum
                // declaration order; onClick still accepts BIOMETRIC_DATA_CONSENT.
                remove(PrivacyCenterType.BIOMETRIC_DATA_CONSENT)
            }
            .map { type ->
                when (type) {
                    // Only the privacy policy card carries a second string resource besides its
                    // title.
                    PrivacyCenterType.PRIVACY_POLICY ->
                        CardViewListItem(type, type.titleId, R.string.profile_updated_message)
                    else ->
                        CardViewListItem(type, type.titleId)
                }
            }
        // postValue hands the list to the main thread asynchronously, so observers receive it
        // after construction even if the view model is created off the main thread.
        _privacyCenterMenuItems.postValue(menuList)
    }

    fun onClick(type: PrivacyCenterType) {
        // The when has no else branch, so each new PrivacyCenterType must be given a branch here
        // before the code compiles.
        when (type) {
            PrivacyCenterType.TERMS_OF_USE ->
                showTermsOfUse()
            PrivacyCenterType.PRIVACY_POLICY ->
                showPrivacyPolicy()
            PrivacyCenterType.CA_PRIVACY_NOTICE ->
                showCaPrivacyNotice()
            PrivacyCenterType.DO_NOT_SELL_INFO ->
                showDoNotSellMyInfoDeclaration()
            PrivacyCenterType.BIOMETRIC_DATA_CONSENT ->
                showBiometricDataConsent()
            PrivacyCenterType.CONSENT_DECLARATION ->
                showConsentDeclaration()
            PrivacyCenterType.MANAGE_DEVICE_PERMISSIONS ->
                showPermissions()
        }
    }

    private fun showTermsOfUse() {
        // A null link from storage sends no event, so the tap silently does nothing; the three
        // other document methods below follow the same rule.
        appConfigStorage.getTermsOfUse()?.let {
            _url.sendEvent(it)
        }
    }

    private fun showPrivacyPolicy() {
        appConfigStorage.getPrivacyPolicy()?.let {
            _url.sendEvent(it)
        }
    }

    private fun showConsentDeclaration() {
        appConfigStorage.getConsentDeclaration()?.let {
            _url.sendEvent(it)
        }
    }

    private fun showCaPrivacyNotice() {
        appConfigStorage.getCaPrivacyNotice()?.let {
            _url.sendEvent(it)
        }
    }

    private fun showDoNotSellMyInfoDeclaration() {
        appConfigStorage.getDoNotSellMyInfoDeclaration()?.let {
            _url.sendEvent(it)
        }
    }

    private fun showPermissions() {
        // Navigation is emitted as directions for the screen to perform, keeping the view model
        // free of any navigation controller.
        _navigationDirections.sendEvent(
            PrivacyCenterFragmentDirections.privacyPolicyToPermissionsFragment()
        )
    }

    private fun showBiometricDataConsent() {
        // The Unit payload carries no data; only the event's arrival matters to the observer.
        _openBiometric.sendEvent(Unit)
    }

    /**
     * Nothing in this class calls this method, so the screen must trigger it; it always reports
     * the same fixed state and screen pair.
     */
    fun trackStateAnalytics() {
        legacyAnalyticsMgr.trackStateCommon(
            LegacyAnalyticsMgr.StateType.ProfileManageYourGoals,
            LegacyAnalyticsMgr.Screen.ProfileManageYourGoals
        )
    }
}
