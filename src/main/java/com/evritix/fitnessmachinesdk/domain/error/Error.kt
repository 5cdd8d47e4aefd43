/*
 * Declares an empty class, Error, visible only within this file.
 */
package com.evritix.fitnessmachinesdk.domain.error

@Suppress("Detekt.UnusedPrivateClass")
private class Error
