/*
 * Holds a named Float reading with its unit label and switches it between metric and imperial:
 * assigning unitSystem runs convertUnits, which swaps the unit label and passes the current value
 * through the matching converter lambda.
 */
package com.evritix.fitnessmachinesdk.api.workout.metrics

val NullDataMetric = DataMetric("?", 0F)

data class DataMetric(
    val name: String,
    private val _value: Float,
    private val _unitSystem: UnitSystem = UnitSystem.METRIC,
    private val metricUnit: String = "",
    private val imperialUnit: String = metricUnit,
    private val convertToImperial: (Float) -> Float = { _value },
    private val convertToMetric: (Float) -> Float = { _value },
) {
    var value = _value
        private set
    var unit = unitFor(_unitSystem)
        private set
    // The initializer writes the backing field without calling the setter, so _value is taken as
    // already in _unitSystem units; only later assignments convert it.
    var unitSystem = _unitSystem
        set(value) {
            field = convertUnits(value)
        }

    private fun convertUnits(newSystem: UnitSystem) =
        if (unitSystem == newSystem) {
            // no conversion necessary.
            unitSystem
        } else {
            unit = unitFor(newSystem)
            // Each conversion starts from the current value, so going metric to imperial and back
            // applies both lambdas in turn.
            when (newSystem) {
                UnitSystem.IMPERIAL -> {
                    value = convertToImperial(value)
                    UnitSystem.IMPERIAL
                }

                UnitSystem.METRIC -> {
                    value = convertToMetric(value)
                    UnitSystem.METRIC
                }
            }
        }

    private fun unitFor(system: UnitSystem) = if (system == UnitSystem.METRIC) metricUnit else imperialUnit
}
