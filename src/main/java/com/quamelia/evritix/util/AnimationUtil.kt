/*
 * Provides View extensions that start alpha, size, margin and translation animations and return
 * the started animation so callers can chain or register it. Size and margin changes both go
 * through animateLayoutChange, which drives a 0 to 1 ValueAnimator and lets a lambda rewrite the
 * layout params on every frame. The handleIn helpers add a returned animation to an
 * AnimationRegistry so it can be cancelled later, and one function shakes a metric tab while
 * recolouring it.
 */
package com.quamelia.evritix.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewGroup
import android.view.ViewPropertyAnimator
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quamelia.evritix.R

inline fun View.fadeOut(duration: Long): ViewPropertyAnimator {
    return animate().alpha(0.0F).setDuration(duration).apply(ViewPropertyAnimator::start)
}

inline fun View.fadeIn(duration: Long): ViewPropertyAnimator {
    return animate().alpha(1.0F).setDuration(duration).apply(ViewPropertyAnimator::start)
}

fun View.animateAlpha(
    from: Float?,
    to: Float,
    durationMs: Long,
    delayMs: Long = 0,
    onEnd: (() -> Unit)? = null
): ViewPropertyAnimator {
    // Held in a var so the listener can clear it after the first end; the listener stays on the
    // view's shared ViewPropertyAnimator and would otherwise see later end events.
    var endCallback = onEnd
    // A null from starts the animation at the view's current alpha.
    if (from != null) {
        alpha = from
    }

    return animate()
        .alpha(to)
        .setDuration(durationMs)
        .setStartDelay(delayMs)
        .setListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // The callback is run at most once
                endCallback?.invoke()
                endCallback = null
            }
        }).apply { start() }
}

fun View.animateResize(
    from: Int,
    to: Int,
    durationMs: Long,
    delayMs: Long = 0,
    onEnd: (() -> Unit)? = null
): ValueAnimator = animateLayoutChange(from, to, durationMs, delayMs, onEnd) { _, height, lp ->
    lp.apply { this.height = height }
}

/**
 * The default from value is the current top margin, or 0 when the params are not margin params.
 */
fun View.animateTopMarginChange(
    from: Int = (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
    to: Int,
    durationMs: Long,
    delayMs: Long = 0,
    onEnd: (() -> Unit)? = null
): ValueAnimator = animateLayoutChange(from, to, durationMs, delayMs, onEnd) { _, topMargin, lp ->
    lp.apply { if (this is ViewGroup.MarginLayoutParams) this.topMargin = topMargin }
}

fun View.animateLayoutChange(
    from: Int,
    to: Int,
    durationMs: Long,
    delayMs: Long = 0,
    onEnd: (() -> Unit)? = null,
    updateParamsAction: (
        percent: Float,
        animatedValue: Int,
        layoutParams: ViewGroup.LayoutParams
    ) -> ViewGroup.LayoutParams
): ValueAnimator {

    val diff = to - from
    return ValueAnimator
        .ofFloat(0F, 1F)
        .apply {
            duration = durationMs
            startDelay = delayMs
            addUpdateListener {
                // This is a linear blend; for example, from 100 to 40 gives a diff of -60, and a
                // fraction of 0.5 gives 70. toInt truncates toward zero. Assigning layoutParams
                // back, instead of only mutating them, makes the view request a new layout.
                val value = (from + it.animatedFraction * diff)
                layoutParams = updateParamsAction(it.animatedFraction, value.toInt(), layoutParams)
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    onEnd?.invoke()
                }
            })
            start()
        }
}

fun View.animateTranslation(
    fromPoint: Point,
    destPoint: Point,
    durationMs: Long,
    onComplete: (() -> Unit)? = null
): Animation {
    // TranslateAnimation offsets are relative to the view's own position, so only the difference
    // between the points matters. For example, moving from (10,20) to (40,5) gives offsets of 30
    // and -15.
    return TranslateAnimation(
        0f, (destPoint.x - fromPoint.x).toFloat(),
        0f, (destPoint.y - fromPoint.y).toFloat()
    ).apply {
        duration = durationMs
        interpolator = AccelerateDecelerateInterpolator()
        // The cancelled flag is ignored, so onComplete runs on every end.
        setAnimationListener(AnimationCompleteListener {
            onComplete?.invoke()
        })
    }.also(::startAnimation)
}

/**
 * Each overload returns its receiver, so registration can be chained after a start call.
 */
fun Animation.handleIn(animationRegistry: AnimationRegistry): Animation = also(animationRegistry::add)
fun Animator.handleIn(animationRegistry: AnimationRegistry): Animator = also(animationRegistry::add)
fun ViewPropertyAnimator.handleIn(animationRegistry: AnimationRegistry): ViewPropertyAnimator =
    also(animationRegistry::add)

/**
 * The tab must contain the title, icon and metric_tab views, because the non-null lookups fail
 * otherwise.
 */
fun startAnimationOnMaxMetricsSelected(startColorId: Int, endColorId: Int, tab: LinearLayout, context: Context) {
    val startColor = ContextCompat.getColor(context, startColorId)
    val endColor = ContextCompat.getColor(context, endColorId)

    val shakeAnimation: Animation =
        AnimationUtils.loadAnimation(context, R.anim.shake_animation)
    val tvTitle: TextView = (tab.findViewById(R.id.metric_tab_title))
    val ivIcon: ImageView = (tab.findViewById(R.id.metric_tab_icon))
    val tabLayout = tab.findViewById(R.id.metric_tab) as LinearLayout

    tabLayout.startAnimation(shakeAnimation)

    // Animation callbacks fire when the view draws, so a listener set just after startAnimation
    // still receives the start event.
    shakeAnimation.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(arg0: Animation) {
            ivIcon.setColorFilter(startColor)
            tvTitle.setTextColor(startColor)
        }

        override fun onAnimationRepeat(arg0: Animation) {
        }

        override fun onAnimationEnd(arg0: Animation) {
            ivIcon.setColorFilter(endColor)
            tvTitle.setTextColor(endColor)
        }
    })
}
