package com.evritix.fitnessmachinesdk.api.workout.program

/**
 * The types of NLS Programs
 *
 */
@Suppress("UNUSED")
enum class ProgramType {
    /** NLS Goal None */
    NLS_GOAL_NONE,
    /** NLS Upright Bike Goal None */
    NLS_UPRIGHT_BK_GOAL_NONE,
    /** NLS Recumbent Bike Goal None */
    NLS_RECUMBENT_BK_GOAL_NONE,
    /** NLS Goal Time */
    NLS_GOAL_TIME,
    /** NLS Upright Bike Goal Time */
    NLS_UPRIGHT_BK_GOAL_TIME,
    /** NLS Recumbent Bike Goal Time */
    NLS_RECUMBENT_BK_GOAL_TIME,
    /** NLS Goal Calorie */
    NLS_GOAL_CALORIE,
    /** NLS Upright Bike Goal Calorie */
    NLS_UPRIGHT_BK_GOAL_CALORIE,
    /** NLS Recumbent Bike Goal Calorie */
    NLS_RECUMBENT_BK_GOAL_CALORIE,
    /** NLS Goal Fitness Assessment */
    NLS_GOAL_FITNESS_ASSESSMENT,
    /** NLS Upright Bike Goal Fitness Assessment */
    NLS_UPRIGHT_BK_GOAL_FITNESS_ASSESSMENT,
    /** NLS Recumbent Bike Goal Fitness Assessment */
    NLS_RECUMBENT_BK_GOAL_FITNESS_ASSESSMENT,
    /** NLS Goal Distance */
    NLS_GOAL_DISTANCE,
    /** NLS Upright Bike Goal Distance */
    NLS_UPRIGHT_BK_GOAL_DISTANCE,
    /** NLS Recumbent Bike Goal Distance */
    NLS_RECUMBENT_BK_GOAL_DISTANCE,
    /** NLS Goal ETW frames */
    NLS_GOAL_ETW_FRAMES,
    /** NLS Treadmill Goal ETW frames */
    NLS_TM_GOAL_ETW_FRAMES,
    /** NLS Bike Goal ETW frames */
    NLS_BK_GOAL_ETW_FRAMES,
    /** NLS Upright Bike Goal ETW frames */
    NLS_UPRIGHT_BK_GOAL_ETW_FRAMES,
    /** NLS Recumbent Bike Goal ETW frames */
    NLS_RECUMBENT_BK_GOAL_ETW_FRAMES,
    /** NLS Elliptical Goal Fitness Assessment */
    NLS_ELP_GOAL_FITNESS_ASSESSMENT,
    /** NLS Elliptical Goal None */
    NLS_ELP_GOAL_NONE,
    /** NLS Elliptical Goal Time */
    NLS_ELP_GOAL_TIME,
    /** NLS Elliptical Goal ETW frames */
    NLS_ELP_GOAL_ETW_FRAMES,
    /** NLS Elliptical Goal Distance */
    NLS_ELP_GOAL_DISTANCE,
    /** NLS Elliptical Goal Calorie */
    NLS_ELP_GOAL_CALORIE
}
