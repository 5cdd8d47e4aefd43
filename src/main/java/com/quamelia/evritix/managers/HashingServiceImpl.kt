/*
 * Implements the hashing contract with an injectable Base64 URL encoder and SHA-256 MessageDigest,
 * turning the input text into UTF-8 bytes before either step.
 */
package com.quamelia.evritix.managers

import java.security.MessageDigest
import java.util.Base64

/**
 * A [HashingService] that uses the java.security.MessageDigest to do the hashing activities.
 */
class HashingServiceImpl(
    private val base64Encoder: Base64.Encoder = Base64.getUrlEncoder(),
    private val sha256Digest: MessageDigest = MessageDigest.getInstance("SHA-256")
) : HashingService {

    override fun getBase64UrlString(rawText: String): String =
        base64Encoder.encodeToString(rawText.toByteArray())

    /**
     * Each digest byte becomes two lowercase hex digits, so a SHA-256 result is a 64-character
     * string.
     */
    override fun getSha256(text: String): String =
        sha256Digest.digest(text.toByteArray()).joinToString(
            "",
            transform = { "%02x".format(it) }
        )
}
