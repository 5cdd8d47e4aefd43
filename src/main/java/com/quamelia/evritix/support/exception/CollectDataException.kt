/*
 * Wraps a collector's failure together with its category; it is reported as FailedToCollectData.
 */
package com.quamelia.evritix.support.exception

import com.quamelia.evritix.support.data.AppDataCategory

class CollectDataException(val category: AppDataCategory, cause: Throwable) : RuntimeException(cause)
