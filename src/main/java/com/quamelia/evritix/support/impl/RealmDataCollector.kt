package com.quamelia.evritix.support.impl

import android.content.Context
import com.quamelia.evritix.support.BaseDataCollector
import java.io.File

/**
 * Data Collector of the Realm default realm file.
 */
class RealmDataCollector(context: Context) : BaseDataCollector(context) {

    override fun collectData(): List<File> {
        // Existence is not checked. The path is returned even if the realm file has not been
        // created yet.
        val realmPath = "$internalFilesDirPath/default.realm"
        return listOf(File(realmPath))
    }
}
