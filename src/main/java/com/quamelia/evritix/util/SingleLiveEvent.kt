/*
 * Delivers each set value once. setValue raises a pending flag, and a single internal observer
 * registered forever on the parent LiveData clears it and passes the value to every observer in
 * its own set. External observers are kept in that set rather than in LiveData itself, so they
 * receive values whatever their owner's state. They are dropped when their owner is destroyed.
 */
package com.quamelia.evritix.util

import androidx.annotation.MainThread
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

class SingleLiveEvent<T> : MutableLiveData<T?>() {
    private val pending = AtomicBoolean(false)
    private val observers = mutableSetOf<Observer<in T?>>()
    private val observerOwners = mutableMapOf<Observer<in T?>, LifecycleOwner>()
    private val internalObserver = Observer<T?> { t ->
        if (pending.compareAndSet(true, false)) {
            observers.forEach {
                it.onChanged(t)
            }
        }
    }

    @MainThread
    @Suppress("RedundantOverride")
    override fun observe(owner: LifecycleOwner, observer: Observer<in T?>) {
        owner.lifecycle.addObserver(createLifecycleStateObserver(observer, owner))
        observers.add(observer)
        observerOwners[observer] = owner
        // hasObservers sees only the internal observer, so it is registered once. A value set
        // while it was absent is still pending and reaches observers when it is added.
        if (!hasObservers()) {
            super.observeForever(internalObserver)
        }
    }

    private fun createLifecycleStateObserver(
        observer: Observer<in T?>,
        owner: LifecycleOwner,
    ): LifecycleEventObserver {
        return object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    removeObserver(observer)
                    owner.lifecycle.removeObserver(this)
                }
            }
        }
    }

    override fun removeObservers(owner: LifecycleOwner) {
        observerOwners.filterValues { it == owner }.keys.forEach { removeObserver(it) }
        super.removeObservers(owner)
    }

    override fun removeObserver(observer: Observer<in T?>) {
        observers.remove(observer)
        observerOwners.remove(observer)
        // Once the set is empty the internal observer is detached, so a later setValue waits for
        // the next observe.
        if (observers.isEmpty()) {
            super.removeObserver(internalObserver)
        }
    }

    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

    /**
     * Used for cases where T is Void, to make calls cleaner.
     */
    @MainThread
    fun call() {
        value = null
    }
}
