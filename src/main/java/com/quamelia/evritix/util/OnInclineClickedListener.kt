/*
 * Single-method callback for an incline click, with no arguments or result.
 */
package com.quamelia.evritix.util

interface OnInclineClickedListener {
  fun onInclineClicked()
}
