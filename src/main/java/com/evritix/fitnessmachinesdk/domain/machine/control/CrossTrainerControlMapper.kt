package com.evritix.fitnessmachinesdk.domain.machine.control

/**
 * Handles translation between Evritix cross trainer incline angles and standard incline percentages.
 * Implements conversion between motor angles (degrees) and incline percentage (%).
 */
object CrossTrainerControlMapper
{
    /**
     * Returns the mapping from incline angle (degrees) to slope percentage.
     *
     * @return Function mapping an incline angle to a slope percentage
     */
    fun createInclineAngleToSlopePercent(): (Float) -> Float
    {
        // Always returns the same shared function instance.
        return DefaultInclineAngleToSlopePercentMap
    }
}

/**
 * Default mapping from Evritix incline angles (degrees) to standard incline percentages.
 * Based on trigonometric relationship where slope% = 100 * tan(angle).
 */
private val DefaultInclineAngleToSlopePercentMap: (Float) -> Float =
{ inclineAngleDegrees: Float ->
    when
    {
        inclineAngleDegrees <= DEFAULT_CROSS_TRAINER_MIN_ANGLE_DEGREES -> DEFAULT_CROSS_TRAINER_MIN_SLOPE_PERCENT
        inclineAngleDegrees >= DEFAULT_CROSS_TRAINER_MAX_ANGLE_DEGREES -> DEFAULT_CROSS_TRAINER_MAX_SLOPE_PERCENT
        else ->
            {
                // Angles strictly between 0 and 45 follow the tan curve. For example, 10 degrees
                // gives 17.63, which rounds to 17.5. Negative angles clamp to 0.
                angleToSlopePercent(inclineAngleDegrees).roundToNearestHalf()
            }
    }
}

/**
 * tan(45) is 1, so the max angle and max slope agree with the formula. Change both of them
 * together.
 */
const val DEFAULT_CROSS_TRAINER_MAX_ANGLE_DEGREES = 45f
const val DEFAULT_CROSS_TRAINER_MAX_SLOPE_PERCENT = 100f

const val DEFAULT_CROSS_TRAINER_MIN_ANGLE_DEGREES = 0.0f
const val DEFAULT_CROSS_TRAINER_MIN_SLOPE_PERCENT = 0.0f
