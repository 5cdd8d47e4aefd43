/*
 * Turns console speed and incline interactions into metric messages for subscribers.
 * observeMetricMessage maps each interaction pair through createMetricMessage, which routes it to
 * one of two builders. Each builder gives the generator the new value, the last value seen for
 * that metric and the display value set through the setters, then stores the new value. Disposing
 * a subscription clears all four fields back to zero.
 */
package com.quamelia.evritix.metrics.interactors

import com.quamelia.evritix.data.ConsoleUserInteraction
import com.quamelia.evritix.extensions.format
import com.quamelia.evritix.metrics.MetricMessageGenerator
import com.quamelia.evritix.metrics.model.MetricMessage
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper

import io.reactivex.Observable

import javax.inject.Inject

class MetricMessageSpeedInclineInteractorImpl @Inject constructor(
    private val consoleAPIService: ConsoleConnectionWrapper,
    private val metricMessageGenerator: MetricMessageGenerator
) : MetricMessageSpeedInclineInteractor {

    /**
     * The last* fields are written only after the generator returns, so it compares against the
     * prior event; the first event after subscribing compares against 0.
     */
    private var lastIncline = 0
    private var lastSpeed: Double = 0.0
    private var displayIncline = 0
    private var displaySpeed: Double = 0.0

    override fun observeMetricMessage(): Observable<MetricMessage> {
        return consoleAPIService.userInteractionStateSubject
            .map {
                createMetricMessage(it)
            }
            .filter {
                // Drops interactions other than speed and incline, and any empty message the
                // generator itself returns.
                it != MetricMessage.EmptyMetricMessage
            }
            .doOnDispose {
                // This also clears the display values, so the setters must be called again before
                // a new subscription relies on them.
                resetDefault()
            }
    }

    // A speed change yields an incline message and an incline change yields a speed message
    fun createMetricMessage(pair: Pair<ConsoleUserInteraction, Float>): MetricMessage {
        val (consoleInteraction, metricValue) = pair
        return when (consoleInteraction) {
            ConsoleUserInteraction.SPEED -> createMessageForInclineMetric(metricValue)
            ConsoleUserInteraction.INCLINE -> createMessageForSpeedMetric(metricValue)
            else -> MetricMessage.EmptyMetricMessage
        }
    }

    private fun createMessageForInclineMetric(metricValue: Float): MetricMessage {
        val formattedMetricValue = metricValue.toDouble().format(1)
        return metricMessageGenerator.generateInclineMetricMessage(formattedMetricValue, lastSpeed, displayIncline)
            .also {
                lastSpeed = formattedMetricValue
            }
    }

    private fun createMessageForSpeedMetric(metricValue: Float): MetricMessage {
        // toInt truncates toward zero, so an incline value of 2.7 is passed on and stored as 2.
        val value = metricValue.toInt()
        return metricMessageGenerator.generateSpeedMetricMessage(value, lastIncline, displaySpeed)
            .also {
                lastIncline = value
            }
    }

    private fun resetDefault() {
        lastIncline = 0
        lastSpeed = 0.0
        displayIncline = 0
        displaySpeed = 0.0
    }

    override fun setDisplaySpeed(speed: Double) {
        displaySpeed = speed
    }

    override fun setDisplayIncline(incline: Int) {
        displayIncline = incline
    }
}
