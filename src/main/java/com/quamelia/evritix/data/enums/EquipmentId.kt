/*
 * Enumerates twenty equipment kinds, with a lookup from text back to a constant.
 */
package com.quamelia.evritix.data.enums

enum class EquipmentId {
    DUMBBELLS,
    DUMBBELL,
    BARBELL,
    CURLBAR,
    KETTLEBELL,
    KETTLEBELLS,
    NONE,
    MAT,
    BAND,
    CHAIR,
    BOSU_BALL,
    FOAM_ROLLER,
    GLIDERS,
    WALL,
    YOGA_BLOCKS,
    YOGA_STRAP,
    YOGA_BALL,
    TOWEL,
    BLANKET,
    BENCH;

    companion object {
        fun equipmentIdStringToType(searchEquipmentStr: String): EquipmentId? {
            // This is an exact, case-sensitive match on the constant name: "dumbbell" or an
            // unknown string returns null.
            return values().find { it.toString() == searchEquipmentStr }
        }
    }
}
