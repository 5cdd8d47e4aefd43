/*
 * Routes the end of both a view Animation and an Animator into one handler that receives a
 * cancelled flag. The flag is cleared on every start or repeat and is set only by an Animator
 * cancel.
 */
package com.quamelia.evritix.util

import android.animation.Animator
import android.view.animation.Animation

/**
 * Listener that handles the completion of any type of ViewAnimations or ViewPropertyAnimations.
 */
class AnimationCompleteListener(
    private val completionHandler: (Boolean) -> Unit
) : Animation.AnimationListener, Animator.AnimatorListener {

    private var cancelled = false

    override fun onAnimationRepeat(p0: Animation?) {
        cancelled = false
    }

    override fun onAnimationEnd(p0: Animation?) {
        completionHandler(cancelled)
    }

    override fun onAnimationStart(p0: Animation?) {
        cancelled = false
    }

    override fun onAnimationRepeat(p0: Animator) {
        cancelled = false
    }

    override fun onAnimationEnd(p0: Animator) {
        completionHandler(cancelled)
    }

    override fun onAnimationCancel(p0: Animator) {
        // Animator calls onAnimationCancel before onAnimationEnd, so the handler then receives
        // true; view Animations have no cancel callback and always report false.
        cancelled = true
    }

    override fun onAnimationStart(p0: Animator) {
        cancelled = false
    }
}
