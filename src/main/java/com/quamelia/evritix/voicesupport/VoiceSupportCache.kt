package com.quamelia.evritix.voicesupport

import com.quamelia.evritix.voicesupport.data.SynthesizeSpeechRequest
import java.io.File

/**
 * Every operation is keyed by a SynthesizeSpeechRequest, except size enforcement and clearing,
 * which act on the whole cache.
 */
interface VoiceSupportCache {

    /**
     * Retrieves the cached file for a given request, if it exists
     * Updates its last accessed timestamp if updateFileTimestamp is true
     */
    fun getCachedAudioFile(request: SynthesizeSpeechRequest, updateFileTimestamp: Boolean): File?

    /**
     * Checks if an audio file is cached for a given request
     */
    fun isAudioFileCached(request: SynthesizeSpeechRequest): Boolean

    /**
     * Deletes the cached file for a given request
     */
    fun deleteCachedFile(request: SynthesizeSpeechRequest)

    /**
     * Enforces the cache size limit
     */
    fun enforceCacheSizeLimit()

    /**
     * Creates a cache file for a given request
     */
    fun createAudioCacheFile(request: SynthesizeSpeechRequest): File

    /**
     * Clears all cached audio files
     */
    fun clearCache()
}
