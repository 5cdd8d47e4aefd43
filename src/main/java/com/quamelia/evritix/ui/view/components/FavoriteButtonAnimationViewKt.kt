/*
 * Holds the debounce window, in milliseconds, for favorite state changes.
 */
package com.quamelia.evritix.ui.view.components

const val DEBOUNCE_TIMEOUT: Long = 750
