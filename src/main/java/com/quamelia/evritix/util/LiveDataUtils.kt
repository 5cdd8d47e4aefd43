package com.quamelia.evritix.util

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

typealias EventPost<T> = (T) -> Unit

/**
 * postValue may be called from any thread. Several posts before the main thread runs deliver only
 * the last one.
 */
fun <T> MutableLiveData<Event<T>>.sendEvent(data: T) = postValue(Event(data))

/**
 * Observes [Event]s and passes each event's content to [observer] only if it
 * has not been handled yet.
 */
fun <T> LiveData<Event<T>>.observeEvents(
    lifecycleOwner: LifecycleOwner,
    observer: Observer<in T>
) {
    observe(lifecycleOwner) { event ->
        event?.getContentIfNotHandled()?.let {
            observer.onChanged(it)
        }
    }
}

/**
 * Compares against the value already set. A value posted but not yet dispatched is not seen.
 */
fun <T> MutableLiveData<T>.postValueIfChanged(value: T) {
    if (getValue() != value) {
        postValue(value)
    }
}
