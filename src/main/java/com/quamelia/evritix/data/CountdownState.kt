/*
 * Models countdown phases as a closed set in which only Countdown carries a remaining-time value.
 */
package com.quamelia.evritix.data

sealed class CountdownState {
    data object Reset: CountdownState()
    data object Prepared: CountdownState()
    class Countdown(val timeRemaining: Int): CountdownState()
    data object Complete: CountdownState()
}
