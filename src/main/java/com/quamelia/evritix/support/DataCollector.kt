/*
 * Produces the files for one category; the service turns any throw into CollectDataException.
 */
package com.quamelia.evritix.support

import java.io.File

interface DataCollector {
    fun collectData(): List<File>
}
