/*
 * Holds the two values, START and STOP, that a simulate button can take.
 */
package com.quamelia.evritix.ui.view.fragments

enum class SimulateButtonState {
    START,
    STOP;
}
