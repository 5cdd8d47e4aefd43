/*
 * Wraps a MutableLiveData as a one-argument function that posts each countdown state it receives
 * to that LiveData for its observers.
 */
package com.quamelia.evritix.ui.activeworkout.sbctreadmillworkout

import androidx.lifecycle.MutableLiveData
import com.quamelia.evritix.data.CountdownState
import kotlin.jvm.internal.FunctionReferenceImpl

// Bound reference to MutableLiveData.postValue for countdown states.
@Suppress("ClassName")
internal class SbcTreadmillWorkoutPresenterPostValueReference(
    target: Any
) : FunctionReferenceImpl(
    1,
    target,
    MutableLiveData::class.java,
    "postValue",
    "postValue(Ljava/lang/Object;)V",
    0
), (CountdownState) -> Any? {
    /**
     * postValue hands the value to the main thread, so this may be called from a background
     * thread; several posts before delivery keep only the latest.
     */
    override fun invoke(p1: CountdownState) {
        (receiver as MutableLiveData<CountdownState>).postValue(p1)
    }
}
