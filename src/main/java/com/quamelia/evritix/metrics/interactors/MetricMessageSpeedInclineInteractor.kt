/*
 * Declares how display speed and incline values are pushed in and how metric messages are streamed
 * out.
 */
package com.quamelia.evritix.metrics.interactors

import com.quamelia.evritix.metrics.model.MetricMessage

import io.reactivex.Observable

interface MetricMessageSpeedInclineInteractor {

    fun setDisplaySpeed(speed: Double)
    fun setDisplayIncline(incline: Int)

    fun observeMetricMessage(): Observable<MetricMessage>
}
