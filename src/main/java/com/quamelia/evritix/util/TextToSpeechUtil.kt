/*
 * Extension that passes only utterance completion from a TextToSpeech engine to an
 * UtteranceDoneListener; start and error events are ignored, and a null engine does nothing.
 */
package com.quamelia.evritix.util

import android.speech.tts.TextToSpeech
import android.speech.tts.UtteranceProgressListener

fun TextToSpeech?.setOnUtteranceDoneListener(callback: UtteranceDoneListener) {
    this?.setOnUtteranceProgressListener(object : UtteranceProgressListener() {
        override fun onDone(utteranceId: String) {
            callback.onDone(utteranceId)
        }

        override fun onError(utteranceId: String) {}

        override fun onStart(utteranceId: String) {}

    })
}
