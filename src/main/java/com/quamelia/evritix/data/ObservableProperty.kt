/*
 * Holds a value and pushes every assignment to a BehaviorSubject, so each new subscriber receives
 * the latest value at once.
 */
package com.quamelia.evritix.data

import io.reactivex.subjects.BehaviorSubject

class ObservableProperty<T : Any>(defaultValue: T) {
    val observable = BehaviorSubject.createDefault(defaultValue)
    var value: T = defaultValue
        set(value) {
            field = value
            observable.onNext(value)
        }
}
