/*
 * Produces a speech audio file for a synthesis request, either from the voice cache or by
 * downloading it into a new cache file. synthesize checks the cache first and otherwise calls
 * requestTextToSpeech. That method loads cookies, builds the URL from the app config and calls the
 * API, retrying with growing delays while the server answers 404. A successful response body is
 * written to the file. On any failure the cache is asked to delete the request's file, and
 * synthesize returns the file only if it exists. Cookies are fetched once and reused until
 * clearCloudfrontCookies resets them.
 */
package com.quamelia.evritix.voicesupport

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.api.VoiceSupportApi
import com.quamelia.evritix.data.EinsteinCookie
import com.quamelia.evritix.managers.HashingService
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.voicesupport.data.SynthesizeSpeechRequest
import java.io.File
import java.io.FileOutputStream
import kotlin.math.max
import kotlin.math.min
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.retry
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.HttpException
import timber.log.Timber

class CloudfrontVoiceSupportRepository(
    private val voiceSupportApi: VoiceSupportApi,
    private val einsteinApiWrapper: ApiWrapper,
    private val hashingService: HashingService,
    private val appConfigStorage: AppConfigStorage,
    private val voiceSupportCache: VoiceSupportCache,
    private val externalScope: CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher
) : VoiceSupportRepository {

    /**
     * Holds the fetched cookie for reuse across requests, and stays set until
     * clearCloudfrontCookies nulls it.
     */
    private var cloudfrontCookies: EinsteinCookie? = null

    override suspend fun synthesize(
        request: SynthesizeSpeechRequest,
    ): File? {
        return withContext(ioDispatcher) {
            if (voiceSupportCache.isAudioFileCached(request)) {
                Timber.v("TTS cached: ${request.text}")
                // The cache can report the request as cached while the file is gone, in which case
                // takeIf yields null.
                voiceSupportCache.getCachedAudioFile(request, true)?.takeIf(File::exists)
            } else {
                val audioFile =
                    voiceSupportCache.createAudioCacheFile(request)
                requestTextToSpeech(request, audioFile)
                if (audioFile.exists()) {
                    Timber.v("TTS downloaded: ${request.text}")
                } else {
                    Timber.v("TTS failed: ${request.text}")
                }
                // Existence of the file is the only success signal here, because the Result
                // returned by requestTextToSpeech is not checked.
                audioFile.takeIf(File::exists)
            }
        }
    }

    override fun clearCloudfrontCookies() {
        cloudfrontCookies = null
    }

    private suspend fun requestTextToSpeech(
        request: SynthesizeSpeechRequest,
        outputFile: File
    ): Result<Unit> {
        return runCatching {
            val cookies = loadCookies()
            val appConfig = appConfigStorage.getAppConfig()
            val distributionDomain = appConfig?.ttsSettings?.distributionDomain
            val ttsAsync = appConfig?.endpoints?.ttsAsync

            // The endpoint path is appended directly to the domain, with no separator added.
            val url = "$distributionDomain$ttsAsync"

            val base64InputText = hashingService.getBase64UrlString(request.text)

            withContext(ioDispatcher) {
                // Wait times before each retry while the audio file is not yet available (404)
                val ttsRetryDelaysInMs = arrayOf(3000L, 3500L, 4000L, 5000L, 5000L, 5000L, 5000L)
                // Index into ttsRetryDelaysInMs, advanced after each 404 so later retries wait
                // longer.
                var ttsRetryCount = 0
                val inputText = base64InputText
                var responseBody: ResponseBody? = null
                flow {
                    emit(
                        voiceSupportApi.synthesize(
                            url,
                            cookies.orEmpty(),
                            request.voiceConfig.provider,
                            request.voiceConfig.voice,
                            inputText
                        )
                    )
                }
                    .retry(min(max(1L, request.maxRetry.toLong()), TTS_MAX_RETRY_ATTEMPTS)) { ex ->
                        if (ex is HttpException && ex.code() == 404) {
                            // The retry count is clamped to 1..7, so maxRetry 0 gives 1 retry and
                            // 10 gives 7. Seven delays cover at most seven retries, so the index
                            // stays inside the array.
                            val delayTimeMs = ttsRetryDelaysInMs[ttsRetryCount]
                            Timber.d("TTS retry in $delayTimeMs ms")
                            delay(delayTimeMs)
                            ttsRetryCount++
                            true
                        } else {
                            // Any other error stops retrying and is rethrown from collect, which
                            // sends it to onFailure.
                            false
                        }
                    }
                    .collect { responseBody = it }

                // The flow emits once, so responseBody holds the single successful response, or
                // stays null.
                responseBody?.let {
                    decodeResponseBodyToFile(it, outputFile)
                } ?: run {
                    Timber.e("TTS null response")
                }
            }
        }.onFailure { ex ->
            Timber.e("Unable to download TTS sound file ${ex.localizedMessage}")
            // This runs for any exception, including a failed cookie fetch or a failed file write.
            voiceSupportCache.deleteCachedFile(request)
        }
    }


    private fun decodeResponseBodyToFile(body: ResponseBody, outputFile: File) {
        // The whole body is read into memory and then written to the output file, replacing its
        // contents.
        val decodedString = body.byteStream().readBytes()
        FileOutputStream(outputFile).use {
            it.write(decodedString)
        }
    }

    private fun loadCookies(): String? {
        // blockingGet blocks the calling thread; synthesize reaches this on ioDispatcher.
        return cloudfrontCookies?.value
            ?: einsteinApiWrapper.getCookiesForTtsCloudFront().blockingGet().let {
                cloudfrontCookies = it
                it.value
            }
    }

    private companion object {
        const val TTS_MAX_RETRY_ATTEMPTS = 7L
    }
}
