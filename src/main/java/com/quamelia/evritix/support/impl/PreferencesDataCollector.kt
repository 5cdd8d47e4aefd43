/*
 * Collects the files in the app's shared_prefs folder, which sits next to the files directory in
 * the app's data directory.
 */
package com.quamelia.evritix.support.impl

import android.content.Context
import com.quamelia.evritix.support.BaseDataCollector
import com.quamelia.evritix.util.FileUtil
import java.io.File

/**
 * Data Collector that collects shared preference files.
 */
class PreferencesDataCollector(context: Context) : BaseDataCollector(context) {

    override fun collectData(): List<File> {
        // The parent of filesDir is the app's data directory, where Android keeps shared_prefs.
        val sharedPrefPath = appContext.filesDir
            .parentFile
            .absolutePath + "/shared_prefs"

        val sharedPrefDir = File(sharedPrefPath)
        return FileUtil.listFiles(sharedPrefDir)
    }
}
