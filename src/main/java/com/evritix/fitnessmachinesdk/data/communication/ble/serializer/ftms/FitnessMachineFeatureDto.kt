/*
 * Holds the two decoded feature bit fields as plain Ints.
 */
package com.evritix.fitnessmachinesdk.data.communication.ble.serializer.ftms

class FitnessMachineFeatureDto(
    val fitnessMachineFeatures: Int,
    val targetSettingFeatures: Int
)
