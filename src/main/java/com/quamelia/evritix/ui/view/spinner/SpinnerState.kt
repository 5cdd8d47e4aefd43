package com.quamelia.evritix.ui.view.spinner

/**
 * Overlay status
 */
sealed class SpinnerState {
}
