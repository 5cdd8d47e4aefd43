/*
 * Dumps the current logcat buffer into a timestamped .log file in the app's files directory and
 * returns it as the only collected file.
 */
package com.quamelia.evritix.support.impl

import android.content.Context
import com.quamelia.evritix.support.BaseDataCollector
import java.io.File
import java.io.FileOutputStream

/**
 * Data Collector implementation that is responsible of collecting logs using Android logcat
 */
class LogsDataCollector(context: Context) : BaseDataCollector(context) {

    override fun collectData(): List<File> {
        val logFilePath = "$internalFilesDirPath/logcat-${System.currentTimeMillis()}.log"

        val process: Process = Runtime.getRuntime().exec("logcat -d")

        // Output is drained before waitFor, so a full pipe buffer cannot stall the process.
        FileOutputStream(logFilePath).use { out -> process.inputStream.copyTo(out) }

        process.waitFor()
        process.destroy()

        return listOf(File(logFilePath))
    }
}
