/*
 * Adapts a plain function to a lifecycle Observer, passing each emitted value, including null,
 * straight to that function.
 */
package com.quamelia.evritix.ui.entertainmentselection

import androidx.lifecycle.Observer

internal class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    override fun onChanged(value: Any?) = function(value)

    // Observers wrapping the same function are interchangeable
    override fun equals(other: Any?): Boolean = other is FunctionObserver && function == other.function

    /**
     * Derives the hash from the wrapped function to match equality.
     */
    override fun hashCode(): Int = function.hashCode()
}
