/*
 * Adapts a plain function into a lifecycle Observer and passes each changed value to that
 * function, discarding its result.
 */
package com.quamelia.evritix.ui.view.activity

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(
    private val function: (Any) -> Any?
) : Observer<Any>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any) {
        function.invoke(value)
    }

    /**
     * Equality and hash both come from the wrapped function, so two adapters around the same
     * function are equal.
     */
    override fun equals(other: Any?): Boolean =
        (other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate)

    override fun hashCode(): Int = functionDelegate.hashCode()
}
