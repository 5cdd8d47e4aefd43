/*
 * Each test starts BackendStandIn, stores the backend's app config through ApiWrapper, gives
 * SessionStore a token and an email, and posts one workout summary whose id it keeps.
 * openTheJournal builds HomeActivity, replays the network-available callback and taps the journal
 * tab; openTheLatestWorkout goes on into that workout's details. A delete through the api just
 * before a tap leaves the app's own request to fail, and an ErrorModalFragment has to appear.
 * shown<T>() finds exactly one visible fragment of a type anywhere in the fragment tree.
 */
package com.quamelia.evritix.ui.view.fragments.journal

import android.net.ConnectivityManager
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.AppWorkoutData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.data.enums.WorkoutProgramId
import com.quamelia.evritix.databinding.FragmentJournalOverviewLatestWorkoutBinding
import com.quamelia.evritix.databinding.FragmentWorkoutHistoryDetailsBinding
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.textsOnScreen
import com.quamelia.evritix.ui.paging.WorkoutHistoryPagedAdapter
import com.quamelia.evritix.ui.paging.workout.history.WorkoutHistoryUiItem
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.fragments.JournalFragment
import com.quamelia.evritix.ui.view.modal.DeleteWorkoutModalFragment
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The Journal tab of a signed-in user with one saved workout on the backend stand-in:
 * the overview shows it as the latest workout (or says there is none) and counts its calories,
 * past workouts list it and open its details, and the details delete it after asking (or tell
 * that the delete failed).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class JournalTest {
    private val backend = BackendStandIn()
    private val api get() = provided<ApiWrapper>("providesApiManagerProvider")
    private lateinit var workoutId: String
    private lateinit var home: HomeActivity

    @Before
    fun signIn() {
        backend.start()
        // Fetches the config from the backend and stores it through updateAppConfig before the
        // session and the workout are set up.
        api.updateAppConfig(api.getAppConfig().blockingGet())
        val session = provided<SessionStore>("providesUserSessionManagerProvider")
        // The session gets its token and email before the post, so the summary's userId, read from
        // loggedInUserEmailOrEmpty, is that email and not an empty string.
        session.onAccessTokenChanged("token")
        session.onUserEmailChanged("user@backend.example")
        // A manual-program workout of 600 seconds, distance 3.2 and 250.0 calories; the id the
        // backend returns is kept to identify it later.
        workoutId = api.postWorkoutSummary(WorkoutSummary(userId = session.loggedInUserEmailOrEmpty, programConfig = WorkoutProgramConfig(),
            workoutData = AppWorkoutData(programId = WorkoutProgramId.NLS_MANUAL, elapsedTimeInSeconds = 600, distance = 3.2, calories = 250.0))).blockingGet().id
    }

    private fun openTheJournal() {
        // Built with the default intent; the field is set before the helpers below use it.
        home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        // Android tells a new network callback of the default network at once; Robolectric doesn't.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // Every registered callback hears that the active network is available, so home behaves as
        // if it were online.
        shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
        home.findViewById<View>(R.id.menu_item_bottom_nav_journal)!!.tap()
    }

    @After
    fun stopBackend() = backend.stop()

    @Test
    fun overviewShowsTheLatestWorkout() {
        openTheJournal()
        val latest = DataBindingUtil.getBinding<FragmentJournalOverviewLatestWorkoutBinding>(
            shown<JournalOverviewLatestWorkoutFragment>().requireView())!!
        // The overview's binding holds the posted workout, found by its id.
        assertEquals(workoutId, latest.workoutHistoryDetail!!.workoutDetails.workoutId)
        latest.latestWorkoutDetailsContainer.onScreen()
        // Headed by its title, the name of its program.
        assertTrue(textsOnScreen(latest.root).toString(), home.getString(R.string.program_type_manual) in textsOnScreen(latest.root))
        val details = shown<JournalOverviewDetailsFragment>().requireView()
        // The posted 250.0 calories appear as the text "250".
        assertTrue(textsOnScreen(details).toString(), "250" in textsOnScreen(details))
        // The goals: the time goal reads the user's 20 minutes (the stand-in's starting goal).
        val timeGoal = details.findViewById<android.widget.TextView>(R.id.time_goal_value)!!.onScreen().text.toString()
        assertEquals(home.getString(R.string.journal_goal_time_goal_text, "20"), timeGoal)
        // The goal value stands at the end of the formatted text.
        assertTrue(timeGoal, timeGoal.endsWith("20"))
    }

    @Test
    fun overviewWithoutWorkoutsSaysSo() {
        // Deleted before the journal opens, so the overview has no workout to show.
        api.deleteWorkout(workoutId).blockingAwait()
        openTheJournal()
        val latest = DataBindingUtil.getBinding<FragmentJournalOverviewLatestWorkoutBinding>(
            shown<JournalOverviewLatestWorkoutFragment>().requireView())!!
        // isShown needs the view and all its ancestors to be visible, so the no-data layout is
        // really on screen while the details container is not.
        assertTrue(latest.journalOverviewLatestInfoNoDataLayout.isShown)
        assertFalse(latest.latestWorkoutDetailsContainer.isShown)
    }

    @Test
    fun latestWorkoutOpensItsDetailsOverThePastWorkouts() {
        // A tap on the latest workout opens past workouts with its details over them.
        openTheLatestWorkout()
        val details = DataBindingUtil.getBinding<FragmentWorkoutHistoryDetailsBinding>(
            shown<WorkoutHistoryDetailsFragment>().requireView())!!
        assertEquals(workoutId, details.workoutHistoryDetail!!.workoutDetails.workoutId)

        // Back closes the details and leaves the past-workouts list showing.
        home.onBackPressed()
        settle()
        val list = shown<WorkoutHistoryListFragment>().requireView().findViewById<RecyclerView>(R.id.recycler_view)!!
        // currentList is null until the paging adapter has data; orEmpty makes that an empty list,
        // so the assertion fails with a comparison instead of a null error.
        val items = (list.adapter as WorkoutHistoryPagedAdapter).currentList.orEmpty()
        // Only WorkoutHistoryUiItem entries are compared, so other item types in the list are
        // ignored; the list must hold just the posted workout.
        assertEquals(listOf(workoutId), items.filterIsInstance<WorkoutHistoryUiItem>().map { it.historyId })
    }

    @Test
    fun deletingTheWorkoutAsksFirstThenRemovesIt() {
        openTheLatestWorkout()
        val confirm = deleteFromTheDetailsMenu()
        // Before the confirmation the workout is still on the backend: one workout in the first
        // page of 10 from offset 0.
        assertEquals(1, api.getWorkoutHistory(10, 0).blockingGet().workouts.size)

        confirm.tap(R.id.modal_primary)
        // The primary button of the confirmation modal makes the delete; afterwards the backend's
        // history is empty.
        assertTrue(api.getWorkoutHistory(10, 0).blockingGet().workouts.isEmpty())
    }

    @Test
    fun deletingAWorkoutAlreadyGoneShowsAnError() {
        openTheLatestWorkout()
        val confirm = deleteFromTheDetailsMenu()
        // Deleted meanwhile elsewhere: the backend no longer knows it.
        api.deleteWorkout(workoutId).blockingAwait()
        // No error before the tap, so the error afterwards comes from the failed delete.
        assertTrue(home.supportFragmentManager.fragments.none { it is ErrorModalFragment })

        confirm.tap(R.id.modal_primary)
        assertTrue(home.supportFragmentManager.fragments.any { it is ErrorModalFragment })
    }

    @Test
    fun aWorkoutWhoseDetailsNoLongerLoadShowsAnError() {
        openTheJournal()
        val latest = shown<JournalOverviewLatestWorkoutFragment>().requireView().findViewById<View>(R.id.latest_workout_details_container)!!
        // Deleted meanwhile elsewhere: its details no longer load.
        api.deleteWorkout(workoutId).blockingAwait()
        assertTrue(home.supportFragmentManager.fragments.none { it is ErrorModalFragment })

        latest.tap()
        // The tap asks for details the backend no longer has, and an error modal is added.
        assertTrue(home.supportFragmentManager.fragments.any { it is ErrorModalFragment })
    }

    private fun deleteFromTheDetailsMenu(): DeleteWorkoutModalFragment {
        // The menu button opens a popup window, and its delete button adds the confirmation modal
        // that single() then requires.
        shown<WorkoutHistoryDetailsFragment>().requireView().findViewById<View>(R.id.workout_detail_menu_button)!!.tap()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(R.id.delete_workout_button)!!.tap()
        return home.supportFragmentManager.fragments.filterIsInstance<DeleteWorkoutModalFragment>().single()
    }

    private fun openTheLatestWorkout() {
        openTheJournal()
        shown<JournalOverviewLatestWorkoutFragment>().requireView()
            .findViewById<View>(R.id.latest_workout_details_container)!!.tap()
    }

    /**
     * single() fails when zero or several visible fragments of type T are found.
     */
    private inline fun <reified T : Fragment> shown(): T = shownAll().filterIsInstance<T>().single()

    /**
     * Unlike HomeActivityTest's helper, this one keeps only visible fragments: added, not hidden
     * and with a view attached to a window. A fragment that fails this is skipped together with
     * all its children, so fragments of other tabs or hidden ones are left out.
     */
    private fun shownAll(): List<Fragment> {
        fun visible(f: Fragment): List<Fragment> =
            if (f.isVisible) listOf(f) + f.childFragmentManager.fragments.flatMap { visible(it) } else emptyList()
        return home.supportFragmentManager.fragments.flatMap { visible(it) }
    }
}
