/*
 * Declares two methods that turn current speed and incline readings into a speed or incline
 * message.
 */
package com.quamelia.evritix.metrics

import com.quamelia.evritix.metrics.model.MetricMessage

interface MetricMessageGenerator {
    fun generateSpeedMetricMessage(incline: Int, lastIncline: Int, speed: Double): MetricMessage
    fun generateInclineMetricMessage(speed: Double, lastSpeed: Double, incline: Int): MetricMessage
}
