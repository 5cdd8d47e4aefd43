/*
 * The two outcomes of a screen-lock prompt: accepted or dismissed.
 */
package com.quamelia.evritix.data.enums

enum class ScreenLockResult {
    ACCEPT,
    DISMISS
}
