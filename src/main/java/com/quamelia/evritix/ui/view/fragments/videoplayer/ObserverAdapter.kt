/*
 * Adapts a plain Kotlin function to a LiveData Observer, with equality delegated to the wrapped
 * function.
 */
package com.quamelia.evritix.ui.view.fragments.videoplayer

import androidx.lifecycle.Observer

class ObserverAdapter<T>(
    private val function: (T) -> Unit
) : Observer<T> {

    override fun onChanged(value: T) = function(value)

    // Adapters wrapping the same function are considered equal
    override fun equals(other: Any?): Boolean =
        other is ObserverAdapter<*> && function == other.function

    /**
     * Matches equals, so adapters that are equal also hash alike.
     */
    override fun hashCode(): Int = function.hashCode()
}
