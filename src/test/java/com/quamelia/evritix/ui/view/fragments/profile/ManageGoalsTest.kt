/*
 * Tests the profile's goals screen, its goal dialog and the goal savers against BackendStandIn.
 * Each test opens Manage goals from a signed-in HomeActivity and edits a goal through
 * ManageGoalModalFragment. The helper savedGoals then reads what the backend stored through
 * ApiWrapper. The savers are also called directly. FitnessGoalsSaver's saved list must appear in
 * the fitness goals container of the open screen. WorkoutGoalsSaver sets a distance goal that lies
 * off the dialog's quarter steps before the screen opens.
 */
package com.quamelia.evritix.ui.view.fragments.profile

import android.view.View
import android.widget.TextView
import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.FitnessGoal
import com.quamelia.evritix.data.enums.WorkoutGoalType
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.goals.FitnessGoalsSaver
import com.quamelia.evritix.managers.goals.WorkoutGoalsSaver
import com.quamelia.evritix.controlShowing
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.textsOnScreen
import com.quamelia.evritix.ui.view.fragments.ManageYourGoalsFragment
import com.quamelia.evritix.ui.view.modal.ManageGoalModalFragment
import com.quamelia.evritix.viewmodel.WorkoutGoalData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The profile's goals screen, its goal dialog and the goal savers, against the backend stand-in,
 * which starts a user with a time, a consistency and a distance goal.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class ManageGoalsTest {
    private val backend = BackendStandIn()

    @Before
    fun startBackend() {
        backend.start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    /**
     * Fetches the goals for the picker bar's active modality and keeps those whose goalType string
     * equals the enum constant's name; callers take last() as the most recent save.
     */
    private fun savedGoals(type: WorkoutGoalType) =
        provided<ApiWrapper>("providesApiManagerProvider")
            .getGoals(provided<PickerBarDataStore>("providesPickerBarDataStoreProvider").activeModality)
            .blockingGet().filter { it.goalType == type.name }

    @Test
    fun aNewUserSeesTheWorkoutGoalsAndRaisesTheTimeGoalInItsDialog() {
        val home = relaunchSignedIn()
        val goals = home.openProfileOption(R.string.menu_item_manage_goals) as ManageYourGoalsFragment
        // Builds the text the screen shows for a time goal; for example, 20 gives "20 " followed
        // by the minutes label.
        val minutes = { value: Int -> "$value ${home.getString(R.string.time_goal_modal_min)}" }
        val shown = textsOnScreen(goals.requireView())
        // These are the starting goals: 20 minutes, a consistency of 3 and 5.00 km. The message
        // prints every text on screen when one of them is missing.
        assertTrue(shown.toString(), shown.containsAll(listOf(minutes(20), "3", "5.00 ${home.getString(R.string.km)}")))

        goals.requireView().controlShowing(minutes(20)).tap()
        val dialog = (home.profileScreens().last() as ManageGoalModalFragment).dialog!!
        // One increment raises 20 to 21, and the primary button then saves it.
        dialog.findViewById<View>(R.id.increment_value)!!.tap()
        dialog.findViewById<View>(R.id.goal_modal_primary)!!.tap()
        assertTrue(minutes(21) in textsOnScreen(goals.requireView()))
        // The delta of 0 requires the backend to hold exactly 21.0.
        assertEquals(21.0, savedGoals(WorkoutGoalType.TIME).last().goalTarget, 0.0)

        provided<FitnessGoalsSaver>("providesFitnessGoalsSaverProvider")
            .saveGoals(listOf(FitnessGoal("LOSE_WEIGHT", "Lose weight", "Lose weight and keep it off", true)))
        settle()
        // The container must show only the saved goal's title, without the screen being reopened.
        assertEquals(listOf("Lose weight"), textsOnScreen(goals.requireView().findViewById(R.id.fitness_goals_container)!!))
    }

    @Test
    fun aDistanceGoalBetweenQuarterStepsKeepsItsValueAmongTheSteps() {
        val home = relaunchSignedIn()
        // 1.3 sits between the quarter steps 1.25 and 1.5.
        provided<WorkoutGoalsSaver>("providesWorkoutGoalsManagerProvider").saveGoal(WorkoutGoalData(1.3, WorkoutGoalType.DISTANCE, true))
        settle()
        val goals = home.openProfileOption(R.string.menu_item_manage_goals) as ManageYourGoalsFragment
        goals.requireView().findViewById<View>(R.id.distance_goal_container)!!.tap()
        val dialog = (home.profileScreens().last() as ManageGoalModalFragment).dialog!!
        val shown = dialog.findViewById<TextView>(R.id.goal_value)!!
        // From 1.3, decrement drops to the step below, 1.25. Increment then returns to 1.30 rather
        // than jumping to 1.50, so the value entered off the steps is kept. A second increment
        // reaches 1.50. startsWith leaves room for a unit after the number.
        for ((button, value) in listOf(R.id.decrement_value to "1.25", R.id.increment_value to "1.30", R.id.increment_value to "1.50")) {
            dialog.findViewById<View>(button)!!.tap()
            assertTrue(shown.onScreen().text.startsWith(value))
        }
        dialog.findViewById<View>(R.id.goal_modal_primary)!!.tap()
        // Saving after the last step must store 1.5 in the backend.
        assertEquals(1.5, savedGoals(WorkoutGoalType.DISTANCE).last().goalTarget, 0.0)
    }
}
