/*
 * Mirrors a source LiveData but re-emits a value only when isDifferent reports it differs from the
 * last value passed on.
 */
package com.quamelia.evritix.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

class UniqueLiveData<T>(data: LiveData<T>, isDifferent: (T?, T?) -> Boolean) :
    MediatorLiveData<T>() {

    init {
        addSource(data) { value: T ->
            if (isDifferent(previousData, value)) {
                previousData = value
                setValue(value)
            }
        }
    }

    /**
     * Holds the last accepted value; it is null until the first one arrives, so the first check
     * compares against null.
     */
    var previousData: T? = null

}
