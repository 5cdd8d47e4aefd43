/*
 * One-shot layout listener: on the first layout change it detaches itself from that view before
 * running onLaidOut, so it fires only once unless it is added again.
 */
package com.quamelia.evritix.ui.view.components.floatingmetricsbar

import android.view.View

/**
 * Listener that invokes [onLaidOut] once, on the next layout.
 */
class NextLayoutOnceListener(
    private val onLaidOut: () -> Unit
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View, left: Int, top: Int, right: Int,
        bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        view.removeOnLayoutChangeListener(this)
        onLaidOut()
    }
}
