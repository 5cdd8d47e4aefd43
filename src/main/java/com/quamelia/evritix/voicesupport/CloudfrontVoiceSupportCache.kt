/*
 * Keeps synthesized speech audio as .mp3 files in a folder under the app's files directory, one
 * file per request. Each request maps to a fixed file name, so checks, lookups, creation and
 * deletion all land on the same path. Reading a file with timestamp updating turned on stamps it
 * with the current time. The size limit check relies on that stamp to delete the oldest files
 * first. Clearing the cache removes the whole folder, and the next created file makes it again.
 */
package com.quamelia.evritix.voicesupport

import android.content.Context
import com.quamelia.evritix.managers.HashingService
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.voicesupport.data.SynthesizeSpeechRequest
import jrny.analytics.roundFloat
import kotlinx.datetime.Clock
import timber.log.Timber
import java.io.File
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone
import kotlin.io.deleteRecursively

class CloudfrontVoiceSupportCache(
    private val context: Context,
    private val hashingService: HashingService,
    private val buildUtils: BuildUtils,
) : VoiceSupportCache {
    private companion object {
        private const val AUDIO_FILE_FORMAT = ".mp3"
        private const val DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss.SSS"
        private const val VOICE_SUPPORT_AUDIO_FILES_DIR = "/voice-support/audio"

        /**
         * Compared against byte totals from File.length(), so this is 9,000,000 bytes, not 9 ×
         * 1024 × 1024.
         */
        private const val PRE_WORKOUT_AUDIO_CACHE_SIZE_LIMIT = 9000000 // 9Mb
    }

    override fun isAudioFileCached(request: SynthesizeSpeechRequest): Boolean {
        // Passes false so that an existence check does not count as a use and does not change the
        // file's place in eviction order.
        return getCachedAudioFile(request, false).exists()
    }

    override fun getCachedAudioFile(
        request: SynthesizeSpeechRequest,
        updateFileTimestamp: Boolean,
    ): File {
        val file = buildFileForRequest(request)
        // Refreshing the modified time marks the file as recently used, which protects it when
        // enforceCacheSizeLimit trims the cache.
        if (updateFileTimestamp && file.exists()) {
            val timestamp = file.lastModified()
            val now = Clock.System.now().toEpochMilliseconds()
            val success = file.setLastModified(now)
            if (buildUtils.isQAorDevelopmentBuild) {
                if (success) {
                    Timber.v("Voice cache setLastModified from $timestamp to $now for ${file.name}")
                } else {
                    Timber.e("Voice cache setLastModified FAILED for ${file.name}")
                }
            }
        }
        return file
    }

    override fun createAudioCacheFile(request: SynthesizeSpeechRequest): File {
        val file = buildFileForRequest(request)
        // In case the folder doesn't exist yet, ensure the directory hierarchy exists (including parent directory)
        file.parentFile?.mkdirs()
        return file
    }

    override fun deleteCachedFile(request: SynthesizeSpeechRequest) {
        val file = buildFileForRequest(request)
        // The delete result is ignored, so a missing file is a silent no-op.
        file.delete()
    }

    override fun clearCache() {
        val dir = File(context.filesDir.absolutePath + VOICE_SUPPORT_AUDIO_FILES_DIR)
        if (dir.exists() && dir.isDirectory) {
            val files = dir.listFiles()
            // If listFiles returns null, the size falls back to 0. Otherwise bytes are scaled to
            // decimal MB with one decimal place, e.g. 2,540,000 bytes gives 2.5.
            val totalSizeMb = roundFloat((files?.sumOf { it.length() }?.toFloat() ?: 0f).div(1000000), 1)
            // This removes the directory itself as well, so createAudioCacheFile must recreate it
            // before the next write.
            dir.deleteRecursively()
            if (buildUtils.isQAorDevelopmentBuild) {
                Timber.d("Voice cache cleared ${files?.size} files ($totalSizeMb MB)")
            }
        }
    }

    override fun enforceCacheSizeLimit() {
        val dir = File(context.filesDir.absolutePath + VOICE_SUPPORT_AUDIO_FILES_DIR)
        if (dir.exists() && dir.isDirectory) {
            val files = dir.listFiles()
            // Only direct children of the folder are counted; the cache keeps its files flat
            // there.
            val totalSize: Long = files?.sumOf { it.length() } ?: 0L
            val beforeCacheSizeMb = roundFloat(totalSize.div(1000000f), 2)
            val totalFiles = files?.size ?: 0

            // Only trim cache if it's larger than our max
            if (totalSize > PRE_WORKOUT_AUDIO_CACHE_SIZE_LIMIT) {
                var currentSize = totalSize
                val maxIndex = totalFiles - 1

                // Sort the files from most recently modified to least recently modified
                val dateTimeFormat = SimpleDateFormat(DATE_TIME_FORMAT, Locale.US)
                dateTimeFormat.timeZone = TimeZone.getDefault()
                // After sorting newest first, the highest index holds the oldest file, so the loop
                // below walks backward from maxIndex to evict in least-recently-used order.
                files?.let { if (it.size > 1) it.sortByDescending { file -> file.lastModified() } }

                // Delete the least recently used until we're under the limit
                var i = maxIndex
                // Example: files of 5, 3 and 4 MB from newest to oldest total 12 MB; deleting the
                // 4 MB oldest leaves 8 MB, and the loop stops.
                while (i >= 0 && currentSize > PRE_WORKOUT_AUDIO_CACHE_SIZE_LIMIT) {
                    files?.get(i)?.let { file ->
                        val fileSize = file.length()
                        try {
                            val lastModified = file.lastModified()
                            val result = file.delete()
                            if (result) {
                                if (buildUtils.isQAorDevelopmentBuild) {
                                    val formattedDate = dateTimeFormat.format(lastModified)
                                    Timber.v("Deleting audio file ${file.name} ${fileSize.div(1024)}kB $formattedDate $lastModified")
                                }
                                // A failed delete leaves currentSize unchanged, so the loop moves
                                // on to the next older file.
                                currentSize -= fileSize // If we were able to delete a file, update the currentSize
                            }
                        } catch (e: Exception) {
                            Timber.e(e, "Voice cache unable to delete ${file.name}. Message: ${e.message ?: ""}")
                        }
                    }
                    i--
                }
                val deletedMb = roundFloat((totalSize - currentSize).div(1000000f), 2)
                val deletedFiles = maxIndex - i
                if (buildUtils.isQAorDevelopmentBuild) {
                    Timber.v("Voice cache cleared ${deletedMb}Mb deleting $deletedFiles of $totalFiles files")
                }
            } else {
                if (buildUtils.isQAorDevelopmentBuild) {
                    Timber.v("Voice cache size under 9Mb preworkout limit with $totalFiles files ($beforeCacheSizeMb Mb)")
                }
            }
        }
    }

    private fun buildFileForRequest(request: SynthesizeSpeechRequest): File {
        val path = context.filesDir.absolutePath + VOICE_SUPPORT_AUDIO_FILES_DIR
        val fileName = buildFileName(request)
        // Builds the same path as clearCache and enforceCacheSizeLimit, so all of them work on one
        // folder.
        return File(File(path), fileName)
    }

    private fun buildFileName(request: SynthesizeSpeechRequest): String {
        // Use a hash of voice, provider and text as the file name
        val nameString = "${request.voiceConfig.voice}_${request.voiceConfig.provider}_${request.text}"
        return "${hashingService.getSha256(nameString)}$AUDIO_FILE_FORMAT"
    }
}
