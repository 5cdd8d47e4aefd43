package com.evritix.fitnessmachinesdk.api.machine

import com.evritix.fitnessmachinesdk.Modality

/**
 * Class to report Device Capabilities
 *
 * @property modality Indicates type of fitness machine.
 * @property properties readable data points supported by the fitness machine
 * @property controlPoints controllable parameters supported by the fitness machine
 *
 * @constructor creates DeviceCapabilities
 */
class DeviceCapabilities constructor(
    var modality: Modality,
    val properties: List<ReadableProperty>,
    val controlPoints: List<ControlPoint>
) {
    companion object {
        internal fun fromDomain(capabilities: com.evritix.fitnessmachinesdk.data.machine.DeviceCapabilities) =
            DeviceCapabilities(
                modality = capabilities.modality,
                properties = propertiesFromDomain(capabilities.properties),
                controlPoints = controlPointsFromDomain(capabilities.controlPoints)
            )

        /**
         * Converts by ordinal, not by name, so the data-layer enum order must match
         * ReadableProperty. Out-of-range values become UNKNOWN, and the list length is kept even
         * when entries repeat.
         */
        private fun propertiesFromDomain(
            properties: List<com.evritix.fitnessmachinesdk.data.machine.ReadableProperty>
        ) = properties.map { ReadableProperty.fromOrdinal(it.ordinal) }

        /**
         * Converts by ordinal with the same rule, so the data-layer control points must follow
         * ControlPoint's order.
         */
        private fun controlPointsFromDomain(
            controlPoints: List<com.evritix.fitnessmachinesdk.data.machine.ControlPoint>
        ) = controlPoints.map { ControlPoint.fromOrdinal(it.ordinal) }
    }
}
