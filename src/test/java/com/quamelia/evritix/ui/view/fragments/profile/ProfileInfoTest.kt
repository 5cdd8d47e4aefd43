package com.quamelia.evritix.ui.view.fragments.profile

import android.view.View
import android.widget.NumberPicker
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentUpdateUserProfileBinding
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.settle
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.fragments.UpdateUserProfileFragment
import com.quamelia.evritix.util.FormattingUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.GregorianCalendar

/**
 * Job 25: Profile -> Profile info opens the edit form while the profile is incomplete; saved, the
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
        val edit = editForm(home)
        val form = edit.form<FragmentUpdateUserProfileBinding>()
        form.nickNameUpdateProfile.input.enter("Runner")
        form.birthdayUpdateProfile.input.enter(FormattingUtil.getDisplayBirthdateFormat().format(GregorianCalendar(1990, 4, 17).time))
        // The answers of the gender, weight and height pickers, as those dialogs hand them to the form.
        edit.onValueChange(NumberPicker(home).apply { tag = "gender_picker"; maxValue = 3; value = 1 }, 0, 1)
        edit.onWeightPickerClickOk(154.0, 70.0)
        edit.onHeightPickerClickOk(70.0, 178.0)
        settle()
        form.save.performClick()
        settle()

        val info = home.openProfileOption(R.string.profile_info)
        assertTrue(info is ProfileInfoFragment)
        val listed = texts(laidOut(info.requireView()).findViewById<RecyclerView>(R.id.recycler_view_profile_info)!!)
        assertTrue(listed.toString(), "Runner" in listed && home.getString(R.string.gender_male) in listed)
    }

    @Test
    fun formMissingItsDetailsIsNotSaved() {
        val home = relaunchSignedIn()
        home.openProfileOption(R.string.profile_info)
        val form = editForm(home).form<FragmentUpdateUserProfileBinding>()
        form.nickNameUpdateProfile.input.enter("Runner")
        form.save.performClick()
        settle()

        assertEquals(View.VISIBLE, form.errorBarUpdateUserProfile.root.visibility)
        assertEquals("Stand-in", provided<SessionStore>("providesUserSessionManagerProvider").currentUserDetails!!.nickName)
    }

    private fun editForm(home: HomeActivity) = home.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
        .filterIsInstance<UpdateUserProfileFragment>().single()
}
