/*
 * The test signs in against a started BackendStandIn, takes the fitness-level view model and the
 * running-ability manager from the app's component by provider name, and drives the step:
 * configure, select HIGH, then advance. settle() follows each asynchronous step before anything is
 * asserted. The manager is then read with blocking calls, which shows that the chosen level came
 * back from the backend and that only the fitness-goals prerequisite is left.
 */
package com.quamelia.evritix.managers.runningability

import backend.BackendStandIn
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.ui.view.fragments.profile.relaunchSignedIn
import com.quamelia.evritix.viewmodel.runningability.ScopeFeatureOpen
import com.quamelia.evritix.viewmodel.runningability.SetRunningAbilityViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The fitness-level step, through the app's component. The onboarding screens that would
 * host it (OnboardingActivity.startSetAbility/startSetFitnessGoals) are no-ops;
 * Home's presenter asks the running-ability manager for the missing steps on every start.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class RunningAbilityTest {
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
    fun aChosenFitnessLevelIsSavedOnTheBackendAndOnlyFitnessGoalsStayMissing() {
        relaunchSignedIn()
        val abilityStep = provided<SetRunningAbilityViewModel>("setRunningAbilityViewModelProvider")
        abilityStep.configure(true, ScopeFeatureOpen.CREATE_PROFILE)
        abilityStep.selectRunningAbility(RunningAbility.HIGH)
        settle()
        abilityStep.onNext()
        settle()
        // onNext publishes the same scope that configure received, CREATE_PROFILE, as the next
        // step.
        assertEquals(ScopeFeatureOpen.CREATE_PROFILE, abilityStep.nextStep.value?.getContentIfNotHandled())

        val manager = provided<RunningAbilityManager>("providesViManagerProvider")
        // The loaded ability is HIGH, the value selected through the view model, not a value set
        // on the manager directly.
        assertEquals(RunningAbility.HIGH, manager.loadUserRunningAbility(true).blockingGet().runningAbility)
        // The list holds FITNESS_GOALS alone, so the saved ability no longer counts as missing.
        assertEquals(listOf(RunningAbilityManager.Prerequisite.FITNESS_GOALS), manager.checkPrerequisites(true).blockingGet())
    }
}
