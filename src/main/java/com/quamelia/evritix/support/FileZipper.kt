/*
 * Packs the given files into one archive named outFileName and returns it.
 */
package com.quamelia.evritix.support

import java.io.File

interface FileZipper {
    fun zip(files: List<File>, outFileName: String): File
}
