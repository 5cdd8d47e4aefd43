/*
 * Tests the Workouts tab of Home with the network up and the backend running, by reading the texts
 * shown in each sub-tab. Which programs appear depends on the machine picked, so tests assert that
 * one title is present and another absent. pickMachine switches machines through the modality
 * picker bar. One test stores a favorite on the backend over HTTP before Home starts. Another
 * pushes a console start-button event straight into the subject of the connection wrapper, then
 * checks the workout chooser modal.
 */
package com.quamelia.evritix.ui.view.workouts

import android.view.View
import androidx.databinding.DataBindingUtil
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.data.ConsoleUserInteraction
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.databinding.FragmentChooseWorkoutBinding
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.justforyoutab.JustForYouFragment
import com.quamelia.evritix.ui.view.fragments.ChannelFragment
import com.quamelia.evritix.ui.view.fragments.ProgramsTabFragment
import com.quamelia.evritix.ui.view.modal.ChooseWorkoutFragment
import io.reactivex.subjects.PublishSubject
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The Workouts tab of a signed-in user, filled from the backend stand-in's catalogue: Just For You,
 * the Programs tab, a content channel, and the modality picker above them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class WorkoutsTabTest {
    private val backend = BackendStandIn()

    @Before
    fun start() { backend.start() }

    @After
    fun stop() { backend.stop() }

    @Test
    fun justForYouShowsTheRecommendationsForTheMachine() {
        val texts = shownTexts(homeOnline().shown<JustForYouFragment>().requireView())
        assertTrue(texts.toString(), "Easy Morning Walk" in texts)
        // Recommendations follow the selected machine, so the other machine's program must not
        // appear.
        assertFalse("Max Intervals" in texts)
    }

    @Test
    fun programsTabListsTheMachinesProgramsByDuration() {
        val home = homeOnline()
        home.openWorkoutsTab(WorkoutSubnavigationMenu.PROGRAMS)
        val programs = home.shown<ProgramsTabFragment>()
        val texts = shownTexts(programs.requireView())
        // The treadmill (the first machine picked) gets its 30-minute coached walk in the 30-39 row.
        assertTrue(texts.toString(), home.getString(R.string.program_category_adaptive_30_39) in texts)
        assertTrue(texts.toString(), "Easy Morning Walk" in texts)
        assertFalse("Max Intervals" in texts)
    }

    @Test
    fun favoritesChannelListsTheUsersFavorites() {
        // The user made it a favorite before (on another console): the backend holds it.
        OkHttpClient().newCall(Request.Builder().url("${BackendStandIn.API_URL}/video/favorites/c-max-1")
            .put(ByteArray(0).toRequestBody()).build()).execute().close()
        // The favorite was written straight to the backend before Home started, so the channel can
        // only show it by loading it from the backend.
        val home = homeOnline()
        // The favorite belongs to the other machine, so the picker is switched before the
        // Favorites tab opens.
        home.pickMachine { maxTrainerModalityLl }
        home.openWorkoutsTab(WorkoutSubnavigationMenu.FAVORITES)
        val texts = shownTexts(home.shown<ChannelFragment>().requireView())
        assertTrue(texts.toString(), "Max Intervals" in texts)
    }

    @Test
    fun pickingAnotherMachineShowsItsPrograms() {
        val home = homeOnline()
        home.openWorkoutsTab(WorkoutSubnavigationMenu.PROGRAMS)
        val picker = home.pickMachine { maxTrainerModalityLl }
        // Picking selects only the tapped chip, and the treadmill chip loses its selection.
        assertTrue(picker.maxTrainerModalityLl.isSelected)
        assertFalse(picker.treadmillModalityLl.isSelected)
        val texts = shownTexts(home.shown<ProgramsTabFragment>().requireView())
        assertTrue(texts.toString(), "Max Intervals" in texts)
        // The list is replaced rather than extended, so the first machine's program is gone.
        assertFalse("Easy Morning Walk" in texts)
    }

    @Test
    fun consoleStartAwayFromWorkoutsOffersToChooseOne() {
        val home = homeOnline()
        // Switching to the journal tab means Home is not showing Workouts when the start button is
        // pressed.
        home.findViewById<View>(R.id.menu_item_bottom_nav_journal).tap()
        @Suppress("UNCHECKED_CAST")
        val buttons = provided<ConsoleConnectionWrapper>("providesConsoleConnectionWrapperProvider")
            .userInteractionStateSubject as PublishSubject<Pair<ConsoleUserInteraction, Float>>
        // The unchecked cast lets the test emit a start-button event, with 0f as its second value,
        // on the subject the app reads. settle then lets the app react.
        buttons.onNext(ConsoleUserInteraction.START_BUTTON to 0f)
        settle()
        // The chooser is found by its tag in the activity's fragment manager, and the cast fails
        // if none was shown.
        val chooser = home.supportFragmentManager.findFragmentByTag(ChooseWorkoutFragment.TAG) as ChooseWorkoutFragment
        val modal = DataBindingUtil.getBinding<FragmentChooseWorkoutBinding>(chooser.requireView())!!
        assertEquals(home.getString(R.string.cancel), modal.buttonCancel.onScreen().text.toString())
        modal.buttonGoToWorkout.tap()
        // Go to workout must end on the Programs tab, and shown requires it to be the single
        // visible Programs fragment.
        assertTrue(home.shown<ProgramsTabFragment>().isVisible)
    }
}
