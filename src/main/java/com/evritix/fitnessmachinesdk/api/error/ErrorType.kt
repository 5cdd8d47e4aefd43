/*
 * Error categories, each fixed by one subclass; there is no NONE, so NoError reports CONTROL.
 */
package com.evritix.fitnessmachinesdk.api.error

enum class ErrorType {
    CONNECTION,
    COMMUNICATION,
    WORKOUT,
    CONTROL
}
