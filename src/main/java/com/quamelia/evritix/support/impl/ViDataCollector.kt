package com.quamelia.evritix.support.impl

import android.content.Context
import com.quamelia.evritix.support.BaseDataCollector
import com.quamelia.evritix.util.FileUtil
import java.io.File

/**
 * Data Collector that collects the files of the "vi" directory, except mp3 and mp4 files
 */
class ViDataCollector(context: Context) : BaseDataCollector(context) {

    override fun collectData(): List<File> {
        val dirVi = File("$internalFilesDirPath/vi")

        return if (dirVi.exists()) {
            // The extension is lowercased, so "MP4" is excluded too. A missing vi folder yields an
            // empty list.
            FileUtil.listFiles(dirVi).filterNot { EXCLUDE_FILE_TYPES.contains(it.extension.lowercase()) }
        } else {
            emptyList()
        }
    }

    companion object {
        private val EXCLUDE_FILE_TYPES = listOf("mp3", "mp4")
    }
}
