/*
 * Process-wide event bus: publishers push any object, and listeners filter the stream by class.
 */
package com.quamelia.evritix.ui

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

object RxBus {
    private var publisher = PublishSubject.create<Any>()
    fun publish(event: Any) = publisher.onNext(event)
    /**
     * Subscribers only see events published after they subscribe.
     */
    fun <T> listen(eventType: Class<T>): Observable<T> =
        publisher.ofType(eventType)
}
