/*
 * Callback that receives the id of an utterance whose speech has finished.
 */
package com.quamelia.evritix.util

interface UtteranceDoneListener {

    fun onDone(utteranceId: String)

}
