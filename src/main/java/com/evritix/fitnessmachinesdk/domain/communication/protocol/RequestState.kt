package com.evritix.fitnessmachinesdk.domain.communication.protocol

/**
 * possible states of the [Request]. Idle is either before the request is queued or after the reply has been returned.
 */
enum class RequestState {
    /**
     * A request moves through these states in the order listed, and returns to idle after its
     * reply.
     */
    STATE_IDLE, // request has been created but not yet sent
    STATE_CHECK_QUEUE, // request has been queued and is waiting to run
    STATE_SEND, // request is going to be sent
    STATE_WAIT_FOR_RESPONSE, // request has been sent and has not received a reply
}
