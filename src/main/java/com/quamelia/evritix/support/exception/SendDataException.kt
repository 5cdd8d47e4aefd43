/*
 * Wraps a send failure with its destination file; it is reported as FailedToCopyZip.
 */
package com.quamelia.evritix.support.exception

import java.io.File

class SendDataException(val destFile: File, cause: Throwable) : RuntimeException(cause)
