package com.quamelia.evritix.support

import android.content.Intent
import android.os.Looper
import android.provider.MediaStore
import com.quamelia.evritix.WRITES_WITHOUT_MEDIA_PROVIDER
import com.quamelia.evritix.makeAppDataFolders
import com.quamelia.evritix.provided
import com.quamelia.evritix.service.workout.eventually
import com.quamelia.evritix.settle
import com.quamelia.evritix.support.data.AppDataCategory
import com.quamelia.evritix.support.data.SendDataStatus
import com.quamelia.evritix.writeDownloadsWithoutMediaProvider
import java.io.File
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The asset manager asks for the app's data; the app copies its files into Downloads
 * (JRNY/jrny-files-<serial>-<time>) and tells the asset manager the data is ready.
 */
@RunWith(RobolectricTestRunner::class)
class AppDataExportTest {
    private val app get() = RuntimeEnvironment.getApplication()
    private val service get() = provided<AppDataService>("provideAppDataSyncServiceProvider")

    companion object {
        @BeforeClass @JvmStatic fun withoutMediaProvider() = writeDownloadsWithoutMediaProvider(true)
        @AfterClass @JvmStatic fun restore() = writeDownloadsWithoutMediaProvider(false)
    }

    @Before
    fun appFolders() = makeAppDataFolders()

    @Test
    fun assetManagersRequestSavesTheAppFilesAndAnnouncesThem() {
        // The started app is still creating its HTTP cache, which the export collects.
        settle()
        File(app.filesDir, "report.txt").writeText("data")

        app.sendBroadcast(Intent("com.quamelia.g4assetmanager.ASSET_MANAGER_APP_DATA_CMD"))
        shadowOf(Looper.getMainLooper()).idle()

        // The export runs on the io scheduler, which adds to the sent broadcasts while they are read;
        // the screen's backlight requests may follow the announcement.
        assertTrue(eventually(10_000) {
            shadowOf(app).broadcastIntents.toList().any { it.action == "com.quamelia.jrny.APP_DATA_READY" }
        })
        val (_, path) = saved().single { it.first == "report.txt" }
        assertTrue(path, path.startsWith("Download/JRNY/jrny-files-UNKNOWN-SN-"))
    }

    @Test
    fun lockFilesNotesAndRealmManagementFilesStayBehind() {
        listOf("kept.txt", "state.lock", "draft.note", "default.realm.management/schema.txt").forEach {
            File(app.filesDir, it).apply { parentFile!!.mkdirs() }.writeText("x")
        }

        service.collectAndSendAppData(listOf(AppDataCategory.INTERNAL_FILES)).blockingSubscribe()

        val names = saved().map { it.first }
        assertTrue(names.contains("kept.txt"))
        assertFalse(names.any { it == "state.lock" || it == "draft.note" || it == "schema.txt" })
    }

    @Test
    fun failedCopyIsReportedAndNotAnnounced() {
        // Without the property, opening the Downloads entry fails here.
        System.clearProperty(WRITES_WITHOUT_MEDIA_PROVIDER)
        File(app.filesDir, "report.txt").writeText("data")

        val statuses = service.collectAndSendAppData(listOf(AppDataCategory.INTERNAL_FILES)).toList().blockingGet()
        System.setProperty(WRITES_WITHOUT_MEDIA_PROVIDER, "true")

        assertTrue(statuses.toString(), statuses.any { it is SendDataStatus.UnexpectedError })
        assertTrue(statuses.last() is SendDataStatus.WorkingDirectoryCleaned)
        assertTrue(shadowOf(app).broadcastIntents.none { it.action == "com.quamelia.jrny.APP_DATA_READY" })
    }

    /** Each file the app put into MediaStore: its name and the folder under the storage root. */
    private fun saved() = shadowOf(app.contentResolver).insertStatements.map {
        it.contentValues.getAsString(MediaStore.MediaColumns.DISPLAY_NAME) to
            it.contentValues.getAsString(MediaStore.MediaColumns.RELATIVE_PATH)
    }
}
