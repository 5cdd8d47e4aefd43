package com.quamelia.evritix.data.enums;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.quamelia.evritix.data.MipModality;

/**
 * The workout programs the app runs, named as the backend's content lists them. The name prefix
 * gives the program family: none for the MaxTrainer programs, TM for treadmills, BK, UPRIGHT_BK and
 * RECUMBENT_BK for bikes, ELP for ellipticals, WEIGHTS for strength and WB for whole-body videos.
 * NLS_MANUAL and NLS_FITNESS_ASSESSMENT are shared by every machine, so they have no modality.
 * Each program also has the kind of target its intervals carry.
 */
public enum WorkoutProgramId {
    NLS_MANUAL(null, Target.NONE),
    NLS_FITNESS_ASSESSMENT(null, Target.NONE),
    NLS_MAX7(MipModality.MAX_TRAINER, Target.BURN_RATE),
    NLS_MAX14(MipModality.MAX_TRAINER, Target.BURN_RATE),
    NLS_MAX21(MipModality.MAX_TRAINER, Target.BURN_RATE),
    NLS_MAX_ADAPTIVE(MipModality.MAX_TRAINER, Target.BURN_RATE),
    NLS_UPPER_BODY(MipModality.MAX_TRAINER, Target.BURN_RATE),
    NLS_STAIRS(MipModality.MAX_TRAINER, Target.RESISTANCE),
    NLS_FAT_BURN(MipModality.MAX_TRAINER, Target.RESISTANCE),
    NLS_CALORIE_BURN(MipModality.MAX_TRAINER, Target.RESISTANCE),
    NLS_CALORIE_GOAL(MipModality.MAX_TRAINER, Target.RESISTANCE),
    NLS_ETW_FRAMES(MipModality.MAX_TRAINER, Target.NONE),
    NLS_TM_PROG_FAT_BURN(MipModality.TREADMILL, Target.INCLINE),
    NLS_TM_PROG_8MIN_INTERVAL(MipModality.TREADMILL, Target.SPEED),
    NLS_TM_PROG_16MIN_INTERVAL(MipModality.TREADMILL, Target.SPEED),
    NLS_TM_PROG_CALORIE_BURN(MipModality.TREADMILL, Target.INCLINE),
    NLS_TM_PROG_STRENGTH(MipModality.TREADMILL, Target.INCLINE),
    NLS_TM_PROG_5K(MipModality.TREADMILL, Target.DISTANCE),
    NLS_TM_PROG_ETW_FRAMES(MipModality.TREADMILL, Target.NONE),
    NLS_BK_FITNESS_ASSESSMENT(MipModality.BIKE, Target.NONE),
    NLS_BIKE_ADAPTIVE(MipModality.BIKE, Target.BURN_RATE),
    NLS_BK_ETW_FRAMES(MipModality.BIKE, Target.NONE),
    NLS_BK_5K(MipModality.BIKE, Target.DISTANCE),
    NLS_UPRIGHT_BK_FITNESS_ASSESSMENT(MipModality.UPRIGHT_BIKE, Target.NONE),
    NLS_UPRIGHT_BK_ADAPTIVE(MipModality.UPRIGHT_BIKE, Target.BURN_RATE),
    NLS_UPRIGHT_BK_ETW_FRAMES(MipModality.UPRIGHT_BIKE, Target.NONE),
    NLS_RECUMBENT_BK_FITNESS_ASSESSMENT(MipModality.RECUMBENT_BIKE, Target.NONE),
    NLS_RECUMBENT_BK_ADAPTIVE(MipModality.RECUMBENT_BIKE, Target.BURN_RATE),
    NLS_RECUMBENT_BK_ETW_FRAMES(MipModality.RECUMBENT_BIKE, Target.NONE),
    NLS_ELP_FITNESS_ASSESSMENT(MipModality.ELLIPTICAL, Target.NONE),
    NLS_ELP_ADAPTIVE(MipModality.ELLIPTICAL, Target.BURN_RATE),
    NLS_ELP_ETW_FRAMES(MipModality.ELLIPTICAL, Target.NONE),
    NLS_WEIGHTS_MANUAL(MipModality.WEIGHTS, Target.NONE),
    NLS_WEIGHTS_FITNESS_ASSESSMENT(MipModality.WEIGHTS, Target.NONE),
    NLS_WB_WATCH(MipModality.WHOLE_BODY, Target.NONE),
    UNKNOWN_PROGRAM(null, Target.NONE);

    /** What the targets of a program's intervals are. */
    private enum Target { NONE, BURN_RATE, RESISTANCE, SPEED, INCLINE, DISTANCE }

    @Nullable
    private final MipModality modality;
    private final Target target;

    WorkoutProgramId(@Nullable MipModality modality, Target target) {
        this.modality = modality;
        this.target = target;
    }

