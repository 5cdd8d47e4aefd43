package com.quamelia.evritix.ui.view.spinner

/**
 * A concrete state of [MainSpinner] that indicates that view should be gone.
 */
object SpinnerHidden : SpinnerState()
