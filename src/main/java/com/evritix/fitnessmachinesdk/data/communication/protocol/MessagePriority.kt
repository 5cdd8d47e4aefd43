package com.evritix.fitnessmachinesdk.data.communication.protocol

object MessagePriority {

    private val priorities = hashMapOf<MessageId, Priority>()

    init {
        //Default mapping is MEDIUM priority for all message id's
        MessageId.values().forEach { mid ->
            priorities[mid] = Priority.MEDIUM
        }
        //ACK priority is always CRITICAL
        priorities[MessageId.ACK] = Priority.CRITICAL
    }


    /**
     * init maps every MessageId, so the LOW fallback is never returned.
     */
    fun getPriority(msgId: MessageId): Priority {
        return priorities[msgId] ?: Priority.LOW
    }

}
