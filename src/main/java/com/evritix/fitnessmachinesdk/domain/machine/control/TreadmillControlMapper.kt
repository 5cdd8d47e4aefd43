package com.evritix.fitnessmachinesdk.domain.machine.control

/**
 * Handles translation between Evritix treadmill incline angles and standard incline percentages.
 * Implements conversion between motor angles (degrees) and incline percentage (%).
 */
object TreadmillControlMapper
{
    /**
     * Returns the mapping from incline angle (degrees) to slope percentage.
     *
     * @return Function mapping an incline angle to a slope percentage
     */
    fun createInclineAngleToSlopePercent(): (Float) -> Float
    {
        // This map is private to the file, so it does not clash with the cross trainer map of the
        // same name.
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
        inclineAngleDegrees <= DEFAULT_MIN_ANGLE_DEGREES -> DEFAULT_MIN_SLOPE_PERCENT
        inclineAngleDegrees >= DEFAULT_MAX_ANGLE_DEGREES -> DEFAULT_MAX_SLOPE_PERCENT
        else ->
            {
                // For example, 5 degrees gives 8.749, which is 17.498 after doubling. That rounds
                // to 17, so the result is 8.5.
                angleToSlopePercent(inclineAngleDegrees).roundToNearestHalf()
            }
    }
}

/**
 * These public top-level constants share the package with the cross trainer constants, so the two
 * sets of names must stay distinct.
 */
const val DEFAULT_MAX_ANGLE_DEGREES = 45f
const val DEFAULT_MAX_SLOPE_PERCENT = 100f

const val DEFAULT_MIN_ANGLE_DEGREES = 0.0f
const val DEFAULT_MIN_SLOPE_PERCENT = 0.0f
