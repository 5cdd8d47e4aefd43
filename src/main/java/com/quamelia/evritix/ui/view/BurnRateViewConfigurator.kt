/*
 * Animates a burn-rate target band inside a ConstraintLayout whenever the observed interval data
 * changes. subscribe sends each update into a color change and a bound change, and both run 750 ms
 * ValueAnimators kept in one shared AnimationRegistry, so destroy must be called to dispose them
 * when the view goes away. Bounds become guideline percents through TachometerUtil and are
 * mirrored when inverse is set. After each relayout, the optional zone view is clipped to the
 * target's visible rectangle.
 */
package com.quamelia.evritix.ui.view

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.TachometerVersion
import com.quamelia.evritix.data.enums.WorkoutIntervalState
import com.quamelia.evritix.metrics.BurnRateMetricParamsProvider
import com.quamelia.evritix.ui.view.components.BurnRateTargetZoneView
import com.quamelia.evritix.util.AnimationRegistry
import com.quamelia.evritix.util.TachometerUtil

class BurnRateViewConfigurator(
    private val context: Context,
    private val targetContainer: ConstraintLayout,
    private val burnRateTarget: View,
    private val burnRateRootView: View,
    private val burnRateMin: View,
    private val burnRateMax: View,
    private val burnRateZone: BurnRateTargetZoneView? = null,
    private val inverse: Boolean = false,
) {

    companion object {
        const val ANIMATION_DURATION_MS = 750L
    }

    private val animationRegistry = AnimationRegistry()

    /**
     * Each emission starts a fresh color animation and bound animation from the previous values to
     * the new ones; the tachometer version comes from the provider, not from the interval data.
     */
    fun subscribe(lifecycleOwner: LifecycleOwner, data: BurnRateMetricParamsProvider) {
        data.burnRareIntervalData.observe(lifecycleOwner) { intervalData ->
            updateTargetBurnRateColor(
                intervalData.intervalState == WorkoutIntervalState.NLS_INTERVAL_STATE_COOLDOWN,
                intervalData.intervalColor,
                intervalData.prevIntervalColor
            )
            updateTargetBurnRatePositionAndSize(
                intervalData.prevBurnRateTargetMin,
                intervalData.targetBurnRateMin,
                intervalData.prevBurnRateTargetMax,
                intervalData.targetBurnRateMax,
                data.defaultTachVersion
            )
        }
    }

    private fun updateTargetBurnRateColor(isCooldown: Boolean, targetBurnRateColor: Int, prevTargetBurnRateColor: Int) {
        // Cooldown applies a fixed light blue at once with no animation; when burnRateZone is
        // null, the target view's background gets the color instead.
        if (isCooldown) {
            burnRateZone?.setColorRes(R.color.light_blue_two)
                ?: burnRateTarget.setBackgroundColor(ContextCompat.getColor(context, R.color.light_blue_two))
        } else {
            // The 0 to 100 values are not read; only animatedFraction (0 to 1) drives the blend,
            // so fraction 0.5 gives the midpoint between the old and new colors.
            val colorAnimator = ValueAnimator.ofInt(0, 100)
            colorAnimator.duration = ANIMATION_DURATION_MS
            colorAnimator.addUpdateListener {
                val color = getEvaluatedColor(it.animatedFraction, prevTargetBurnRateColor, targetBurnRateColor)
                burnRateZone?.setColor(color)
                    ?: burnRateTarget.setBackgroundColor(color)
            }
            colorAnimator.start()
            animationRegistry.add(colorAnimator)
        }
    }

    /**
     * Both color arguments are resource ids, resolved through the context on every frame before
     * ARGB interpolation.
     */
    private fun getEvaluatedColor(animatedFraction: Float, prevTargetBurnRateColor: Int, targetBurnRateColor: Int): Int {
        return ArgbEvaluator().evaluate(
            animatedFraction,
            ContextCompat.getColor(context, prevTargetBurnRateColor),
            ContextCompat.getColor(context, targetBurnRateColor)
        ) as Int
    }

    private fun updateTargetBurnRatePositionAndSize(
        prevTargetBurnRateMin: Float,
        targetBurnRateMin: Float,
        prevTargetBurnRateMax: Float,
        targetBurnRateMax: Float,
        tachVersion: TachometerVersion?
    ) {
        // Animates a coefficient from 0 to 1 and moves both bounds linearly with it; every frame
        // rebuilds the constraints through the overload that takes biases.
        val boundChangeAnimator: ValueAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
            duration = ANIMATION_DURATION_MS
            addUpdateListener { valueAnimator: ValueAnimator ->
                val coef = valueAnimator.animatedValue as Float
                val min = getAnimatedValue(prevTargetBurnRateMin, targetBurnRateMin, coef)
                val max = getAnimatedValue(prevTargetBurnRateMax, targetBurnRateMax, coef)
                updateTargetBurnRatePositionAndSize(
                    getVideoTachBias(min, tachVersion),
                    getVideoTachBias(max, tachVersion)
                )
            }
        }
        boundChangeAnimator.start()
        animationRegistry.add(boundChangeAnimator)
    }

    /**
     * Negative bounds are clamped to 0 before interpolating: prev -5, new 20 and coef 0.5 give 0 +
     * (20 - 0) * 0.5 = 10.
     */
    private fun getAnimatedValue(prevRawValue: Float, newRawValue: Float, coef: Float): Float {
        val prev = prevRawValue.coerceAtLeast(0f)
        val new = newRawValue.coerceAtLeast(0f)
        return prev + (new - prev) * coef
    }

    /**
     * A null tach version falls back to INTERMEDIATE, and inverse mirrors the bias, so 0.2 becomes
     * 0.8.
     */
    private fun getVideoTachBias(burnRate: Float, tachVersion: TachometerVersion?): Float {
        return TachometerUtil.getVideoTachBias(burnRate, tachVersion ?: TachometerVersion.INTERMEDIATE).let {
            if (inverse) {
                 1 - it
            } else it
        }
    }

    private fun updateTargetBurnRatePositionAndSize(minBias: Float, maxBias: Float) {
        // Clones the container's current constraints, moves the two guidelines and applies the set
        // back, which triggers a new layout pass.
        ConstraintSet().apply {
            clone(targetContainer)
            // With inverse the guidelines swap, so the mirrored lower-bound bias is applied to
            // burnRateMax and the mirrored upper-bound bias to burnRateMin.
            val (min, max) = if (inverse) {
                burnRateMax to burnRateMin
            } else {
                burnRateMin to burnRateMax
            }
            setGuidelinePercent(min.id, minBias)
            setGuidelinePercent(max.id, maxBias)
            applyTo(targetContainer)
        }
        // This runs on every animation frame, so each frame registers its own one-shot listener,
        // which removes itself on its first layout change.
        burnRateTarget.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
            override fun onLayoutChange(
                view: View,
                left: Int,
                top: Int,
                right: Int,
                bottom: Int,
                oldLeft: Int,
                oldTop: Int,
                oldRight: Int,
                oldBottom: Int
            ) {
                view.removeOnLayoutChangeListener(this)
                val rect = Rect()
                view.getGlobalVisibleRect(rect)
                // Clip the zone to the target's on-screen bounds after the new layout pass
                burnRateZone?.setClipRect(rect)
            }
        })
    }

    /**
     * Passes every animator started by the color and bound updates to AnimationRegistry.dispose;
     * call it when the owning view is torn down.
     */
    fun destroy() {
        animationRegistry.dispose()
    }
}
