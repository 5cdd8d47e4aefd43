/*
 * Declares two text transforms: URL-safe Base64 encoding and a SHA-256 hex digest.
 */
package com.quamelia.evritix.managers

interface HashingService {
    fun getBase64UrlString(rawText: String): String
    fun getSha256(text: String): String
}
