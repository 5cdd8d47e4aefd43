/*
 * Adapts the analyser client's Listener callbacks to a ResponseEvents receiver set through
 * setEventListener, forwarding each event unchanged. The client's onStop is passed on as
 * onSessionStop. Events that arrive before a receiver is set are dropped. Only one receiver gets
 * events, and setting another replaces it.
 */
package com.quamelia.library.vay.data.network

import ai.vay.client.api.Listener
import ai.vay.client.api.events.ErrorEvent
import ai.vay.client.api.events.FeedbackEvent
import ai.vay.client.api.events.PoseEvent
import ai.vay.client.api.events.ReadyEvent
import ai.vay.client.api.events.RepetitionEvent
import ai.vay.client.api.events.SessionQualityChangedEvent
import ai.vay.client.api.events.SessionStateChangedEvent

class VayListener : Listener {

    /**
     * Stays null until setEventListener runs; every callback checks it and does nothing while it
     * is null.
     */
    private var eventListener: ResponseEvents? = null

    override fun onReady(event: ReadyEvent) {
        eventListener?.onReady(event)
    }

    override fun onPose(event: PoseEvent) {
        eventListener?.onPose(event)
    }

    override fun onRepetition(event: RepetitionEvent) {
        eventListener?.onRepetition(event)
    }

    override fun onFeedback(event: FeedbackEvent) {
        eventListener?.onFeedback(event)
    }

    override fun onError(event: ErrorEvent) {
        eventListener?.onError(event)
    }

    override fun onStop() {
        eventListener?.onSessionStop()
    }

    override fun onSessionQualityChanged(event: SessionQualityChangedEvent) {
        eventListener?.onSessionQualityChanged(event)
    }

    override fun onSessionStateChanged(event: SessionStateChangedEvent) {
        eventListener?.onSessionStateChanged(event)
    }

    /**
     * Replaces any earlier receiver. Nothing here sets it back to null.
     */
    fun setEventListener(eventListener: (ResponseEvents)) {
        this.eventListener = eventListener
    }

    /**
     * One method for each Listener callback, with onStop named onSessionStop.
     */
    interface ResponseEvents {
        fun onPose(poseEvent: PoseEvent)
        fun onRepetition(repetitionEvent: RepetitionEvent)
        fun onFeedback(feedbackEvent: FeedbackEvent)
        fun onError(errorEvent: ErrorEvent)
        fun onSessionStateChanged(sessionStateChangedEvent: SessionStateChangedEvent)
        fun onSessionQualityChanged(sessionQualityChangedEvent: SessionQualityChangedEvent)
        fun onSessionStop()
        fun onReady(event: ReadyEvent)
    }
}
