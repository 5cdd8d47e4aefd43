/*
 * Turns a button id reported by a treadmill console into a readable button name. getString picks
 * the id table for the given product and scans it for the first entry with that id. It then
 * resolves the linked string resource through the supplied Context. Products without a table, and
 * ids missing from a table, fall back to separate unknown strings, so the call always returns some
 * text.
 */
package com.quamelia.evritix.util

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.ProductId

/**
 * All members live in the companion object, so callers use getString without creating an instance.
 */
class TreadmillHardwareButtonSupport {

    companion object {

        /**
         * Table shared by the 218 and 318 consoles, listed out of numeric order. Lookup is a
         * linear scan where the first match wins, so order would matter only if an id were
         * repeated. Ids 4, 12 and 19 have no entry here and resolve to the unknown-button string.
         */
        private val treadmill218or318KeyMap = arrayOf(
            TreadmillHardwareButtonIdMap(0, R.string.treadmill_button_left_arm_incline_down),
            TreadmillHardwareButtonIdMap(1, R.string.treadmill_button_left_arm_incline_up),
            TreadmillHardwareButtonIdMap(2, R.string.treadmill_button_left_hand_rail_incline_down),
            TreadmillHardwareButtonIdMap(3, R.string.treadmill_button_left_hand_rail_incline_up),
            TreadmillHardwareButtonIdMap(5, R.string.treadmill_button_right_hand_rail_speed_down),
            TreadmillHardwareButtonIdMap(9, R.string.treadmill_button_right_hand_rail_speed_up),
            TreadmillHardwareButtonIdMap(28, R.string.treadmill_button_right_arm_speed_down),
            TreadmillHardwareButtonIdMap(29, R.string.treadmill_button_right_arm_speed_up),
            TreadmillHardwareButtonIdMap(26, R.string.start),
            TreadmillHardwareButtonIdMap(14, R.string.treadmill_button_stop_pause),
            TreadmillHardwareButtonIdMap(7, R.string.treadmill_button_fan),
            TreadmillHardwareButtonIdMap(10, R.string.treadmill_button_incline_neg_5),
            TreadmillHardwareButtonIdMap(15, R.string.treadmill_button_incline_0),
            TreadmillHardwareButtonIdMap(20, R.string.treadmill_button_incline_3),
            TreadmillHardwareButtonIdMap(25, R.string.treadmill_button_incline_6),
            TreadmillHardwareButtonIdMap(6, R.string.treadmill_button_incline_9),
            TreadmillHardwareButtonIdMap(11, R.string.treadmill_button_incline_12),
            TreadmillHardwareButtonIdMap(16, R.string.treadmill_button_incline_15),
            TreadmillHardwareButtonIdMap(21, R.string.treadmill_button_incline_20),
            TreadmillHardwareButtonIdMap(17, R.string.treadmill_button_speed_1),
            TreadmillHardwareButtonIdMap(22, R.string.treadmill_button_speed_2),
            TreadmillHardwareButtonIdMap(27, R.string.treadmill_button_speed_3),
            TreadmillHardwareButtonIdMap(8, R.string.treadmill_button_speed_4),
            TreadmillHardwareButtonIdMap(13, R.string.treadmill_button_speed_5),
            TreadmillHardwareButtonIdMap(18, R.string.treadmill_button_speed_7),
            TreadmillHardwareButtonIdMap(23, R.string.treadmill_button_speed_9),
            TreadmillHardwareButtonIdMap(24, R.string.treadmill_button_speed_12)
        )

        /**
         * Table for the 118 console. The same id can name a different button than on the 218/318:
         * 21 is start here but incline 20 there, 24 is volume here but speed 12 there, and 10 is
         * incline 0 here but incline -5 there. Ids 0, 1, 4, 7, 19, 26, 28 and 29 have no entry.
         */
        private val treadmill118KeyMap = arrayOf(
            TreadmillHardwareButtonIdMap(2, R.string.treadmill_button_left_hand_rail_incline_down),
            TreadmillHardwareButtonIdMap(3, R.string.treadmill_button_left_hand_rail_incline_up),
            TreadmillHardwareButtonIdMap(5, R.string.treadmill_button_right_hand_rail_speed_down),
            TreadmillHardwareButtonIdMap(9, R.string.treadmill_button_right_hand_rail_speed_up),
            TreadmillHardwareButtonIdMap(21, R.string.start),
            TreadmillHardwareButtonIdMap(14, R.string.treadmill_button_stop_pause),
            TreadmillHardwareButtonIdMap(12, R.string.treadmill_button_fan),
            TreadmillHardwareButtonIdMap(24, R.string.drawer_volume),
            TreadmillHardwareButtonIdMap(10, R.string.treadmill_button_incline_0),
            TreadmillHardwareButtonIdMap(15, R.string.treadmill_button_incline_1),
            TreadmillHardwareButtonIdMap(20, R.string.treadmill_button_incline_3),
            TreadmillHardwareButtonIdMap(25, R.string.treadmill_button_incline_6),
            TreadmillHardwareButtonIdMap(6, R.string.treadmill_button_incline_9),
            TreadmillHardwareButtonIdMap(11, R.string.treadmill_button_incline_12),
            TreadmillHardwareButtonIdMap(16, R.string.treadmill_button_incline_15),
            TreadmillHardwareButtonIdMap(17, R.string.treadmill_button_speed_1),
            TreadmillHardwareButtonIdMap(22, R.string.treadmill_button_speed_2),
            TreadmillHardwareButtonIdMap(27, R.string.treadmill_button_speed_3),
            TreadmillHardwareButtonIdMap(8, R.string.treadmill_button_speed_5),
            TreadmillHardwareButtonIdMap(13, R.string.treadmill_button_speed_7),
            TreadmillHardwareButtonIdMap(18, R.string.treadmill_button_speed_9),
            TreadmillHardwareButtonIdMap(23, R.string.treadmill_button_speed_12)
        )

        /**
         * Example: id 26 on NLS_BXT218_CONSOLE finds the start entry. The same id on
         * NLS_BXT118_CONSOLE has no entry and yields treadmill_button_unknown. Any id on a product
         * outside these three yields unknown_machine.
         */
        fun getString(targetHardwareId: Int, productId: ProductId, context: Context): String {
            // Only these three product ids have tables; any other value gives null, which later
            // selects the unknown-machine string.
            val buttonMap = when(productId) {
                ProductId.NLS_BXT118_CONSOLE -> treadmill118KeyMap
                ProductId.NLS_BXT318_CONSOLE, ProductId.NLS_BXT218_CONSOLE -> treadmill218or318KeyMap
                else -> null
            }
            // The inner elvis covers an id missing from a known table. The outer elvis is reached
            // only when buttonMap is null, because the let block never returns null.
            val resourceId = buttonMap?.let { map ->
                (map.firstOrNull { it.hardwareId == targetHardwareId }?.treadmillKeyStringId
                    ?: R.string.treadmill_button_unknown)
            } ?: R.string.unknown_machine
            // The text is resolved with the caller's Context, so it follows that Context's locale
            // and configuration.
            return context.getString(resourceId)
        }
    }

}
