/*
 * Callback that is told when an animation has completed.
 */
package com.quamelia.evritix.ui.view.components

interface HalListener {
    fun onAnimationComplete()
}
