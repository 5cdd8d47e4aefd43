/*
 * Broad Error categories; NONE is the type NoError is built with.
 */
package com.evritix.fitnessmachinesdk.data.error

enum class ErrorType {
    NONE,
    CONNECTION,
    COMMUNICATION,
    WORKOUT,
    CONTROL
}
