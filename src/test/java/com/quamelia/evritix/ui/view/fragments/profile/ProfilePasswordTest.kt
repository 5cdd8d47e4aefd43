/*
 * Drives the profile security screens of a relaunched, signed-in Home against a local backend to
 * check the login-password flow end to end. The backend is started before each test and stopped
 * after it, and relaunchSignedIn needs it to be running. The test first binds a phone number,
 * because the set-password row is tapped only after that. It then sets a password, changes it with
 * a wrong old one, and changes it again with the right one. After each tap it reads which profile
 * screen is on top.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.view.View
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentChangeUserPasswordBinding
import com.quamelia.evritix.databinding.FragmentProfileSetPasswordBinding
import com.quamelia.evritix.ui.view.fragments.ChangeUserPasswordFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Once a phone number is bound, Profile -> Account security sets a login password, and then
 * modifies it only with the right old one.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class ProfilePasswordTest {
    /**
     * JUnit creates a new test instance for each test method, so every test gets its own backend
     * and no state carries over between tests.
     */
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
    fun passwordIsSetThenModifiedWithTheOldOne() {
        val home = relaunchSignedIn()
        val security = home.addPhoneNumber(home.openSecurity(), "13800138000")

        val set = home.tapRow(security, R.id.recycler_view_profile_security, R.string.set_login_password).form<FragmentProfileSetPasswordBinding>()
        set.newPassword.input.enter("Secret123")
        set.confirmNewPassword.input.enter("Secret123")
        // After saving, the security list must offer to modify the password rather than set it,
        // which shows the password was stored.
        val back = home.tap(set.saveButton)
        assertTrue(home.getString(R.string.modify_login_password) in home.securityOptions())

        val change = home.tapRow(back, R.id.recycler_view_profile_security, R.string.modify_login_password)
        assertTrue(change is ChangeUserPasswordFragment)
        val form = change.form<FragmentChangeUserPasswordBinding>()
        form.newPassword.input.enter("Secret456")
        form.confirmNewPassword.input.enter("Secret456")
        form.oldPassword.input.enter("Wrong1234")
        // With a wrong old password, saving must leave the very same fragment on top (an identity
        // check, not only a type check), and the error bar must show.
        assertTrue(home.tap(form.saveButton) === change)
        assertEquals(View.VISIBLE, form.errorBarPasswordChange.root.visibility)

        // Only the old-password field is retyped; the new and confirm fields still hold
        // "Secret456" from before.
        form.oldPassword.input.enter("Secret123")
        assertTrue(home.tap(form.saveButton) is ProfileSecurityFragment)
    }
}
