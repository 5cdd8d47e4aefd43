/*
 * Modal content given as string resource ids, with an option to hide the secondary button.
 */
package com.quamelia.evritix.data

import androidx.annotation.StringRes

data class UiOtaModal(
  @StringRes val title: Int,
  @StringRes val description: Int,
  val hideSecondaryButton: Boolean = false
)
