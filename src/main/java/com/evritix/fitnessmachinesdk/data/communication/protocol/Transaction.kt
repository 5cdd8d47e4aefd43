/*
 * Wraps a deferred action; invoke runs it and discards its result.
 */
package com.evritix.fitnessmachinesdk.data.communication.protocol

class Transaction(
    private val method: () -> Any
) {
    fun invoke() {
        method()
    }
}