    /** Null for the programs every machine shares and for UNKNOWN_PROGRAM. */
    @Nullable
    public MipModality getModality() {
        return modality;
    }

    public boolean isManualWorkout() {
        return name().endsWith("MANUAL");
    }

    public boolean isFitnessAssessment() {
        return name().endsWith("FITNESS_ASSESSMENT");
    }

    public boolean isAdaptive() {
        return name().endsWith("ADAPTIVE");
    }

    public boolean isTreadmillWorkout() {
        return modality == MipModality.TREADMILL;
    }

    public boolean isBikeWorkout() {
        return modality == MipModality.BIKE;
    }

    public boolean isUprightWorkout() {
        return modality == MipModality.UPRIGHT_BIKE;
    }

    public boolean isRecumbentWorkout() {
        return modality == MipModality.RECUMBENT_BIKE;
    }

    public boolean isEllipticalWorkout() {
        return modality == MipModality.ELLIPTICAL;
    }

    public boolean isMaxTrainerWorkout() {
        return modality == MipModality.MAX_TRAINER;
    }

    public boolean isWeightsWorkout() {
        return modality == MipModality.WEIGHTS;
    }

    /** Programs whose length is not fixed beforehand: the user or a goal ends them. */
    public boolean isVariableLength() {
        return isManualWorkout() || isFitnessAssessment() || this == NLS_CALORIE_GOAL;
    }

    /** Variable-length programs whose charts run over elapsed time. */
    public boolean isTimeBasedVariableLength() {
        return isManualWorkout() || isFitnessAssessment();
    }

    public boolean isSpeedTargetWorkout() {
        return target == Target.SPEED;
    }

    public boolean isInclineTargetWorkout() {
        return target == Target.INCLINE;
    }

    public boolean isResistanceTargetWorkout() {
        return target == Target.RESISTANCE;
    }

    public boolean isDistanceTargetWorkout() {
        return target == Target.DISTANCE;
    }

    /** Distance programs of the machines that set resistance rather than incline. */
    public boolean isDistanceResistanceTargetWorkout() {
        return isDistanceTargetWorkout() && !isTreadmillWorkout();
    }

    /** Whole-body programs, done off the machine. */
    public boolean isOffProductWorkout() {
        return modality == MipModality.WHOLE_BODY;
    }

    /** Treadmill programs that set the incline themselves, which the SBC console's subtitle tells. */
    public boolean isShowSBCSubtitleInstruction() {
        return isTreadmillWorkout() && isInclineTargetWorkout();
    }

    /** Benefit programs: their intervals carry resistance, speed or incline targets. */
    public boolean isNonBurnRateTargetWorkout() {
        return target == Target.RESISTANCE || target == Target.SPEED || target == Target.INCLINE;
    }

    /** Treadmill benefit programs made of speed intervals. */
    public boolean isTreadBenefitInterval() {
        return isTreadmillWorkout() && isSpeedTargetWorkout();
    }

    /** Treadmill programs that legacy treadmills run only in part. */
    public boolean isPartiallySupportedProgramForLegacyTreadmill() {
        return isTreadmillWorkout() && (isInclineTargetWorkout() || isDistanceTargetWorkout());
    }

    @Nullable
    public TachometerVersion tachVersion() {
        return modality == null ? null : modality.getDefaultTachometerVersion();
    }

    /** The manufacturer of the program's family; null for UNKNOWN_PROGRAM. */
    @Nullable
    public ManufacturerId getAssociatedManufacturerId() {
        if (this == UNKNOWN_PROGRAM) {
            return null;
        }
        if (modality == null) {
            return ManufacturerId.NLS_MFG_NAUTILUS;
        }
        switch (modality) {
            case TREADMILL:
                return ManufacturerId.NLS_MFG_TM_NAUTILUS;
            case BIKE:
                return ManufacturerId.NLS_MFG_BK_NAUTILUS;
            case UPRIGHT_BIKE:
                return ManufacturerId.NLS_MFG_UPRIGHT_BK_SCHWINN;
            case RECUMBENT_BIKE:
                return ManufacturerId.NLS_MFG_RECUMBENT_BK_SCHWINN;
            case ELLIPTICAL:
                return ManufacturerId.NLS_MFG_ELP_NAUTILUS;
            case WEIGHTS:
                return ManufacturerId.NLS_MFG_WEIGHTS_NAUTILUS;
            case WHOLE_BODY:
                return ManufacturerId.NLS_MFG_WB_NAUTILUS;
            default:
                return ManufacturerId.NLS_MFG_NAUTILUS;
        }
    }

    /** Like valueOf, but null or an unknown name gives UNKNOWN_PROGRAM. */
    @NonNull
    public static WorkoutProgramId safeValueOf(@Nullable String name) {
        for (WorkoutProgramId id : values()) {
            if (id.name().equals(name)) {
                return id;
            }
        }
        return UNKNOWN_PROGRAM;
    }
}
