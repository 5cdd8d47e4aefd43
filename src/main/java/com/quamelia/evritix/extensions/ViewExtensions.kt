/*
 * Extension helpers for Views: screen-center lookup, visibility and enabled toggles, alpha
 * animation, one-shot layout callbacks, throttled clicks and soft keyboard control. The vararg
 * functions setGone, setVisible and setInvisible pass straight to updateVisibility, which sets the
 * same value on each view.
 */
package com.quamelia.evritix.extensions

import android.animation.Animator
import android.content.Context
import android.graphics.Point
import android.view.View
import android.view.ViewPropertyAnimator
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.quamelia.evritix.util.ThrottleDelay
import com.quamelia.evritix.util.ThrottleFunction

fun View.getCenter(): IntArray {
    val center = IntArray(2)
    val position = intArrayOf(0, 0)

    // Retrieving position on screen
    getLocationOnScreen(position)

    // The center is the on-screen top-left plus half the size, so a 100x40 view at (10, 20) gives
    // (60, 40).
    center[0] = (position[0] + width / 2)
    center[1] = (position[1] + height / 2)

    return center
}

fun View.getCenterPoint(): Point {
    val center = this.getCenter()

    return Point(center[0], center[1])
}

/**
 * GONE by default frees the layout space; passing false uses INVISIBLE, which keeps it.
 */
fun View.hide(shouldRemove: Boolean = true) {
    visibility = if (shouldRemove) View.GONE else View.INVISIBLE
}

fun View.show() {
    visibility = View.VISIBLE
}

fun TextView.goneIfEmpty() {
    // Only ever hides; a view with text keeps its current visibility.
    if (text.isNullOrEmpty()) visibility = View.GONE
}

val View.isVisible: Boolean get() = visibility == View.VISIBLE

fun View.enable(alpha: Float = 1f) {
    isEnabled = true
    isClickable = true
    this.alpha = alpha
}

/**
 * Unlike enable, this leaves alpha as it is; passing true keeps the view enabled and clickable.
 */
fun View.disable(canInteract: Boolean = false) {
    isEnabled = canInteract
    isClickable = canInteract
}

fun View.disable(canInteract: Boolean = false, alpha: Float) {
    isEnabled = canInteract
    isClickable = canInteract
    this.alpha = alpha
}

fun View.animateAlpha(alpha: Float, duration: Long, listener: Animator.AnimatorListener? = null): ViewPropertyAnimator {
    val alphaAnimator = animate().alpha(alpha).setDuration(duration)
    alphaAnimator.setListener(listener)
    alphaAnimator.start()
    return alphaAnimator
}

fun View.onGlobalLayout(completionHandler: () -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            completionHandler()
            // Unregisters after the first callback so the handler runs only once, taking
            // viewTreeObserver from the view at that time.
            viewTreeObserver.removeOnGlobalLayoutListener(this)
        }
    })
}

fun View.onClick(action: () -> Unit) {
    setOnClickListener { action() }
}

fun View.setThrottleClickListener(throttleDelay: ThrottleDelay, action: () -> Unit) {
    // Wraps action in a ThrottleFunction built from the delay; the View argument it receives is
    // ignored.
    setThrottleClickListener(ThrottleFunction(throttleDelay) { action() })
}

fun View.setThrottleClickListener(throttleFunction: ThrottleFunction<View>) {
    setOnClickListener { view -> throttleFunction.invoke(view) }
}

fun View.showKeyboard() {
    context.getSystemService(InputMethodManager::class.java).showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
}

fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    // Closes the keyboard of whatever window holds this view, by its window token.
    imm.hideSoftInputFromWindow(windowToken, 0)
}

fun setGone(vararg views: View) {
    updateVisibility(View.GONE, *views)
}

fun setVisible(vararg views: View) {
    updateVisibility(View.VISIBLE, *views)
}

fun setInvisible(vararg views: View) {
    updateVisibility(View.INVISIBLE, *views)
}

fun updateVisibility(visibility: Int, vararg views: View) {
    views.forEach {
        it.visibility = visibility
    }
}
