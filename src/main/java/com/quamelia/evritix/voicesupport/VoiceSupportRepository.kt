/*
 * Turns a speech request into an audio file, or null, and clears CloudFront cookies.
 */
package com.quamelia.evritix.voicesupport

import com.quamelia.evritix.voicesupport.data.SynthesizeSpeechRequest
import java.io.File

interface VoiceSupportRepository {
    suspend fun synthesize(request: SynthesizeSpeechRequest): File?

    fun clearCloudfrontCookies()
}
