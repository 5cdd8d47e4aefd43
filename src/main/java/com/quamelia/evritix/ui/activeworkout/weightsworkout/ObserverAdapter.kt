/*
 * Wraps a plain Kotlin function as a LiveData Observer, forwarding every changed value to it
 * unchanged.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import androidx.lifecycle.Observer

private class ObserverAdapter<T>(private val function: (T) -> Unit) : Observer<T> {
        override fun onChanged(value: T) {
            function(value)
        }
    }
