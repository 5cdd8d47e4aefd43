package com.quamelia.coaching.engine.library.engine

import com.quamelia.coaching.engine.library.metrics.MetricState

/**
 * Receives each new metric snapshot; every call also moves the workout forward in time.
 */
interface AudioCoach {
    /**
     * Updates the audio coach with the current workout metrics.
     *
     * @param metricState The current state of workout metrics.
     */
    fun updateMetrics(metricState: MetricState)
}
