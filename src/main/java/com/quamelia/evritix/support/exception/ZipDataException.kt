/*
 * Wraps a zipping failure; the service reports it as FailedToCreateZip.
 */
package com.quamelia.evritix.support.exception

class ZipDataException(cause: Throwable) : RuntimeException(cause)
