package com.evritix.fitnessmachinesdk.domain.machine.control

/**
 * Handles translation between Evritix indoor bike machine control level and
 * standard incline percentages. Implements conversion between machine control levels and machine
 * incline percentage (%).
 * Indoor bike contains control level, no direct incline option.
 */
object IndoorBikeControlMapper
{
    /**
     * Returns the mapping from incline percentage to machine resistance level.
     *
     * @return Function mapping an incline percentage to a resistance level
     */
    fun createInclineToResistance(): (Float) -> Float
    {
        return DefaultInclineToResistanceMap
    }
}

/**
 * Map evritix incline % values to the level's on the machine. Each level has an approximate incline associated with it.
 */
private val DefaultInclineToResistanceMap: (Float) -> Float =
{ inclineValue: Float ->
        when(inclineValue.toInt()){
            -5,-4 -> 1f
            -3,-2 -> 2f
            -1 -> 3f //-1 + acts like -1
            // toInt truncates toward zero, so -0.9 and 0.9 both reach level 4, and 15.9 reaches
            // 25. NaN also converts to 0.
            0 -> 4f
            1,2 -> 5f
            3 -> 6f
            4 -> 7f
            // Above 4% the levels jump unevenly (5 gives 9, 8 gives 16), so some levels are never
            // produced.
            5 -> 9f
            6 -> 11f
            7 -> 13f
            8 -> 16f
            9 -> 18f
            10 -> 21f
            11 -> 23f
            12,13,14,15 -> 25f
            else ->
            {
                //Values above 15 hold the highest level; values below -5 fall back to the lowest level
                if (inclineValue > 0f) 25f else 1f
            }
        }

}
