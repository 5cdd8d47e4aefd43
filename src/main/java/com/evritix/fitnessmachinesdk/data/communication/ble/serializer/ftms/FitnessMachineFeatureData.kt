/*
 * Describes the two fields of the fitness machine feature payload, in enum declaration order, as
 * FieldData entries that callers read through the fields map or getField.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

import com.evritix.fitnessmachinesdk.data.communication.ble.serializer.CharacteristicData

object FitnessMachineFeatureData : CharacteristicData() {
    enum class Flag {
        FITNESS_MACHINE_FEATURES,
        TARGET_SETTING_FEATURES
    }

    /**
     * The getter builds a new map on every read, so code that reads it repeatedly pays for a fresh
     * allocation each time.
     */
    override val fields: Map<Enum<*>, FieldData>
        get() = mapOf(
            Flag.FITNESS_MACHINE_FEATURES to FieldData(0, 4, false, 1.0f, "", UInt::class),
            Flag.TARGET_SETTING_FEATURES to FieldData(1, 4, false, 1.0f, "", UInt::class)
        )

    val FITNESS_MACHINE_FEATURES get() = getField(Flag.FITNESS_MACHINE_FEATURES)

    val TARGET_SETTING_FEATURES get() = getField(Flag.TARGET_SETTING_FEATURES)
}
