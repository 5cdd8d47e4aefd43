package com.quamelia.evritix.util

import android.animation.Animator
import android.view.ViewPropertyAnimator
import android.view.animation.Animation
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Encapsulates background Animations in order to allow their proper release whenever their context loses their needs.
 */
class AnimationRegistry {
    /**
     * Copy-on-write lets add run while dispose iterates, for example from a cancel callback,
     * without a ConcurrentModificationException.
     */
    private val runningAnimations: MutableList<DisposableAnimation> = CopyOnWriteArrayList()

    /**
     * Adds an Animator to be disposed of whenever the context asks for it.
     *
     * @param animator the [android.animation.Animator] to be disposed of.
     */
    fun add(animator: Animator) {
        // Only the cancel reference is kept; finished animations are never removed, so every entry
        // stays until dispose.
        runningAnimations.add(DisposableAnimation(animator::cancel))
    }

    /**
     * Adds a ViewPropertyAnimator to be disposed of whenever the context asks for it.
     *
     * @param animator the [android.view.ViewPropertyAnimator] to be disposed of.
     */
    fun add(animator: ViewPropertyAnimator) {
        runningAnimations.add(DisposableAnimation(animator::cancel))
    }

    /**
     * Adds an Animation to be disposed of whenever the context asks for it.
     *
     * @param animation the [android.view.animation.Animation] to be disposed of.
     */
    fun add(animation: Animation) {
        runningAnimations.add(DisposableAnimation(animation::cancel))
    }

    /**
     * Disposes of all added animations and clears them.
     */
    fun dispose() {
        // Iteration runs over a snapshot, so entries added during this loop are not cancelled.
        runningAnimations.forEach(DisposableAnimation::dispose)
        runningAnimations.clear()
    }

    /**
     * Functional interface so that animations can be disposed of.
     */
    private fun interface DisposableAnimation {
        /**
         * Disposes of the underlying animation resources.
         */
        fun dispose()
    }
}
