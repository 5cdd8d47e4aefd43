package com.quamelia.evritix.ui.activeworkout.weightsworkout

import backend.BackendStandIn
import com.google.gson.JsonParser
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.settle
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingViewModel
import com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding.WeightsOnboardingViewModel.OnboardingSegment
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * In the weights onboarding the user picks a starting weight, skips the rest, and the levels
 * picked reach the backend as the user's starting exercise levels, or the screen is told they
 * could not be saved; the reminder before a weights workout saves the user's dumbbells.
 */
@RunWith(RobolectricTestRunner::class)
class WeightsOnboardingTest {
    private val backend = BackendStandIn()

    @Before
    fun startBackend() {
        backend.start()
        // The app holds its config and the user's token, as after sign-in.
        val api = provided<ApiWrapper>("providesApiManagerProvider")
        api.updateAppConfig(api.getAppConfig().blockingGet())
        provided<SessionStore>("providesUserSessionManagerProvider").onAccessTokenChanged("token")
    }

    @After
    fun stopBackend() { backend.stop() }

    @Test
    fun pickedStartingLevelsAreSavedOnTheBackend() {
        val onboarding = provided<WeightsOnboardingViewModel>("weightsOnboardingViewModelProvider")
        onboarding.saveAndContinue(OnboardingSegment.WEIGHT_VALUES_ONE, 20)
        assertEquals(OnboardingSegment.WEIGHT_VALUES_TWO, onboarding.showSegment.value)
        onboarding.skip(OnboardingSegment.WEIGHT_VALUES_TWO)
        assertEquals(OnboardingSegment.THANK_YOU, onboarding.showSegment.value)
        onboarding.saveUserInput()
        settle()

        val saved = OkHttpClient().newCall(Request.Builder().url("${BackendStandIn.API_URL}/workout/starting-levels").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        assertEquals("{\"BENT_ROW\":20}", saved["levels"].toString())
    }

    @Test
    fun startingLevelsThatCannotBeSavedAreReportedToTheScreen() {
        val onboarding = provided<WeightsOnboardingViewModel>("weightsOnboardingViewModelProvider")
        onboarding.saveAndContinue(OnboardingSegment.WEIGHT_VALUES_ONE, 20)
        onboarding.skip(OnboardingSegment.WEIGHT_VALUES_TWO)
        // The backend is out of reach when the user continues from the last page.
        backend.stop()
        onboarding.saveUserInput()
        settle()

        assertNotNull(onboarding.saveError.value)
    }

    @Test
    fun reminderContinueSavesTheDumbbellsOnTheBackend() {
        val reminder = provided<WeightsWorkoutReminderViewModel>("weightsWorkoutReminderViewModelProvider")
        reminder.completeWithContinue(WeightsWorkoutReminderViewModel.DumbbellsSelection.SELECT_552)
        settle()
        assertEquals(WeightsWorkoutReminderViewModel.CompletionResult.Continue, reminder.reminderCompletionResult.value)

        val saved = OkHttpClient().newCall(Request.Builder().url("${BackendStandIn.API_URL}/profile/products").build())
            .execute().use { JsonParser.parseString(it.body!!.string()).asJsonArray }
        assertEquals("[\"SELECT_552_DUMBBELLS\"]", saved.single().asJsonObject["products"].toString())
    }
}
