/*
 * Tests the profile edit form reached through Profile info, against BackendStandIn. The helper
 * editForm finds the form fragment one level down among the activity's child fragments. The helper
 * pick taps a field, lets a lambda set the latest dialog's picker and confirms with the dialog's
 * positive button. The first test fills every field, saves and reopens Profile info to find the
 * entered nickname and the male gender listed. The second test fills only the nickname and expects
 * the error bar while the session keeps its nickname.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.app.Dialog
import android.view.View
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentUpdateUserProfileBinding
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.tap
import com.quamelia.evritix.textsOnScreen
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.fragments.UpdateUserProfileFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * Profile -> Profile info opens the edit form while the profile is incomplete; saved, the
 * details go to Keycloak's stand-in and Profile info then lists them; a form missing details is not sent.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class ProfileInfoTest {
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
    fun editedDetailsAreSavedAndListed() {
        val home = relaunchSignedIn()
        home.openProfileOption(R.string.profile_info)
        // form<> returns the fragment's view binding, so each field is reached through its binding
        // property.
        val form = editForm(home).form<FragmentUpdateUserProfileBinding>()
        form.nickNameUpdateProfile.input.enter("Runner")
        // The date picker starts at 1 January 1990.
        pick(form.birthdayUpdateProfile.input) {}
        // The gender picker is found by its tag in the dialog's decor view; value 1 is what the
        // list below shows as male.
        pick(form.genderUpdateProfile.input) { it.window!!.decorView.findViewWithTag<NumberPicker>("gender_picker").value = 1 }
        // Sets 70 on the weight spinner before OK.
        pick(form.weightUpdateProfile.input) { it.findViewById<NumberPicker>(R.id.np_weight_picker_spinner).value = 70 }
        // Sets 178 on the centimeter picker before OK.
        pick(form.heightUpdateProfile.input) { it.findViewById<NumberPicker>(R.id.centimeter_picker).value = 178 }
        form.save.tap()

        // Opening the option again must now give ProfileInfoFragment rather than the edit form.
        val info = home.openProfileOption(R.string.profile_info)
        assertTrue(info is ProfileInfoFragment)
        val listed = textsOnScreen(info.requireView().findViewById<RecyclerView>(R.id.recycler_view_profile_info)!!)
        assertTrue(listed.toString(), "Runner" in listed && home.getString(R.string.gender_male) in listed)
    }

    @Test
    fun formMissingItsDetailsIsNotSaved() {
        val home = relaunchSignedIn()
        home.openProfileOption(R.string.profile_info)
        val form = editForm(home).form<FragmentUpdateUserProfileBinding>()
        form.nickNameUpdateProfile.input.enter("Runner")
        form.save.tap()

        // The error bar must be shown after saving a form that has only the nickname.
        form.errorBarUpdateUserProfile.root.onScreen()
        assertEquals("Stand-in", provided<SessionStore>("providesUserSessionManagerProvider").currentUserDetails!!.nickName)
    }

    /**
     * Searches the child fragment managers of the activity's fragments; single() fails if the form
     * is missing or appears more than once.
     */
    private fun editForm(home: HomeActivity) = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<UpdateUserProfileFragment>().single()

    /** Taps the form field that opens a picker, sets the picker the dialog shows and taps its OK. */
    private fun pick(field: View, choose: (Dialog) -> Unit) {
        field.tap()
        // The latest dialog is the picker that the field tap just opened.
        val picker = ShadowDialog.getLatestDialog()
        choose(picker)
        // android.R.id.button1 is the dialog's positive button, which confirms the chosen value.
        picker.findViewById<View>(android.R.id.button1)!!.tap()
    }
}
