/*
 * Derives workout flags and a layout choice from three values the implementer supplies: the
 * program config, the content data and the product id. Each flag reads through a nullable chain
 * and falls back to false when any link is missing. So a screen with no config that is not a lean
 * bike gets the INTERVAL layout.
 */
package com.quamelia.evritix.ui.activeworkout

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutProgramId

interface TachMixin {
    val programConfig: WorkoutProgramConfig?

    val jrnyContentData: JrnyContentData?

    val productId: ProductId?

    val programId: WorkoutProgramId?
        get() = programConfig?.programId

    val isManual: Boolean
        get() = programConfig?.programId?.isManualWorkout() ?: false

    val isVariableLength: Boolean
        get() = programConfig?.programId?.isVariableLength() ?: false

    val isResistanceTargetWorkout: Boolean
        get() = programConfig?.programId?.isResistanceTargetWorkout() ?: false

    val isInclineTargetWorkout: Boolean
        get() = programConfig?.programId?.isInclineTargetWorkout() ?: false

    val isDistanceTargetWorkout: Boolean
        get() = programConfig?.programId?.isDistanceTargetWorkout() ?: false

    val fitnessAssessment: Boolean
        get() = programConfig?.programId?.isFitnessAssessment() ?: false

    val isEtw: Boolean
        get() = jrnyContentData?.isEtw() ?: false

    val isLeanBike: Boolean
        get() = productId?.isLeanBike ?: false

    val isNonBurnRateTargetWorkout: Boolean
        get() = programConfig?.programId?.isNonBurnRateTargetWorkout() ?: false

    val isVideoWorkout: Boolean
        get() = jrnyContentData?.isVideoWorkout() ?: false

    val hasVirtualCoach: Boolean
        get() = jrnyContentData?.hasVirtualCoach ?: false

    val showBikeLean: Boolean
        get() = isLeanBike && !fitnessAssessment

    val isTreadBenefitInterval: Boolean
        get() = programConfig?.programId?.isTreadBenefitInterval() ?: false

    /**
     * Because && binds tighter than ||, a tread benefit interval shows the interval layout even
     * when other flags are set; otherwise all five flags must be false.
     */
    @Suppress("ComplexCondition")
    val showIntervalLayout: Boolean
        get() = isTreadBenefitInterval ||
            !isNonBurnRateTargetWorkout &&
            !isManual &&
            !hasVirtualCoach &&
            !isEtw &&
            !isVideoWorkout

    /**
     * Checks run in order, so a lean bike outside a fitness assessment overrides the program id.
     * For example, a lean bike running NLS_UPPER_BODY gets UPPER_BODY_LEAN_BIKE, not
     * UPPER_BODY_M10.
     */
    val layoutType: WorkoutLayoutType
        get() = when {
        showBikeLean -> WorkoutLayoutType.UPPER_BODY_LEAN_BIKE
        else -> when (programId) {
            WorkoutProgramId.NLS_UPPER_BODY -> WorkoutLayoutType.UPPER_BODY_M10
            WorkoutProgramId.NLS_FITNESS_ASSESSMENT -> WorkoutLayoutType.FITNESS_ASSESSMENT
            else -> {
                // Any other program id, or a null one, gives BENEFIT for non-burn-rate targets and
                // INTERVAL otherwise.
                if (isNonBurnRateTargetWorkout) {
                    WorkoutLayoutType.BENEFIT
                } else {
                    WorkoutLayoutType.INTERVAL
                }
            }
        }
    }
}
