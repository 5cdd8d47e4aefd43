/*
 * Turns each SendDataStatus into one localized message by picking a string resource per subtype
 * and filling its placeholders with that status's fields. Lists of collected files are expanded
 * into indented lines by formatCollectedFiles.
 */
package com.quamelia.evritix.support.ui

import android.content.Context
import com.quamelia.evritix.R
import com.quamelia.evritix.support.data.SendDataStatus
import com.quamelia.evritix.support.data.SendDataStatus.CollectedForCategory
import com.quamelia.evritix.support.data.SendDataStatus.CopyingStarted
import com.quamelia.evritix.support.data.SendDataStatus.FailedToCollectData
import com.quamelia.evritix.support.data.SendDataStatus.FailedToCopyZip
import com.quamelia.evritix.support.data.SendDataStatus.FailedToCreateZip
import com.quamelia.evritix.support.data.SendDataStatus.SaveCompleted
import com.quamelia.evritix.support.data.SendDataStatus.UnexpectedError
import com.quamelia.evritix.support.data.SendDataStatus.WorkingDirectoryCleaned
import com.quamelia.evritix.support.data.SendDataStatus.ZipFileCreated
import com.quamelia.evritix.util.FileUtil
import java.io.File

class StatusMessageMapper(private val context: Context) {
    fun mapToMessage(status: SendDataStatus): String {
        // This when expression has no else branch, so the compiler requires it to cover every
        // SendDataStatus subtype. Adding a subtype fails the build until a message is mapped here.
        return when (status) {
            is CollectedForCategory -> {
                context.getString(
                    R.string.status_collected_for_category,
                    status.category.name,
                    formatCollectedFiles(status.files)

                )
            }
            is ZipFileCreated -> {
                context.getString(
                    R.string.status_zip_file_created,
                    status.zipFile.name,
                    (status.zipFile.length() / 1024).toString()
                )
            }
            is CopyingStarted -> {
                context.getString(
                    R.string.status_coping_started
                )
            }
            is SaveCompleted -> {
                context.getString(
                    R.string.status_completed,
                    status.dest
                )
            }
            is WorkingDirectoryCleaned -> {
                context.getString(
                    R.string.status_working_directory_cleaned
                )
            }
            is FailedToCollectData -> {
                context.getString(
                    R.string.status_failed_to_collect_data,
                    status.category.name,
                    status.error.message
                )
            }
            is FailedToCreateZip -> {
                context.getString(
                    R.string.status_failed_to_create_zip,
                    status.error.message
                )
            }
            is FailedToCopyZip -> {
                context.getString(
                    R.string.status_failed_to_copy_data_file,
                    status.destFile.name,
                    status.error.message
                )
            }
            is UnexpectedError -> {
                context.getString(
                    R.string.status_unexpected_error,
                    status.error.message
                )
            }
        }
    }

    // Builds one "  - <name>" line per file, stripped of the common parent directory path
    private fun formatCollectedFiles(files: List<File>): String {
        if (files.isEmpty()) {
            // An empty list yields one placeholder line instead of an empty string, so the message
            // still ends with a file entry.
            return "\n  - ${context.getString(R.string.no_files_found)}"
        }
        val filesList = FileUtil.listFiles(files)
        val generalParent = FileUtil.findGeneralParentDir(filesList)
        // Iterates the original files, not filesList, so each input file gives exactly one line,
        // in input order.
        return files.joinToString("") { file ->
            val relativePath = if (generalParent != null)
                // String replace removes every occurrence of the parent path and leaves the
                // leading separator, so parent /a/b and file /a/b/c/d.txt give /c/d.txt. Without a
                // common parent, only the bare file name is shown.
                file.absolutePath.replace(generalParent.absolutePath, "")
            else file.name
            "\n  - $relativePath"
        }
    }
}
