/*
 * Exposes pace as observable LiveData, adds a unit check, and sets PACE_DEFAULT to 0.0.
 */
package com.quamelia.evritix.metrics

import androidx.lifecycle.LiveData

interface PaceMetricParamProvider : UnitMetricParamsProvider {
    companion object {
        const val PACE_DEFAULT = 0.0
    }

    val pace: LiveData<Double>
}
