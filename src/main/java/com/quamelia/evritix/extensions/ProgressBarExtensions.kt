/*
 * Scales ProgressBar values by 100, so 3 becomes 300.
 */
package com.quamelia.evritix.extensions

import android.animation.ObjectAnimator
import android.view.animation.DecelerateInterpolator
import android.widget.ProgressBar

fun ProgressBar.setProgressMax(max: Int) {
    this.max = max * 100
    progress = max * 100
}

fun ProgressBar.secondaryProgressAnimateTo(progressTo: Int, progressBar: ProgressBar) {
    // Animates this bar's secondary progress over 500 ms from its current value, while the passed
    // progressBar is set straight to the target.
    val animation = ObjectAnimator.ofInt(this, "secondaryProgress", this.secondaryProgress, progressTo * 100)
    animation.duration = 500
    animation.interpolator = DecelerateInterpolator()
    animation.start()
    progressBar.secondaryProgress = progressTo * 100
}
