/*
 * Relays ContentUpdateState values through a PublishSubject exposed only as an Observable;
 * subscribers get only states sent through onNext after they subscribe, with no replay.
 */
package com.quamelia.evritix.managers.content.sub

import com.quamelia.evritix.managers.content.common.ContentUpdateState
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class ContentUpdateNotifier {
    private val contentUpdateStateSubject = PublishSubject.create<ContentUpdateState>()
    val contentUpdateStateObservable: Observable<ContentUpdateState> = contentUpdateStateSubject

    fun onNext(contentUpdateState: ContentUpdateState) {
        contentUpdateStateSubject.onNext(contentUpdateState)
    }
}
