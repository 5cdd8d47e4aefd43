/*
 * Picks a speed or incline hint string for the connected treadmill model from the current incline,
 * the current speed and the previous reading of the other value. The product is resolved once at
 * construction, and both methods share one speed threshold and one model list, returning
 * EmptyMetricMessage when no rule matches.
 */
package com.quamelia.evritix.metrics

import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.metrics.model.MetricMessage
import javax.inject.Inject

class MetricMessageGeneratorImpl @Inject constructor(
    machineConnectionWrapper: MachineConnectionWrapper
) : MetricMessageGenerator {

    companion object {
        private const val UPPER_SPEED_LIMIT = 8.0
    }

    /**
     * Read once when the instance is built; with no connected machine it is UNKNOWN, which matches
     * neither model check, so every call then returns EmptyMetricMessage.
     */
    private val productId = machineConnectionWrapper.connectedMachine?.productId ?: ProductId.UNKNOWN
    private val treadmillWithNegativeIncline =
        arrayOf(ProductId.NLS_BXT318_CONSOLE, ProductId.NLS_BXT218_CONSOLE)

    override fun generateSpeedMetricMessage(incline: Int, lastIncline: Int, speed: Double) =
        if (incline == lastIncline) {
            // Example: incline 0 and speed 8.0 on NLS_BXT218_CONSOLE give the decrease-incline
            // text, while incline 15 and speed 8.0 give the increase-incline text only on
            // NLS_BXT318_CONSOLE.
            if (incline <= 0
                && speed >= UPPER_SPEED_LIMIT
                && treadmillWithNegativeIncline.contains(productId)
            ) {
                MetricMessage.SpeedMetricMessage(R.string.text_decrease_incline)
            } else if (incline >= 15 && speed >= UPPER_SPEED_LIMIT && productId == ProductId.NLS_BXT318_CONSOLE) {
                MetricMessage.SpeedMetricMessage(R.string.text_increase_incline)
            } else MetricMessage.EmptyMetricMessage
        } else {
            if (incline <= 0
                && speed >= UPPER_SPEED_LIMIT
                && treadmillWithNegativeIncline.contains(productId)
            ) {
                MetricMessage.SpeedMetricMessage(R.string.text_decrease_incline)
            } else if (incline >= 15 && speed >= UPPER_SPEED_LIMIT && productId == ProductId.NLS_BXT318_CONSOLE) {
                MetricMessage.SpeedMetricMessage(R.string.text_increase_incline)
            } else MetricMessage.EmptyMetricMessage
        }

    /**
     * Hints appear only while speed exactly equals lastSpeed, and the incline limits are -1 and
     * 16, so incline 15 at speed 8.0 on NLS_BXT318_CONSOLE returns EmptyMetricMessage.
     */
    override fun generateInclineMetricMessage(speed: Double, lastSpeed: Double, incline: Int) = if (lastSpeed == speed){
        if (incline <= -1
            && speed >= UPPER_SPEED_LIMIT
            && treadmillWithNegativeIncline.contains(productId)
        ) {
            MetricMessage.InclineMetricMessage(R.string.text_raise_incline)
        } else if (incline >= 16 && speed >= UPPER_SPEED_LIMIT && productId == ProductId.NLS_BXT318_CONSOLE) {
            MetricMessage.InclineMetricMessage(R.string.text_reduce_incline)
        } else MetricMessage.EmptyMetricMessage
    } else MetricMessage.EmptyMetricMessage
}
