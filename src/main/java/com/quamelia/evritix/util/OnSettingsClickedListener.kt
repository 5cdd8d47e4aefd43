/*
 * Single-method callback for a settings click, with no arguments or result.
 */
package com.quamelia.evritix.util

interface OnSettingsClickedListener {
  fun onSettingsClicked()
}
