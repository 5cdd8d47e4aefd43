package com.quamelia.evritix.support.impl

import android.content.Context
import com.quamelia.evritix.support.BaseDataCollector
import com.quamelia.evritix.util.FileUtil
import java.io.File

/**
 * Data Collector implementation that is responsible of collecting data from internal
 * application directories.
 */
class InternalDataCollector(context: Context) : BaseDataCollector(context) {

    /**
     * Gathers files from several app data folders, then drops excluded types and folders. A file
     * kept here goes into the report.
     */
    override fun collectData(): List<File> {
        val filesToZip: MutableList<File> = mutableListOf()

        filesToZip += internalFiles()
        filesToZip += appWebViewFiles()
        filesToZip += codeCacheFiles()
        filesToZip += appDatabases()
        filesToZip += appCacheFiles()

        // The extension match is exact and case-sensitive. The folder check is a substring match
        // on the whole absolute path, so any path containing those texts is dropped.
        return filesToZip.filterNot { EXCLUDED_TYPES.contains(it.extension) }
            .filterNot { file -> EXCLUDED_DIRS.any { dir -> file.absolutePath.contains(dir) } }
    }

    /**
     * Resolves a folder by name directly under internalAppDataPath.
     */
    private fun getDataDir(dirName: String) = File("$internalAppDataPath${File.separator}$dirName")

    /*
     * Gets all the files from the internal storage
     **/
    private fun internalFiles() = FileUtil.listFiles(appContext.filesDir)

    /*
     * Gets all the files from the "code_cache" folder in the app storage
     **/
    private fun codeCacheFiles() = FileUtil.listFiles(getDataDir(DIR_CODE_CACHE))

    /*
     * Gets all the files from the "app_webview" folder in the app storage
     **/
    private fun appWebViewFiles() = FileUtil.listFiles(getDataDir(DIR_APP_WEB_VIEW))

    /*
     * Gets all the files from the "cache" folder in the app storage
     **/
    private fun appCacheFiles() = FileUtil.listFiles(getDataDir(DIR_CACHE))

    /*
     * Gets all the files from the "databases" folder in the app storage
     **/
    private fun appDatabases() = FileUtil.listFiles(getDataDir(DIR_APP_DATABASES))

    companion object {
        private const val DIR_APP_WEB_VIEW = "app_webview"
        private const val DIR_CODE_CACHE = "code_cache"
        private const val DIR_APP_DATABASES = "databases"
        private const val DIR_CACHE = "cache"

        private val EXCLUDED_TYPES = listOf("note", "lock")
        private val EXCLUDED_DIRS = listOf("default.realm.management", ".com.google.firebase.crashlytics")
    }
}
