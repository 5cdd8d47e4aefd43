package com.quamelia.evritix.ui.activeworkout.weightsworkout.onboarding

/**
 * An onboarding page that stands for one segment, so the container can skip, clear and show
 * progress for the page it is showing.
 */
interface WeightsOnboardingSegment {
    val segment: WeightsOnboardingViewModel.OnboardingSegment?
}
