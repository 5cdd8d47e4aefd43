/*
 * Three MediatorLiveData classes merge two, three or four sources into one value through a combine
 * function. Each adds every source with addSource, so the sources are observed only while the
 * combined LiveData is itself active.
 */
package com.quamelia.evritix.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Recomputes its value from the latest values of both sources whenever either changes. A source
 * that has not emitted yet is passed as null.
 */
class CombineLiveData<A, B, R>(
    sourceA: LiveData<A>,
    sourceB: LiveData<B>,
    combine: (A?, B?) -> R
) : MediatorLiveData<R>() {
    init {
        // The source that changed gives its value through the callback, and the other one is read
        // as it stands now.
        addSource(sourceA) { value = combine(it, sourceB.value) }
        addSource(sourceB) { value = combine(sourceA.value, it) }
    }
}

class CombineThreeLiveData<A, B, C, R>(
    sourceA: LiveData<A>,
    sourceB: LiveData<B>,
    sourceC: LiveData<C>,
    combine: (A?, B?, C?) -> R
) : MediatorLiveData<R>() {
    init {
        // One shared update reads every source's current value, whichever of them emitted.
        val update = { value = combine(sourceA.value, sourceB.value, sourceC.value) }
        addSource(sourceA) { update() }
        addSource(sourceB) { update() }
        addSource(sourceC) { update() }
    }
}

class CombineFourLiveData<A, B, C, D, R>(
    sourceA: LiveData<A>,
    sourceB: LiveData<B>,
    sourceC: LiveData<C>,
    sourceD: LiveData<D>,
    combine: (A?, B?, C?, D?) -> R
) : MediatorLiveData<R>() {
    init {
        val update = { value = combine(sourceA.value, sourceB.value, sourceC.value, sourceD.value) }
        addSource(sourceA) { update() }
        addSource(sourceB) { update() }
        addSource(sourceC) { update() }
        addSource(sourceD) { update() }
    }
}
