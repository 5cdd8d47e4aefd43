/*
 * Single-method callback for a resistance click, with no arguments or result.
 */
package com.quamelia.evritix.util

interface OnResistanceClickedListener {
  fun onResistanceClicked()
}
