package com.quamelia.evritix.extensions

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.quamelia.evritix.util.Event
import com.quamelia.evritix.util.EventObserver

/** Observe new events - the value held when subscribing is skipped once, later same values will trigger change notifications  */
fun <E> LiveData<E>.observeNewEvents(lifecycleOwner: LifecycleOwner, onChange: (E) -> Unit): Observer<E> {
    // Returned so the caller can remove this exact instance later.
    val newEventObserver = this.buildObserver(onChange)
    this.observe(lifecycleOwner, newEventObserver)
    return newEventObserver
}

private fun <E> LiveData<E>.buildObserver(onChange: (E) -> Unit): Observer<E> {
    // Read before observe() runs, so it is the value LiveData replays to the new observer.
    val initialValue = this.value
    var wasCalledOnce = false
    return Observer { value ->
        if (wasCalledOnce || initialValue != value) {
            onChange(value)
        }
        // Only the first delivery is filtered; after it every value passes, even one equal to the
        // last.
        wasCalledOnce = true
    }
}

fun <T, L: LiveData<T>> LifecycleOwner.observe(liveData: L, body: (T) -> Unit) {
    liveData.observe(this, BodyObserver(body))
}

fun <T, E: Event<T>, L: LiveData<E>> LifecycleOwner.eventObserve(liveData: L, body: (T) -> Unit) {
    liveData.observe(this, EventObserver(body))
}

fun <T, L: LiveData<T>> LifecycleOwner.removeObserver(liveData: L, body: (T) -> Unit) {
    liveData.removeObserver(BodyObserver(body))
}

/** Equal for the same body, so removeObserver finds the observer that observe added for it. */
private data class BodyObserver<T>(val body: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = body(value)
}

/**
 * Live Data observer that will only be called once and then automatically removed (protecting you from memory leaks)
 * @param lifecycleOwner
 * @param body called once when received new value
 */
fun <T> LiveData<T>.observeOnce(lifecycleOwner: LifecycleOwner, body: (T) -> Unit) {
    observe(lifecycleOwner, object : Observer<T> {
        override fun onChanged(value: T) {
            body(value)
            // Removes itself after the first delivered value, including a null one when T is
            // nullable.
            removeObserver(this)
        }
    })
}
