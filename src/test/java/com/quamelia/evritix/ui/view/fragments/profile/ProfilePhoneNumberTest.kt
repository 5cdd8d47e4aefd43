/*
 * Checks that a phone number bound from Profile's security screen can then be changed with an SMS
 * code. It also checks that the new number reaches the session store the app provides. The backend
 * runs from before each test to after it, and relaunchSignedIn relies on it. addPhoneNumber binds
 * the first number. The change flow then enters a second number and a code. Finally the test reads
 * the current user details from the injected SessionStore.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentChangeSmsCodeBinding
import com.quamelia.evritix.databinding.FragmentChangeSmsConfirmBinding
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.provided
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Profile -> Account security adds a phone number with the SMS code sent to it, then
 * changes it the same way; Keycloak's stand-in keeps the number the user's profile then carries.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class ProfilePhoneNumberTest {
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
    fun phoneNumberIsAddedThenChangedWithTheCodesSent() {
        val home = relaunchSignedIn()
        val security = home.addPhoneNumber(home.openSecurity(), "13800138000")
        // Binding returns to the security screen, where a change-number row must now be listed.
        assertTrue(security is ProfileSecurityFragment)
        assertTrue(home.getString(R.string.change_phone_number) in home.securityOptions())

        val code = home.tapRow(security, R.id.recycler_view_profile_security, R.string.change_phone_number).form<FragmentChangeSmsCodeBinding>()
        code.phoneNumInput.input.enter("13900139000")
        val confirm = home.tap(code.confirmButton).form<FragmentChangeSmsConfirmBinding>()
        confirm.smsCode.input.enter("654321")
        assertTrue(home.tap(confirm.confirmButton) is ProfileSecurityFragment)
        // The number is read from the session store obtained through the named provider, not from
        // the screen, so the check covers the stored user details and not only the UI.
        assertEquals("13900139000", provided<SessionStore>("providesUserSessionManagerProvider").currentUserDetails?.phoneNumber)
    }
}
