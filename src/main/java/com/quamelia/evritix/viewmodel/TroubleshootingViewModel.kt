/*
 * Builds the item list for a troubleshooting screen and exposes it as LiveData that starts out
 * empty. The hosting screen calls onCreate with its Resources: this sends one analytics state
 * event, then resolves strings and publishes one of two fixed item lists, picked by the build's
 * connection type. onStart separately hands the view's interaction stream to the interaction
 * manager. The two entry points share no state, so they can be called in either order.
 */
package com.quamelia.evritix.viewmodel

import android.content.res.Resources

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.quamelia.evritix.R
import com.quamelia.evritix.adapter.troubleshooting.TroubleshootingBulletPoint
import com.quamelia.evritix.adapter.troubleshooting.TroubleshootingDescription
import com.quamelia.evritix.adapter.troubleshooting.TroubleshootingMachinesImage
import com.quamelia.evritix.adapter.troubleshooting.TroubleshootingRecyclerItem
import com.quamelia.evritix.adapter.troubleshooting.TroubleshootingSection
import com.quamelia.evritix.adapter.troubleshooting.TroubleshootingSectionWithImage
import com.quamelia.evritix.adapter.troubleshooting.TroubleshootingTitle
import com.quamelia.evritix.managers.LegacyAnalyticsMgr
import com.quamelia.evritix.managers.iteraction.InteractionListenerManager
import com.quamelia.evritix.ui.view.BaseView
import com.quamelia.evritix.util.BuildUtils

import javax.inject.Inject

/**
 * All three collaborators come in through constructor injection, and the ViewModel creates none of
 * them itself.
 */
