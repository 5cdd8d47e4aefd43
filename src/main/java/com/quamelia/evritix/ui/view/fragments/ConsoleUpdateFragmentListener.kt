/*
 * Callbacks that a hosting activity receives from the console update steps.
 */
package com.quamelia.evritix.ui.view.fragments

interface ConsoleUpdateFragmentListener {
    fun onFragmentNextTap()
    fun onSkipConnection()
    fun onUpdateFinished()
}
