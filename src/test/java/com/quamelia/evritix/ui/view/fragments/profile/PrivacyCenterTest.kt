/*
 * Opens the privacy center from a signed-in profile through the view model's option handler. It
 * then taps two rows. The terms-of-use row must start an ACTION_VIEW intent whose data equals the
 * terms address stored in AppConfigStorage. The device-permissions row must open
 * PrivacyCenterPermissionsFragment, where tapping the Bluetooth container must request
 * BLUETOOTH_CONNECT. Both outcomes are read from home's Robolectric shadow.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.Manifest
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentPrivacyCenterPermissionsBinding
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.viewmodel.profile.ProfileDetailsViewModel
import com.quamelia.evritix.viewmodel.profile.common.ProfileOptionType
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The privacy center opens the config's documents and the device permissions screen,
 * which asks for the Bluetooth permissions it shows.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class PrivacyCenterTest {
    private val backend = BackendStandIn()

    @Before
    fun startBackend() {
        backend.start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun privacyCenterOpensTheTermsAndAsksForBluetooth() {
        val home = relaunchSignedIn()
        // The cast gives access to the fragment's modelFactory, which the view model lookup below
        // needs.
        val hub = home.openProfile() as ProfileDetailsFragment
        // The profile menu lists no privacy center card (getOptionsList drops it): the test starts at its option's handler.
        ViewModelProvider(hub, hub.modelFactory)[ProfileDetailsViewModel::class.java].onClick(ProfileOptionType.PRIVACY_CENTER)
        settle()
        val center = home.profileScreens().last()
        assertTrue(center is PrivacyCenterFragment)

        // The result of tapRow is not used: this row starts another activity instead of opening a
        // screen.
        home.tapRow(center, R.id.recycler_view_privacy_center, R.string.menu_item_terms_of_use)
        val opened = shadowOf(home).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // The intent's data must be exactly the terms address stored in the app config.
        assertEquals(provided<AppConfigStorage>("providesAppConfigStorageProvider").getTermsOfUse(), opened.dataString)

        // center still holds the privacy center here, because the terms row left the screen stack
        // unchanged.
        val permissions = home.tapRow(center, R.id.recycler_view_privacy_center, R.string.menu_item_manage_device_permissions)
        assertTrue(permissions is PrivacyCenterPermissionsFragment)
        home.tap(permissions.form<FragmentPrivacyCenterPermissionsBinding>().bluetoothPermissionContainer)
        // The message lists every permission in the last request; BLUETOOTH_CONNECT only has to be
        // one of them.
        assertTrue(shadowOf(home).lastRequestedPermission.requestedPermissions.toList().toString(),
            Manifest.permission.BLUETOOTH_CONNECT in shadowOf(home).lastRequestedPermission.requestedPermissions)
    }
}