class TroubleshootingViewModel @Inject constructor(
    private val legacyAnalyticsMgr: LegacyAnalyticsMgr,
    private val interactionListenerManager: InteractionListenerManager,
    private val buildUtils: BuildUtils,
) : ViewModel() {

    /**
     * The initial value is an empty list rather than null, so observers always receive a non-null
     * list, even before onCreate has run.
     */
    private val _recyclerViewContent = MutableLiveData<List<TroubleshootingRecyclerItem>>(emptyList())
    /**
     * This is the read-only view of the backing field, so only this class can publish new content.
     */
    val recyclerViewContent: LiveData<List<TroubleshootingRecyclerItem>> = _recyclerViewContent

    /**
     * Each call tracks analytics again and replaces the whole list, so calling it twice sends two
     * events.
     */
    fun onCreate(resources: Resources) {
        trackStateAnalytics()
        setRecyclerContent(resources)
    }

    /**
     * Nothing happens if the view exposes no interaction stream.
     */
    fun onStart(baseView: BaseView) {
        configureUserInteractionListener(baseView)
    }

    // USB connection builds show the SBC-specific troubleshooting content
    private fun setRecyclerContent(resources: Resources) {
        // postValue can be called off the main thread, but the value reaches observers later, not
        // before this returns. Each + builds a new list, and the order of the chain is the order
        // of the emitted list. The USB branch produces 19 items, and the other branch produces 17.
        // The two branches differ in more than text: only the USB branch adds the machines image,
        // an indented bullet, explicit bullet labels from bulletStrId, and a closing section with
        // a QR-code image.
        _recyclerViewContent.postValue(
            if (buildUtils.isUsbConnectionTypeBuild)
                listOf(TroubleshootingTitle(resources.getString(R.string.troubleshooting_tips_header))) +
                TroubleshootingMachinesImage() +
                TroubleshootingDescription(resources.getString(R.string.troubleshooting_header)) +
                TroubleshootingSection(resources.getString(R.string.troubleshooting_heart_rate_connection_sbc)) +
                TroubleshootingDescription(resources.getString(R.string.troubleshooting_heart_rate_description_sbc)) +
                TroubleshootingDescription("") +
                TroubleshootingBulletPoint(resources.getString(R.string.troubleshooting_heart_rate_tip1)) +
                TroubleshootingBulletPoint(resources.getString(R.string.troubleshooting_heart_rate_tip2)) +
                TroubleshootingBulletPoint(
                    resources.getString(R.string.troubleshooting_heart_rate_tip2a),
                    indent = true
                ) +
                TroubleshootingBulletPoint(resources.getString(R.string.troubleshooting_heart_rate_tip3)) +
                TroubleshootingBulletPoint(resources.getString(R.string.troubleshooting_heart_rate_tip4_sbc)) +
                TroubleshootingSection(resources.getString(R.string.troubleshooting_bluetooth_connection_sbc)) +
                TroubleshootingDescription(resources.getString(R.string.troubleshooting_bluetooth_sbc_desc)) +
                TroubleshootingDescription("") +
                TroubleshootingBulletPoint(resources.getString(R.string.troubleshooting_bluetooth_sbc_tip1), bulletStrId = R.string.troubleshooting_tips_1) +
                TroubleshootingBulletPoint(resources.getString(R.string.troubleshooting_bluetooth_sbc_tip2), bulletStrId = R.string.troubleshooting_tips_2) +
                TroubleshootingBulletPoint(resources.getString(R.string.troubleshooting_bluetooth_sbc_tip3), bulletStrId = R.string.troubleshooting_tips_3) +
                TroubleshootingBulletPoint(resources.getString(R.string.troubleshooting_bluetooth_sbc_tip4), bulletStrId = R.string.troubleshooting_tips_4) +
                TroubleshootingSectionWithImage(resources.getString(R.string.troubleshooting_support_sbc), leadingImageId = R.drawable.ic_qr_code_support)
            else
                listOf(TroubleshootingTitle(resources.getString(R.string.troubleshooting_tips))) +
                TroubleshootingSection(resources.getString(R.string.troubleshooting_bluetooth_connection)) +
                TroubleshootingDescription(resources.getString(R.string.bluetooth_connection_tip_title)) +
                TroubleshootingDescription("") +
                TroubleshootingBulletPoint(resources.getString(R.string.bluetooth_connection_tip_1)) +
                TroubleshootingBulletPoint(resources.getString(R.string.bluetooth_connection_tip_2)) +
                TroubleshootingBulletPoint(resources.getString(R.string.bluetooth_connection_tip_3)) +
                TroubleshootingBulletPoint(resources.getString(R.string.bluetooth_connection_tip_4)) +
                TroubleshootingBulletPoint(resources.getString(R.string.bluetooth_connection_tip_5)) +
                TroubleshootingBulletPoint(resources.getString(R.string.bluetooth_connection_tip_6)) +
                TroubleshootingSection(resources.getString(R.string.troubleshooting_heart_rate_connection)) +
                TroubleshootingDescription(resources.getString(R.string.hr_monitor_connection_tip_title)) +
                TroubleshootingDescription("") +
                TroubleshootingBulletPoint(resources.getString(R.string.hr_monitor_connection_tip_1)) +
                TroubleshootingBulletPoint(resources.getString(R.string.hr_monitor_connection_tip_2)) +
                TroubleshootingBulletPoint(resources.getString(R.string.hr_monitor_connection_tip_3)) +
                TroubleshootingBulletPoint(resources.getString(R.string.hr_monitor_connection_tip_4))
        )
    }

    private fun configureUserInteractionListener(baseView: BaseView? = null) {
        // The elvis return exits early when baseView or its interactedWith is null, so the manager
        // is only called with a non-null value.
        interactionListenerManager.setUpInteractionObservable(baseView?.interactedWith ?: return)
    }

    /**
     * It always reports the BluetoothTips state and screen, whichever list the build selects.
     */
    private fun trackStateAnalytics() {
        legacyAnalyticsMgr.trackStateCommon(
            state = LegacyAnalyticsMgr.StateType.BluetoothTips,
            screen = LegacyAnalyticsMgr.Screen.BluetoothTips
        )
    }

}
