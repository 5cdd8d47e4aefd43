/*
 * Decides the View visibility of each workout metric for a product and workout. Fields start at
 * defaults. viewVisibility's initializer then calls setVisibility during construction to switch
 * the mutable ones. Property initializers run in declaration order, so viewVisibility must stay
 * below every field it changes, or their defaults would overwrite its result. As a data class, it
 * bases equals and hashCode only on the four constructor values.
 */
package com.quamelia.evritix.viewmodel

import android.view.View
import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.WorkoutProgramConfig
import com.quamelia.evritix.data.enums.ProductId
import timber.log.Timber

data class MetricVisibilityMapping(
    private val programConfig: WorkoutProgramConfig,
    private val productId: ProductId?,
    private val isVideoWorkout: Boolean,
    private val jrnyContentData: JrnyContentData?,
) {

    var burnRate = View.VISIBLE
    var calories = View.VISIBLE
    val heartRate = View.VISIBLE
    val time = View.VISIBLE
    val benefitIncline = View.GONE
    val benefitTime = View.GONE
    val benefitSpeed = View.GONE
    val benefitResistance = View.GONE
    val interval = View.GONE
    var rpm = View.GONE
    var rpmUnit = View.GONE
    var speed = View.GONE
    var resistance = View.GONE
    var incline = View.GONE
    var distance = View.GONE
    /**
     * Example: a lean-bike product in a video workout gives VISIBLE. The same product in a
     * non-video workout, or a null product, gives GONE.
     */
    val lean =
        if (productId != null && productId.isLeanBike && isVideoWorkout) View.VISIBLE else View.GONE

    var viewVisibility : Unit = run {
        setVisibility(productId)
    }

    private fun setVisibility(productId: ProductId?) {
        // Off-product workouts hide the calorie metrics and skip product-specific ones
        if (jrnyContentData?.isOffProductWorkout() == true) {
            calories = View.GONE
            burnRate = View.GONE
            return
        }

        // Resistance is decided apart from the modality branch. So a BIKE that supports resistance
        // shows resistance, rpm, rpmUnit and distance.
        if (productId?.supportsResistance() == true) {
            resistance = View.VISIBLE
        }

        // A null product or any other modality only logs. Calories and burn rate stay visible, and
        // the product metrics stay hidden.
        when (productId?.modality) {
            MipModality.BIKE -> {
                rpm = View.VISIBLE
                rpmUnit = View.VISIBLE
                distance = View.VISIBLE
            }

            MipModality.TREADMILL -> {
                incline = View.VISIBLE
                speed = View.VISIBLE
                distance = View.VISIBLE
            }

            MipModality.MAX_TRAINER -> {
                rpm = View.VISIBLE
            }

            else -> Timber.d("Unhandled metric visibility mapping for product: $productId")
        }
    }
}
