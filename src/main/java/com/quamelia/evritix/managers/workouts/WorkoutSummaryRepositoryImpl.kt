/*
 * Keeps each workout summary as a JSON file in the app's private files directory, wrapped together
 * with a status, and keeps a separate analytics JSON file for each summary. File names join a
 * prefix and ids with underscores. Lookups scan the file list for a name that contains the prefix
 * and an id or email. The status decides whether a summary still waits for upload: the sync lookup
 * returns the first such summary for a user, and cleanup deletes the rest along with their
 * analytics files. Updates read, change and rewrite a summary inside a Single that runs on the
 * write scheduler, and that path shares one monitor with the listing, cleanup, locking and delete
 * paths.
 */
package com.quamelia.evritix.managers.workouts

import android.content.Context
import android.content.Context.MODE_PRIVATE
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.quamelia.evritix.data.PreservedWorkoutAnalyticsSummary
import com.quamelia.evritix.data.WorkoutSummary
import com.quamelia.evritix.data.enums.WorkoutSummaryStatus
import com.quamelia.evritix.managers.SharedFileManager
import io.reactivex.Scheduler
import io.reactivex.Single
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import java.util.concurrent.Executors
import timber.log.Timber

/**
 * The default write scheduler is backed by a single-thread executor, so updates subscribed on it
 * run one at a time in subscription order.
 */
