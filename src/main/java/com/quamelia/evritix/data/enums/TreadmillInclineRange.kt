/*
 * Holds each treadmill console's incline limits and the weighted ranges that split its gauge, and
 * maps a product id to its entry.
 */
package com.quamelia.evritix.data.enums

import timber.log.Timber

/**
 * Each list spans min to max without gaps, and its weights sum to 1. For example, BXT318 gives -5
 * to 10 three quarters of the gauge and 10 to 20 the last quarter.
 */
enum class TreadmillInclineRange(val min: Int, val max: Int, val brickyardDisplayRanges: List<WeightedDisplayRange>) {
    BXT118(
        0,
        15,
        listOf(
            WeightedDisplayRange(0, 9, 0.75f),
            WeightedDisplayRange(9, 15, 0.25f)
        )
    ),
    BXT218(
        -5,
        15,
        listOf(
            WeightedDisplayRange(-5, 15, 1F)
        )
    ),
    BXT318(
        -5,
        20,
        listOf(
            WeightedDisplayRange(-5, 10, 0.75f),
            WeightedDisplayRange(10, 20, 0.25f)
        )
    );

    companion object {
        /**
         * Only the three BXT console ids match. Null or any other product logs an error and
         * returns null.
         */
        fun rangeForProductId(productId: ProductId?): TreadmillInclineRange? {

            return when(productId) {
                ProductId.NLS_BXT118_CONSOLE -> BXT118
                ProductId.NLS_BXT218_CONSOLE -> BXT218
                ProductId.NLS_BXT318_CONSOLE -> BXT318
                else -> {
                    Timber.e("incline not supported on product $productId")
                    null
                }
            }
        }
    }
}
