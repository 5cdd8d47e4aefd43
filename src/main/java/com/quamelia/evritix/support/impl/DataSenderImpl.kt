/*
 * Copies a list of files into the shared Downloads folder, under a new directory named from the
 * device serial number and the current time. send builds that directory name once, then finds the
 * files' common parent so each file keeps its relative subfolder under it. Before Android 10 each
 * file is written straight to the public Downloads directory; from Android 10 on it is inserted
 * through MediaStore. The caller gets back the report directory path, which is relative to
 * Downloads.
 */
package com.quamelia.evritix.support.impl

import android.content.ContentValues
import android.content.Context
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import androidx.annotation.RequiresApi
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.support.DataSender
import com.quamelia.evritix.util.FileUtil
import com.quamelia.evritix.util.extensions.isPreQ
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream

/**
 * DataSender implementation for the application that copies all the files to the Download directory.
 * Uses Media Storage Library to insert the files for versions since Q (Android 10) and File Manager for older versions
 */
class DataSenderImpl(
    val appContext: Context,
    private val settingsManager: SettingsManager
) : DataSender {

    override fun send(files: List<File>): String {
        // Built once per call, so every file from this call lands under the same timestamped
        // directory.
        val reportFireStorePath: String = generateDestinationDirectoryName()

        val generalParentDir = FileUtil.findGeneralParentDir(files)
        val generalParentDirPath = generalParentDir?.absolutePath

        files.forEach { currentFile ->
            val subDirPath = if (generalParentDirPath != null) {
                // Strips the common parent from the file's folder: with parent /data/a, a file in
                // /data/a/x gives "/x", so the path becomes JRNY/jrny-files-SN-123/x; a file
                // directly in /data/a gives "" and stays at the report root.
                val subDirPath = currentFile.parent
                    ?.replace(generalParentDirPath, "")
                    ?: ""

                "$reportFireStorePath$subDirPath"

            } else reportFireStorePath

            if (isPreQ()) saveFilePreQ(currentFile, subDirPath)
            else saveFileUsingMediaStore(currentFile, subDirPath)
        }

        return reportFireStorePath
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun saveFileUsingMediaStore(currentFile: File, subDirPath: String): String {
        // RELATIVE_PATH must start at a standard public folder, so the Downloads name comes first.
        val savedFilePath = Environment.DIRECTORY_DOWNLOADS + "/" + subDirPath
        val values = ContentValues()
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, currentFile.name)
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, savedFilePath)

        val cResolver = appContext.contentResolver
        val uri = cResolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values)

        // If MediaStore refuses the insert and returns null, nothing is copied, yet the path is
        // still returned.
        uri?.let {
            // checkNotNull throws IllegalStateException if the resolver gives no output stream for
            // the new entry.
            FileInputStream(currentFile).use { inputStream ->
                cResolver.openOutputStream(uri).use { outStream -> inputStream.copyTo(checkNotNull(outStream)) }
            }
        }

        return "$savedFilePath/${currentFile.name}"
    }

    private fun saveFilePreQ(currentFile: File, subDirPath: String): String {
        val internalDirectory =
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        val filePath = "$internalDirectory/$subDirPath"

        // Creates any missing parent folders, since FileOutputStream fails when the folder does
        // not exist.
        File(filePath).mkdirs()

        val saveFile = "$filePath/${currentFile.name}"
        FileInputStream(currentFile).use { inputStream ->
            FileOutputStream(saveFile).use { outputStream -> inputStream.copyTo(outputStream) }
        }

        return saveFile
    }

    private fun generateDestinationDirectoryName(): String {
        // Takes the first serial of the pair, falling back to "UNKNOWN-SN" when none is available.
        val serialNumber = settingsManager.getDeviceSettings().getSbcConsoleAndBaseSerialNumbers()?.first ?: "UNKNOWN-SN"
        // For serial ABC at 1700000000000 ms this gives "jrny-files-ABC-1700000000000".
        val jrnyReportDirName = String.format(JRNY_REPORT_DIRECTORY, serialNumber, System.currentTimeMillis())

        return JRNY_DIRECTORY_NAME + File.separator + jrnyReportDirName
    }

    companion object {
        private const val JRNY_REPORT_DIRECTORY = "jrny-files-%s-%d"
        private const val JRNY_DIRECTORY_NAME = "JRNY"
    }
}
