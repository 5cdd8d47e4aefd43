/*
 * Wraps a plain function as a lifecycle Observer, forwarding each changed value to it.
 */
package com.quamelia.evritix.ui.activeworkout.cbikeworkout

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
    FunctionAdapter {
    override fun onChanged(value: Any?): Unit = function(value)
    /**
     * Two adapters wrapping the same function are equal and hash alike, so lookups by equality
     * match them.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
            other is FunctionAdapter &&
            getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
    override fun getFunctionDelegate(): Function<*> = function
}
