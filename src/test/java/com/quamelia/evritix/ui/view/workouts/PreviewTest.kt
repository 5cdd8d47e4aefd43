/*
 * Tests a workout's preview screen on a relaunched Home where the network is reported as
 * available. The preview is reached by opening the Programs tab and tapping a card by its title.
 * openPreview returns the activity together with the preview's data binding, so each test can read
 * and tap its views. The tests cover the shown title and feature text, the favorite button saving
 * through the backend API, the start button with no machine connected, and the start button on a
 * connected machine. The backend is started before each test and stopped after it, because Home
 * loads its content from it.
 */
package com.quamelia.evritix.ui.view.workouts

import androidx.databinding.DataBindingUtil
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.databinding.FragmentPreviewBinding
import com.quamelia.evritix.provided
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.activeworkout.homeOnConnectedMachine
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.fragments.PreviewFragment
import com.quamelia.evritix.ui.view.fragments.ProgramsTabFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalType
import com.quamelia.evritix.ui.view.modal.ProfileReminderModalFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A workout's preview, opened from its card on the Programs tab, and what its buttons do. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class PreviewTest {
    private val backend = BackendStandIn()

    @Before
    fun start() { backend.start() }

    @After
    fun stop() { backend.stop() }

    private fun openPreview(): Pair<HomeActivity, FragmentPreviewBinding> {
        // homeOnline reports the network as available to the app's callbacks before Home loads
        // content, so the Programs tab has the backend's cards to tap.
        val home = homeOnline()
        home.openWorkoutsTab(WorkoutSubnavigationMenu.PROGRAMS)
        home.shown<ProgramsTabFragment>().requireView().tapOn("Easy Morning Walk")
        // shown requires exactly one visible fragment of this type, so this fails if the tap
        // opened no preview or more than one.
        return home to DataBindingUtil.getBinding(home.shown<PreviewFragment>().requireView())!!
    }

    @Test
    fun cardOpensItsWorkoutsPreview() {
        val (home, preview) = openPreview()
        assertEquals("Easy Morning Walk", preview.title.onScreen().text.toString())
        val texts = shownTexts(preview.root)
        // The whole list of texts is passed as the failure message, so a failure shows what was on
        // screen instead.
        assertTrue(texts.toString(), home.getString(R.string.preview_feature_virtual_coach) in texts)
        // No machine is connected: the preview offers to connect one instead of starting.
        assertEquals(home.getString(R.string.connect), preview.previewStartOrGoButton.onScreen().text.toString())
    }

    @Test
    fun heartMakesTheWorkoutAFavoriteOnTheBackend() {
        val (_, preview) = openPreview()
        preview.previewFavoriteButtonSecond.tap()
        // The check asks the backend through the app's ApiWrapper rather than looking at the
        // button, so it proves the favorite was sent and not only drawn.
        val content = provided<ApiWrapper>("providesApiManagerProvider")
            .getAllWorkoutsContent(listOf(ProductId.NLS_T6_CONSOLE), true).blockingGet()
        // single fails unless exactly one returned workout has this id.
        assertTrue(content.single { it.jrnyId == "c-tread-1" }.isFavorited())
    }

    @Test
    fun startWithoutTheMachineAsksToConnectIt() {
        val (home, preview) = openPreview()
        preview.previewStartOrGoButton.tap()
        // The start is refused before it reaches the workout: the preview closes for the connect modal.
        val modal = home.supportFragmentManager.fragments.filterIsInstance<ErrorModalFragment>().single()
        // The modal's type comes from its arguments under PREDEFINED_ERROR_MODAL_TYPE and must be
        // the Bluetooth connection-info type.
        assertEquals(ErrorModalType.BLE_CONNECTION_INFO, modal.requireArguments().getSerializable(ErrorModalFragment.PREDEFINED_ERROR_MODAL_TYPE))
        // The text is searched in the dialog window's decor view, because the modal draws in its
        // own window rather than among the activity's views.
        assertTrue(home.getString(R.string.connect_your_machine) in shownTexts(modal.requireDialog().window!!.decorView))
        // No preview may still be visible once the modal is shown.
        assertTrue(home.supportFragmentManager.fragments.none { it is PreviewFragment && it.isVisible })
    }

    @Test
    fun startOnTheConnectedMachineFirstAsksForTheMissingProfile() {
        // homeOnConnectedMachine starts Home with a machine connected, so the start button gets
        // past the connection check.
        val home = homeOnConnectedMachine()
        // Connecting the Max Trainer picks its programs; the stand-in's user has not completed a profile.
        home.openWorkoutsTab(WorkoutSubnavigationMenu.PROGRAMS)
        home.shown<ProgramsTabFragment>().requireView().tapOn("Max Intervals")
        val preview = DataBindingUtil.getBinding<FragmentPreviewBinding>(home.shown<PreviewFragment>().requireView())!!
        preview.previewStartOrGoButton.tap()
        // A profile reminder modal must appear and no error modal, so the missing profile is what
        // stops the start.
        assertTrue(home.supportFragmentManager.fragments.any { it is ProfileReminderModalFragment })
        assertTrue(home.supportFragmentManager.fragments.none { it is ErrorModalFragment })
    }
}
