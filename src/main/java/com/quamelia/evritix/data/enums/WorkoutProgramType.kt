/*
 * Program goal types, grouped by name prefixes per equipment, plus the link between the ETW frames
 * goals and modalities. isEtwFrameType recognizes the six ETW frames constants.
 * getEtwFrameTypeForModality maps a MipModality onto one of those same six, so every value it
 * returns passes isEtwFrameType. A new ETW frames constant must be added to both places to keep
 * that pairing.
 */
package com.quamelia.evritix.data.enums

import com.quamelia.evritix.data.MipModality

enum class WorkoutProgramType {
    NLS_GOAL_NONE,
    NLS_GOAL_TIME,
    NLS_GOAL_CALORIE,
    NLS_GOAL_FITNESS_ASSESSMENT,
    NLS_GOAL_ETW_FRAMES,
    NLS_TM_GOAL_NONE,
    NLS_TM_GOAL_TIME,
    NLS_TM_GOAL_CALORIE,
    NLS_TM_GOAL_DISTANCE,
    NLS_TM_GOAL_ETW_FRAMES,
    NLS_BK_GOAL_NONE,
    NLS_BK_GOAL_TIME,
    NLS_BK_GOAL_CALORIE,
    NLS_BK_GOAL_DISTANCE,
    NLS_BK_GOAL_FITNESS_ASSESSMENT,
    NLS_BK_GOAL_ETW_FRAMES,
    NLS_WEIGHTS_GOAL_FITNESS_ASSESSMENT,
    NLS_WEIGHTS_GOAL_TIME,
    NLS_WEIGHTS_GOAL_NONE,
    NLS_WB_GOAL_WATCH,
    NLS_UPRIGHT_BK_GOAL_NONE,
    NLS_UPRIGHT_BK_GOAL_FITNESS_ASSESSMENT,
    NLS_UPRIGHT_BK_GOAL_TIME,
    NLS_UPRIGHT_BK_GOAL_CALORIE,
    NLS_UPRIGHT_BK_GOAL_DISTANCE,
    NLS_UPRIGHT_BK_GOAL_ETW_FRAMES,
    NLS_RECUMBENT_BK_GOAL_NONE,
    NLS_RECUMBENT_BK_GOAL_FITNESS_ASSESSMENT,
    NLS_RECUMBENT_BK_GOAL_TIME,
    NLS_RECUMBENT_BK_GOAL_CALORIE,
    NLS_RECUMBENT_BK_GOAL_DISTANCE,
    NLS_RECUMBENT_BK_GOAL_ETW_FRAMES,
    NLS_ELP_GOAL_FITNESS_ASSESSMENT,
    NLS_ELP_GOAL_NONE,
    NLS_ELP_GOAL_TIME,
    NLS_ELP_GOAL_ETW_FRAMES,
    NLS_ELP_GOAL_DISTANCE,
    NLS_ELP_GOAL_CALORIE;

    /**
     * Uses an explicit list, so a new ETW frames constant reads as false until it is listed here.
     */
    val isEtwFrameType: Boolean
        get() = when (this) {
            NLS_GOAL_ETW_FRAMES,
            NLS_TM_GOAL_ETW_FRAMES,
            NLS_ELP_GOAL_ETW_FRAMES,
            NLS_BK_GOAL_ETW_FRAMES,
            NLS_RECUMBENT_BK_GOAL_ETW_FRAMES,
            NLS_UPRIGHT_BK_GOAL_ETW_FRAMES -> true
            else -> false

        }

    companion object {
        /**
         * A null modality, or any modality without its own branch, falls back to the generic
         * NLS_GOAL_ETW_FRAMES. For example, TREADMILL gives NLS_TM_GOAL_ETW_FRAMES and null gives
         * NLS_GOAL_ETW_FRAMES.
         */
        fun getEtwFrameTypeForModality(modality: MipModality?): WorkoutProgramType =
            when (modality) {
                MipModality.TREADMILL -> NLS_TM_GOAL_ETW_FRAMES
                MipModality.ELLIPTICAL -> NLS_ELP_GOAL_ETW_FRAMES
                MipModality.RECUMBENT_BIKE -> NLS_RECUMBENT_BK_GOAL_ETW_FRAMES
                MipModality.UPRIGHT_BIKE -> NLS_UPRIGHT_BK_GOAL_ETW_FRAMES
                // BIKE has its own BK constant, separate from the upright and recumbent ones.
                MipModality.BIKE -> NLS_BK_GOAL_ETW_FRAMES
                else -> NLS_GOAL_ETW_FRAMES
            }

    }
}
