/*
 * Base for collectors that computes the files directory path and its parent path once, at
 * construction; a missing parent throws IllegalStateException.
 */
package com.quamelia.evritix.support

import android.content.Context

abstract class BaseDataCollector(protected val appContext: Context): DataCollector {
    protected val internalFilesDirPath = appContext.filesDir.absolutePath
    protected val internalAppDataPath = checkNotNull(appContext.filesDir.parentFile).absolutePath
}
