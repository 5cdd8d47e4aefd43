/*
 * Pairs an Error level with a text log that appendMessage extends by the text, a space and CRLF.
 * Init appends the constructor message, so even an empty one leaves " \r\n".
 */
package com.evritix.fitnessmachinesdk.data.communication.protocol

class DebugLayersError(val error: Error, message: String = "") {
    enum class Error {
        NO_ERROR,
        LAYER0_ERROR,
        LAYER1_ERROR,
        LAYER2_ERROR
    }

    var errorMessage: String = ""
        private set

    init {
        errorMessage = appendMessage(message)
    }

    fun appendMessage(message: String): String {
        errorMessage += "$message \r\n"
        return errorMessage
    }

    override fun toString(): String {
        return "error: ${error.name}, message: $errorMessage"
    }
}
