/*
 * Singleton exception with no message, so every throw shares one instance.
 */
package com.quamelia.evritix.exception

object NoMachineConnectionException : Exception()
