/*
 * A metric view that shows a burn rate needle and a target band. It inflates a floating or a
 * regular layout into itself. Subscribing does two things: it observes the provider's burn rate,
 * turning each value into a horizontal constraint bias for the needle, and it hands the target
 * views to a BurnRateViewConfigurator. Detaching from the window destroys that configurator.
 */
package com.quamelia.evritix.ui.view.metrics.burn_rate

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.metrics.BurnRateMetricParamsProvider
import com.quamelia.evritix.ui.view.BurnRateViewConfigurator
import com.quamelia.evritix.ui.view.metrics.BaseMetricView
import com.quamelia.evritix.util.TachometerUtil

class BurnRateMetricView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    attrsResId: Int = 0,
    defStyleRes: Int = 0,
    isFloating: Boolean = false
) : BaseMetricView<BurnRateMetricParamsProvider>(context, attrs, attrsResId, defStyleRes) {

    /**
     * Stays null until a provider is subscribed, so the cleanup on detach uses a safe call.
     */
    private var burnRateViewConfigurator: BurnRateViewConfigurator? = null

    private val burnRateLayout: ConstraintLayout
    private val burnRateTargetContainer: ConstraintLayout
    private val burnRateTarget: View

    init {
        // Whichever layout is chosen must define every view id looked up below and in
        // updateNeedleView.
        val burnLayout = when (isFloating) {
            true -> R.layout.metric_burn_rate_floating
            false -> R.layout.metric_burn_rate
        }
        inflate(context, burnLayout, this)
        burnRateLayout = findViewById(R.id.burn_rate_layout)
        burnRateTargetContainer = findViewById(R.id.targetContainer)
        burnRateTarget = findViewById(R.id.burn_rate_target)
    }

    override fun subscribeMetricParametersProvider(metricParametersProvider: BurnRateMetricParamsProvider) {
        val burnRate = metricParametersProvider.burnRate
        // Each emitted burn rate moves the needle. The default tachometer version is read again on
        // every update, not captured once.
        burnRate.observe(this) { newBurnRate ->
            updateNeedleView(newBurnRate, metricParametersProvider.defaultTachVersion)
        }

        // Setup target view
        burnRateViewConfigurator = BurnRateViewConfigurator(
            context,
            burnRateTargetContainer,
            burnRateTarget,
            burnRateLayout,
            findViewById(R.id.burn_rate_min),
            findViewById(R.id.burn_rate_max)
        )
        // Not null here, because it was assigned on the line above.
        burnRateViewConfigurator!!.subscribe(this, metricParametersProvider)
    }

    companion object {

        /**
         * A null tachometer version falls back to INTERMEDIATE before the bias is computed.
         */
        private fun getVideoTachBias(
            burnRate: Float,
            tachOverride: TachometerVersion?
        ) = TachometerUtil.getVideoTachBias(burnRate, tachOverride ?: TachometerVersion.INTERMEDIATE)
    }

    private fun updateNeedleView(burnRate: Float, defaultTachVersion: TachometerVersion?) {
        val newBias = getVideoTachBias(burnRate, defaultTachVersion)
        updateViewPosition(
            burnRateLayout,
            R.id.floating_metrics_needle_view,
            newBias
        )
    }

    private fun updateViewPosition(
        layout: ConstraintLayout,
        @IdRes view: Int,
        newBias: Float
    ) {
        // Clones the layout's current constraints and changes only this view's horizontal bias, so
        // all other constraints are kept. With ConstraintLayout, a bias of 0 places the view at
        // the start of its constrained range, 0.5 centers it, and 1 places it at the end.
        val constraintSet = ConstraintSet()
        constraintSet.clone(layout)
        constraintSet.setHorizontalBias(view, newBias)
        constraintSet.applyTo(layout)
    }

    override fun onDetachedFromWindow() {
        // Destroys the configurator before the base class detaches.
        burnRateViewConfigurator?.destroy()
        super.onDetachedFromWindow()
    }
}