class WorkoutSummaryRepositoryImpl(
    private val context: Context,
    private val sharedFileManager: SharedFileManager,
    private val writeFileScheduler: Scheduler = Schedulers.from(Executors.newSingleThreadExecutor())
) : WorkoutSummaryRepository {

    companion object {
        /**
         * Example summary file name for user "u" and summary "42": "workout_summary_u_42".
         */
        const val SUMMARY_FILE_PREFIX = "workout_summary"
        /**
         * Analytics files carry only the summary id, for example "workout_analytics_42", so they
         * can be found and deleted without knowing the user.
         */
        const val ANALYTICS_FILE_PREFIX = "workout_analytics"
    }

    /**
     * This is the JSON shape stored in every summary file. The status is nullable, so read paths
     * must handle a null status: updates treat it as WORKOUT_STARTED, and cleanup treats it as
     * obsolete.
     */
    public class WorkoutSummaryWithMetadata(
        val workoutSummary: WorkoutSummary,
        val status: WorkoutSummaryStatus? = WorkoutSummaryStatus.WORKOUT_STARTED
    )

    private val gson = Gson()
    /**
     * Monitor shared by the locking, listing, cleanup, sync lookup, delete and update paths in
     * this class. The plain write and analytics read methods do not take it.
     */
    private val lock = Any()

    override fun unlockWorkoutFiles() = synchronized(lock) {
        /**
         * Releases the SharedFileManager lock on every current summary and analytics file,
         * matching lockAndGetWorkoutFiles.
         */
        getWorkoutFiles().forEach { sharedFileManager.unlock(it) }
    }

    override fun lockAndGetWorkoutFiles(): List<File> = synchronized(lock) {
        val workoutFiles = getWorkoutFiles()
        // Each returned file is locked before the list is handed back. The caller is expected to
        // call unlockWorkoutFiles afterwards.
        workoutFiles.forEach { sharedFileManager.lock(it) }

        return workoutFiles
    }

    override fun cleanUpObsoleteSummaries() = synchronized(lock) {
        // Files whose JSON cannot be read are dropped by mapNotNull, so they are neither deleted
        // nor logged as obsolete here.
        context.fileList()
            .asSequence()
            .filter { it.contains(SUMMARY_FILE_PREFIX) }
            // Map to a pairing of the file itself and the metadata instance, so we can still retrieve the file name later
            .mapNotNull { file -> createFileWithMetadataInstance(file) }

            // Grab those with the obsolete statuses
            .filter { fileWithMetadata -> !isStatusValidForSendingSummary(fileWithMetadata.summaryMetadata.status) }
            .forEach { fileWithMetadata ->
                Timber.d("Detected obsolete file, duration = ${fileWithMetadata.summaryMetadata.workoutSummary.workoutData?.elapsedTimeInSeconds}, status = ${fileWithMetadata.summaryMetadata.status}, file = ${fileWithMetadata.fileName}")
                // Delete file
                deleteFile(fileWithMetadata.fileName)

                // Delete other related data for workout in persistence
                deletePreservedWorkoutAnalyticsSummary(fileWithMetadata.summaryMetadata.workoutSummary.summaryId)

            }
    }

    /**
     * Keeps the file name beside the parsed content, because the parsed summary alone does not say
     * which file it came from.
     */
    internal data class FileWithSummaryPair(val fileName : String, val summaryMetadata: WorkoutSummaryWithMetadata)

    internal fun createFileWithMetadataInstance(file: String): FileWithSummaryPair? {
        return getWorkoutSummary(context, file)?.let { FileWithSummaryPair(file, it) }
    }

    private fun getWorkoutFiles(): List<File> {
        // Matches names containing either prefix anywhere. It yields an empty list when filesDir
        // or its listing is null.
        return context.filesDir?.listFiles()
            ?.filter { it.name.contains(SUMMARY_FILE_PREFIX) || it.name.contains(ANALYTICS_FILE_PREFIX) }
            ?: listOf()
    }

    override fun getFirstWorkoutSummaryForUserToSync(email: String): WorkoutSummary? = synchronized(lock) {
        // The email is matched only as a substring of the file name, and the first file in
        // fileList order with a sendable status wins.
        return context.fileList()
            .asSequence()
            .filter { it.contains(SUMMARY_FILE_PREFIX) }
            .filter { it.contains(email)}
            .mapNotNull { getWorkoutSummary(context, it) }
            // Grab the first file whose status still needs to be synced to the cloud
            .firstOrNull { isStatusValidForSendingSummary(it.status) }?.apply {
                Timber.d("Detected summary file for upload, duration = ${workoutSummary.workoutData?.elapsedTimeInSeconds}, status = ${status}")
            }?.workoutSummary
    }

    /**
     * Only IN_PROGRESS, STOPPED, COMPLETED and PAUSED count as sendable. WORKOUT_STARTED, any
     * other status and null all return false, which marks the file obsolete for cleanup.
     */
    private fun isStatusValidForSendingSummary(status: WorkoutSummaryStatus?) =
        when (status) {
            WorkoutSummaryStatus.WORKOUT_IN_PROGRESS, WorkoutSummaryStatus.WORKOUT_STOPPED, WorkoutSummaryStatus.WORKOUT_COMPLETED, WorkoutSummaryStatus.WORKOUT_PAUSED -> true
            else -> false
        }

    override fun getWorkoutSummaryById(workoutSummaryId: String): WorkoutSummary? = getWorkoutSummaryMetadataById(workoutSummaryId)?.workoutSummary

    override fun getWorkoutSummaryStatusById(workoutSummaryId: String): WorkoutSummaryStatus?  = getWorkoutSummaryMetadataById(workoutSummaryId)?.status

    private fun getWorkoutSummaryMetadataById(workoutSummaryId: String): WorkoutSummaryWithMetadata? {
        // findFileName picks the first file whose name contains both the prefix and the id, or an
        // empty name if none does. The result goes straight to the reader.
        return getWorkoutSummary(context, findFileName(context, SUMMARY_FILE_PREFIX, workoutSummaryId))
    }

    private fun getWorkoutSummary(context: Context, fileName: String): WorkoutSummaryWithMetadata? {
        val summaryFile = File(context.filesDir, fileName)
        // Returns null without reading when the file is missing or is a directory.
        if (summaryFile.exists() && summaryFile.isDirectory.not()) {
            try {
                // The inner return is a non-local return out of getWorkoutSummary, so the parsed
                // value leaves the function directly while use still closes the stream.
                return context.openFileInput(fileName).use {
                    val reader = BufferedReader(InputStreamReader(it))
                    val listOfWorkoutSummariesJSONType =
                        object : TypeToken<WorkoutSummaryWithMetadata?>() {}.type

                    return gson.fromJson<WorkoutSummaryWithMetadata?>(
                        reader,
                        listOfWorkoutSummariesJSONType
                    ).apply { Timber.d("Retrieved workout summary from $fileName") }
                }
            } catch (e: Exception) {
                // Any read or parse failure is logged and ends in the null return below, so
                // callers see a broken file the same way as a missing one.
                Timber.e(e, "Unable to get workout summary $fileName")
            }
        } else {
            Timber.e("Unable to get workout summary, $fileName does not exist")
        }

        return null
    }

    override fun writeWorkoutSummaryFile(workoutSummary: WorkoutSummary) {
        val fileName =
            buildFileName(SUMMARY_FILE_PREFIX, workoutSummary.userId, workoutSummary.summaryId)
        val file = File(context.filesDir, fileName)
        // An existing file is never overwritten here, so a second call for the same ids keeps the
        // first content and status. Changes go through updateWorkoutSummaryFile.
        if (file.exists()) {
            Timber.d("$fileName already exists, skipping file creation")
        } else {
            try {
                // New summaries always start with WORKOUT_STARTED, which
                // isStatusValidForSendingSummary does not treat as sendable.
                var convertToJson = convertToJson(workoutSummary, WorkoutSummaryStatus.WORKOUT_STARTED)
                context.openFileOutput(fileName, MODE_PRIVATE).use {
                    it.write(
                        convertToJson.toByteArray()
                    )
                    Timber.d("$fileName created and written to storage")
                }
            } catch (e: Exception) {
                // Write failures are only logged, and the caller is not told.
                Timber.e(e, "Unable to write WorkoutSummary $fileName")
            }
        }
    }

    override fun writeWorkoutSummaryAnalyticsFile(preservedWorkoutAnalyticsSummary: PreservedWorkoutAnalyticsSummary) {
        val fileName =
            buildFileName(ANALYTICS_FILE_PREFIX, preservedWorkoutAnalyticsSummary.workoutSummaryId)
        val file = File(context.filesDir, fileName)
        // As with summaries, an existing analytics file is left as it is.
        if (file.exists()) {
            Timber.d("$fileName already exists, skipping file creation")
        } else {
            try {
                val listOfPreservedWorkoutAnalyticsSummariesJSONType =
                    object : TypeToken<PreservedWorkoutAnalyticsSummary?>() {}.type
                val convertToJson = gson.toJson(
                    preservedWorkoutAnalyticsSummary,
                    listOfPreservedWorkoutAnalyticsSummariesJSONType
                )

                context.openFileOutput(fileName, MODE_PRIVATE).use {
                    it.write(convertToJson.toByteArray())
                    Timber.d("$fileName created and written to storage")
                }
            } catch (e: Exception) {
                Timber.e(e, "Unable to write PreservedWorkoutAnalyticsSummary $fileName")
            }
        }
    }

    override fun getPreservedWorkoutAnalyticSummary(summaryId: String): PreservedWorkoutAnalyticsSummary? {
        // Same lookup by substring as for summaries, here with the analytics prefix.
        val fileName = findFileName(context, ANALYTICS_FILE_PREFIX, summaryId)
        val summaryFile = File(context.filesDir, fileName)
        if (summaryFile.exists() && summaryFile.isDirectory.not()) {
            try {
                return context.openFileInput(fileName).use {
                    val reader = BufferedReader(InputStreamReader(it))
                    val listOfPreservedWorkoutAnalyticsSummariesJSONType =
                        object : TypeToken<PreservedWorkoutAnalyticsSummary?>() {}.type

                    return gson.fromJson<PreservedWorkoutAnalyticsSummary?>(
                        reader,
                        listOfPreservedWorkoutAnalyticsSummariesJSONType
                    )
                }
            } catch (e: Exception) {
                Timber.e(e, "Unable to retrieve PreservedWorkoutAnalyticsSummary id: $summaryId")
            }
        } else {
            // Both this branch and the catch above return null.
            Timber.e("Unable to retrieve PreservedWorkoutAnalyticsSummary id: $summaryId, $fileName does not exist")
        }

        return null
    }

    override fun deleteWorkoutSummaryFile(email: String, workoutSummaryId: String) = synchronized(lock) {
        // The name is rebuilt with the email in the user slot, so it matches the stored file only
        // when the summary's userId equals this email.
        val fileName = buildFileName(SUMMARY_FILE_PREFIX, email, workoutSummaryId)
        val file = File(context.filesDir, fileName)
        sharedFileManager.doWhenUnlocked(file) {
            // Both deletions run inside the block given to doWhenUnlocked, so the analytics file
            // goes together with its summary.
            deleteFile(fileName)
            deletePreservedWorkoutAnalyticsSummary(workoutSummaryId)
        }
    }

    private fun deletePreservedWorkoutAnalyticsSummary(workoutSummaryId: String) {
        val fileName = buildFileName(ANALYTICS_FILE_PREFIX, workoutSummaryId)
        deleteFile(fileName)
    }

    private fun deleteFile(fileName: String) {
        val file = File(context.filesDir, fileName)
        // The existence check only changes what is logged. A missing file is not an error.
        if (file.exists()) {
            context.deleteFile(fileName)
            Timber.d("$fileName deleted from storage")
        } else {
            Timber.d("Unable to delete $fileName, does not exist.")
        }
    }

    override fun updateWorkoutSummaryStatus(workoutSummaryId: String, status: WorkoutSummaryStatus) {
        // The status mapper ignores the stored status and returns the new one. The empty updater
        // leaves the summary unchanged.
        updateWorkoutSummaryFile(workoutSummaryId, {status}, { }).subscribeBy()
    }

    override fun updateWorkoutSummary(workoutSummaryId: String, summaryUpdater: WorkoutSummary.() -> Unit): Single<WorkoutSummary> {
        return updateWorkoutSummaryFile(workoutSummaryId, summaryUpdater = summaryUpdater)
    }

    /**
     * Fire-and-forget form: it subscribes with no handlers, so neither the emitted summary nor an
     * error reaches the caller.
     */
    override fun updateWorkoutSummaryAsync(workoutSummaryId: String, summaryUpdater: WorkoutSummary.() -> Unit) {
        updateWorkoutSummary(workoutSummaryId, summaryUpdater).subscribeBy()
    }

    private fun updateWorkoutSummaryFile(
        workoutSummaryId: String,
        statusMapper: (WorkoutSummaryStatus) -> WorkoutSummaryStatus = { it },
        summaryUpdater: WorkoutSummary.() -> Unit
    ): Single<WorkoutSummary> {
        // The read-modify-write happens under the lock and on writeFileScheduler, so two updates
        // cannot interleave their read and write.
        return Single.fromCallable { synchronized(lock) {
            // A missing or unreadable summary turns into an error signal of the Single.
            val summaryWithMetadata = getWorkoutSummaryMetadataById(workoutSummaryId) ?: throw IllegalStateException("Unable to update summary which does not exist")
            val existingStatus = summaryWithMetadata.status ?: WorkoutSummaryStatus.WORKOUT_STARTED
            // The updater runs on a copy of the parsed summary, and that copy is what gets
            // serialized and emitted.
            val summary = summaryWithMetadata.workoutSummary.copy()
            summaryUpdater.invoke(summary) // Apply updates

            val status = statusMapper.invoke(existingStatus) // Update or just return same status
            // The name is rebuilt from the summary after the updater has run, so the file written
            // follows its userId and summaryId at that point.
            val fileName = buildFileName(SUMMARY_FILE_PREFIX, summary.userId, summary.summaryId)
            val summaryFile = File(context.filesDir, fileName)
            val fileExists = summaryFile.exists()

            try {
                var convertToJson = convertToJson(summary, status)

                context.openFileOutput(summaryFile.name, MODE_PRIVATE).use {
                    // Check if file already exists, if so clear it
                    if (fileExists) {
                        // Empties the old content before writing, so none of a longer earlier JSON
                        // is left behind the new one.
                        it.channel.truncate(0)
                    }

                    it.write(convertToJson.toByteArray())
                    Timber.d("$fileName updated")
                }
            } catch (e: Exception) {
                // A write failure is logged but not rethrown, so the Single still emits the
                // updated summary even though the file was not changed.
                Timber.e(e, "Unable to update file $fileName")
            }

            return@fromCallable summary
        } }.subscribeOn(writeFileScheduler)
    }

    private fun buildFileName(vararg parts: String): String {
        // Example: parts ("workout_analytics", "42") give "workout_analytics_42".
        return parts.joinToString("_")
    }

    /**
     * Substring matching means the id only has to appear somewhere in the name. The first match in
     * fileList order is returned, or an empty string when none matches.
     */
    private fun findFileName(context: Context, prefix: String, fileNameIncludedPart: String) = context.fileList()
        .firstOrNull { fileName -> (fileName.contains(prefix) && fileName.contains(fileNameIncludedPart)) } ?: ""

    private fun convertToJson(
        workoutSummary: WorkoutSummary,
        status: WorkoutSummaryStatus?
    ): String {
        val listOfWorkoutSummariesJSONType =
            object : TypeToken<WorkoutSummaryWithMetadata?>() {}.type
        // Wraps the summary and status into the metadata shape, so written files match what
        // getWorkoutSummary parses.
        return gson.toJson(
            WorkoutSummaryWithMetadata(workoutSummary, status),
            listOfWorkoutSummariesJSONType
        )
    }
}
