/*
 * Sealed set of states for a channel tab's content: loaded content, empty with a message id, an
 * error modal with text, or empty for a modality.
 */
package com.quamelia.evritix.viewmodel.channel

import com.quamelia.evritix.data.MipModality

sealed class ContentState {
    class Ready(content: UITabContent) : ContentState() {
        val content = content
    }

    class Empty(messageId: Int) : ContentState() {
        val messageId = messageId
    }

    class ErrorModal(message: String) : ContentState() {
        val message = message
    }

    class EmptyForModality(modality: MipModality) : ContentState() {
        val modality = modality
    }
}
