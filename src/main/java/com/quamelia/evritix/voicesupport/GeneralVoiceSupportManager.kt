/*
 * Plays synthesized speech or bundled audio resources through one shared MediaPlayer and reports
 * playback start and stop through a subject. getVoiceConfig checks the saved voice against the
 * provider and voice list in the app config. When they don't match, it picks a random supported
 * voice and saves it. Each play method stops current playback first, then returns early if the
 * volume is zero or below. Otherwise it launches a coroutine that sets up the player while holding
 * a lock on it; stopTextToSpeech cancels that job and resets the player under the same lock.
 * Volume starts at 0, so nothing plays until setVolume receives a positive value.
 */
package com.quamelia.evritix.voicesupport

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.widget.Toast
import com.quamelia.evritix.data.enums.TtsState
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.settings.UserSettings
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.util.runOnUiThread
import com.quamelia.evritix.voicesupport.data.SynthesizeSpeechRequest
import com.quamelia.evritix.voicesupport.data.VoiceConfig
import io.reactivex.subjects.PublishSubject
import java.io.IOException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import timber.log.Timber

class GeneralVoiceSupportManager(
    val context: Context,
    private val userSettings: UserSettings,
    private val appConfigStorage: AppConfigStorage,
    private val remoteVoiceSupportRepository: VoiceSupportRepository,
    private val buildUtils: BuildUtils
) : VoiceSupportManager {

    /**
     * SupervisorJob keeps one failed playback coroutine from cancelling the scope, so later
     * launches still run.
     */
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())

    /**
     * Emits STARTED when the player reports it is prepared, and STOPPED on completion or on any
     * caught playback error; subscribers see only events sent after they subscribe.
     */
    override val ttsState: PublishSubject<TtsState> = PublishSubject.create()

    /**
     * Job of the latest play request; stopTextToSpeech cancels it so a synthesis still in progress
     * never reaches the player.
     */
    private var activeTtsJob: Job? = null

    /**
     * Gates both play methods, which skip playback while this is zero or below.
     */
    private var volume = 0f

    private val player = MediaPlayer().apply {
        setOnCompletionListener {
            ttsState.onNext(TtsState.STOPPED)
        }
        setOnPreparedListener {
            ttsState.onNext(TtsState.STARTED)
        }
    }

    override fun saveVoiceConfig(voiceConfig: VoiceConfig) {
        userSettings.saveVoiceSupportConfig(voiceConfig)
    }

    override fun getVoiceConfig(): VoiceConfig {
        val appConfig = appConfigStorage.getAppConfig()
        // With no app config, provider is empty and the voice list is empty, so the saved config
        // can never match and VoiceConfig("", "") is created and saved.
        val provider = appConfig?.ttsSettings?.provider ?: ""
        val supportedVoices = appConfig?.ttsSettings?.voice?.toList() ?: emptyList()

        val savedVoiceConfig = userSettings.getVoiceSupportConfig()

        // The saved config is kept only if both provider and voice match the app config, ignoring
        // case; a newly picked voice is persisted, so later calls return the same voice while the
        // app config stays the same.
        return if (savedVoiceConfig != null && provider.equals(savedVoiceConfig.provider, true)
            && supportedVoices.any { it.equals(savedVoiceConfig.voice, true) }
        ) {
            savedVoiceConfig
        } else {
            val supportedVoice = supportedVoices.randomOrNull() ?: ""
            createVoiceConfig(supportedVoice, provider).also(::saveVoiceConfig)
        }
    }

    private fun createVoiceConfig(supportedVoice: String, supportedProvider: String) =
        VoiceConfig(supportedVoice, supportedProvider)

    /**
     * Only the stored voice is cleared; the next getVoiceConfig call picks a new random voice.
     */
    override fun resetSessionVoiceConfig() {
        userSettings.clearVoiceSupportConfig()
    }

    override fun prepareForNewSession() {
        resetSessionVoiceConfig()
        remoteVoiceSupportRepository.clearCloudfrontCookies()
    }

    /**
     * Synthesizes without playing and returns true when the repository produced a file; the third
     * request argument is 10L here and 2L in playTextAsSpeech.
     */
    override suspend fun asyncLoadTextAsSpeech(plainText: String): Boolean {
        val voiceConfig = getVoiceConfig()
        val request = SynthesizeSpeechRequest(
            plainText,
            voiceConfig,
            10L
        )
        return remoteVoiceSupportRepository.synthesize(request) != null
    }

    /**
     * Plays the given text in a background coroutine
     */
    override fun playTextAsSpeech(plainText: String) {
        // Runs even when muted, so any earlier request is cancelled and the player is reset before
        // the volume check.
        stopTextToSpeech()
        if (volume <= 0) {
            return
        }
        activeTtsJob = scope.launch {
            val voiceConfig = getVoiceConfig()
            val request = SynthesizeSpeechRequest(
                plainText,
                voiceConfig,
                2L
            )
            val audioFile = remoteVoiceSupportRepository.synthesize(request)
            // When there is no audio, the text is logged, and in QA or development builds it is
            // also shown as a toast on the UI thread.
            if (audioFile == null) {
                Timber.e("Missing mp3 for: $plainText")
                if (buildUtils.isQAorDevelopmentBuild) {
                    runOnUiThread {
                        Toast.makeText(context, plainText, Toast.LENGTH_LONG).show()
                    }
                }
            } else {
                runCatching {
                    // Shares the lock with stopTextToSpeech so a reset cannot interleave with
                    // setDataSource, prepare and start; the isActive check inside the lock drops a
                    // job that was cancelled while synthesis ran.
                    synchronized(player) {
                        if (!isActive) return@launch
                        // These four exceptions are logged and reported as STOPPED so subscribers
                        // are not left waiting; any other exception is swallowed by runCatching
                        // without a state event.
                        try {
                            player.setDataSource(context, Uri.fromFile(audioFile))
                            player.prepare()
                            player.start()
                        } catch (e: IllegalStateException) {
                            Timber.e(e, "Error playing TTS")
                            ttsState.onNext(TtsState.STOPPED)
                        } catch (e: IllegalArgumentException) {
                            Timber.e(e, "Error playing TTS")
                            ttsState.onNext(TtsState.STOPPED)
                        } catch (e: SecurityException) {
                            Timber.e(e, "Error playing TTS")
                            ttsState.onNext(TtsState.STOPPED)
                        } catch (e: IOException) {
                            Timber.e(e, "Error playing TTS")
                            ttsState.onNext(TtsState.STOPPED)
                        }
                    }
                }
            }
        }
    }

    override fun playResId(resId: Int) {
        stopTextToSpeech()
        if (volume <= 0) {
            return
        }
        activeTtsJob = scope.launch {
            val resIdUri = Uri.parse("android.resource://" + context.packageName + "/" + resId)
            runCatching {
                synchronized(player) {
                    if (!isActive) return@launch
                    try {
                        player.setDataSource(context, resIdUri)
                        player.prepare()
                        player.start()
                    } catch (e: IllegalStateException) {
                        Timber.e(e, "Error playing resId")
                        ttsState.onNext(TtsState.STOPPED)
                    } catch (e: IllegalArgumentException) {
                        Timber.e(e, "Error playing resId")
                        ttsState.onNext(TtsState.STOPPED)
                    } catch (e: SecurityException) {
                        Timber.e(e, "Error playing resId")
                        ttsState.onNext(TtsState.STOPPED)
                    } catch (e: IOException) {
                        Timber.e(e, "Error playing resId")
                        ttsState.onNext(TtsState.STOPPED)
                    }
                }
            }
        }
    }

    override fun stopTextToSpeech() {
        activeTtsJob?.cancel()
        // reset returns the player to its idle state, so the next setDataSource call is valid.
        synchronized(player) {
            player.stop()
            player.reset()
        }
    }

    /**
     * Pause and resume act on the player directly, without the lock or the job.
     */
    override fun pauseTextToSpeech() {
        player.pause()
    }

    override fun resumeTextToSpeech() {
        player.start()
    }

    /**
     * The stored value gates future play calls, and both channels get the same level.
     */
    override fun setVolume(volume: Float) {
        this.volume = volume
        player.setVolume(volume, volume)
    }
}
