package com.quamelia.evritix.ui.view.spinner

/**
 * Listener to notify about the need for [MainSpinner] view to visualise
 */
interface SpinnerInvalidateListener {

    /**
     * Method will be called by [SpinnerCounter] to notify
     * about the need to re-present [MainSpinner] view.
     */
    fun invalidateSpinner()

    /**
     * Called when any [SpinnerCounter] instance created.
     *
     * @param spinnerCounter created instance
     */
    fun register(spinnerCounter: SpinnerCounter)

    /**
     * Called when any [SpinnerCounter] instance destroyed.
     *
     * @param spinnerCounter destroyed instance
     */
    fun unregister(spinnerCounter: SpinnerCounter)
}
