/*
 * Delivers the collected files and returns the destination, which is reported as SaveCompleted.
 */
package com.quamelia.evritix.support

import java.io.File

interface DataSender {
    fun send(files: List<File>): String
}
