/*
 * Immutable snapshot of the tachometer interval: its state, current and previous colors, and the
 * previous and current minimum and maximum burn rate targets. Instances come either from a
 * TachometerViewModel or from a fixed placeholder.
 */
package com.quamelia.evritix.ui.view.metrics.burn_rate

import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.viewmodel.TachometerViewModel

data class BurnRateIntervalData(
    val intervalState: WorkoutIntervalState?,
    val intervalColor: Int,		
    val prevIntervalColor: Int,	
    val prevBurnRateTargetMin: Float,
    val targetBurnRateMin: Float,
    val prevBurnRateTargetMax: Float,
    val targetBurnRateMax: Float
) {
    companion object{

        /**
         * Reads each value from the view model once, at call time. The current color comes from
         * getIntervalColor(), and every other field comes from a property. The result does not
         * change when the view model changes later.
         */
        fun from(tachometerViewModel: TachometerViewModel) =
            BurnRateIntervalData(
                tachometerViewModel.intervalState,
                tachometerViewModel.getIntervalColor(),
                tachometerViewModel.prevIntervalColor,
                tachometerViewModel.prevBurnRateTargetMin,
                tachometerViewModel.targetBurnRateMin,
                tachometerViewModel.prevBurnRateTargetMax,
                tachometerViewModel.targetBurnRateMax,
            )

        /**
         * Placeholder with the warmup state, the black_0 color resource for both colors, and 0f
         * for all four target bounds.
         */
        fun empty() = BurnRateIntervalData(
            WorkoutIntervalState.NLS_INTERVAL_STATE_WARMUP,
            R.color.black_0,
            R.color.black_0,
             0f,
            0f,
            0f,
            0f,
        )
    }

}
