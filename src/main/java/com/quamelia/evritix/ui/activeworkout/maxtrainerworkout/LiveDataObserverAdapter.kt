/*
 * Wraps a Kotlin function as a LiveData Observer and passes each changed value straight to it.
 */
package com.quamelia.evritix.ui.activeworkout.maxtrainerworkout

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class LiveDataObserverAdapter(private val function: (Any) -> Unit) : Observer<Any>, FunctionAdapter {


    override fun onChanged(value: Any) {
        function(value)
    }

    /**
     * Two adapters are equal when they wrap equal functions, and hashCode follows that same
     * function.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && (other as? FunctionAdapter)?.getFunctionDelegate() == getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun getFunctionDelegate(): Function<*> = function
}
