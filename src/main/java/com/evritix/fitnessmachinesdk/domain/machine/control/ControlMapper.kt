package com.evritix.fitnessmachinesdk.domain.machine.control

import com.evritix.fitnessmachinesdk.Modality
import com.evritix.fitnessmachinesdk.data.workout.UnitConversion
import org.lighthousegames.logging.logging
import kotlin.math.round
import kotlin.math.tan

/**
 * Translates between Evritix machine control values and standard fitness units.
 * Provides methods to convert between machine-specific control values and
 * percentage-based rates (inclination %, etc.).
 */
class ControlMapper
    (
    private val inclineToMachineControlMap : (Float) -> Float = { 1f },
)
{
    // Returns whatever the map gives. The default map ignores its input and always returns 1f.
    fun inclineToMachineControlValue(inclinePercent: Float): Float {
        return inclineToMachineControlMap.invoke(inclinePercent)
    }

    companion object {

        /**
         * Creates the appropriate control mapper for the specified modality.
         * @param modality The exercise modality
         * @return Configured ControlMapper instance
         */
        fun create(modality: Modality): ControlMapper {
            val logger = logging()
            logger.debug{"creating incline control map for $modality modality"}
            // Any modality not listed falls back to the default map, so every incline request
            // yields 1f.
            return when (modality) {
                Modality.TREADMILL -> ControlMapper(TreadmillControlMapper.createInclineAngleToSlopePercent())
                Modality.CROSS_TRAINER -> ControlMapper(CrossTrainerControlMapper.createInclineAngleToSlopePercent())
                Modality.INDOOR_BIKE -> ControlMapper(IndoorBikeControlMapper.createInclineToResistance())
                else -> ControlMapper()
            }
        }
    }
}
/**
 * Ties round to even, so 2.25 becomes 2.0 and 5.26 becomes 5.5 (11 / 2).
 */
fun Float.roundToNearestHalf(): Float {
    return  round(this * 2) / 2.0f
}

/**
 * Converts degrees to slope percent, so 45 gives 100 and 10 gives about 17.63.
 */
fun angleToSlopePercent(angleDegrees: Float): Float {
    return 100 * tan(UnitConversion.degreesToRadians(angleDegrees).toDouble()).toFloat()
}
