package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Listener that invokes [onEnd] on the view's message queue once the animation ends.
 */
class AnimateChangesEndListener(
    private val barView: FloatingMetricsBarView,
    private val onEnd: () -> Unit
) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        // Deferred with post so onEnd runs after the animator has finished its own end dispatch,
        // not inside it.
        barView.post {
            super.onAnimationEnd(animation)
            onEnd()
        }
    }
}
