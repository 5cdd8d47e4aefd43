package com.quamelia.evritix.util

import com.google.android.gms.common.util.Base64Utils
import java.security.MessageDigest
import java.security.SecureRandom
import java.nio.charset.StandardCharsets

/**
 * For OAuth code exchange flows we need to generate a code verifier, which is a high entropy string,
 * and then a code challenge which is a sha256 hash of the verifier.
 *
 * @see [CodeVerificationData]
 */
fun buildCodeVerificationData(): CodeVerificationData {
  val secureRandom = SecureRandom() // Must use SecureRandom here, not content with Random
  val bytes = ByteArray(PKCE_VERIFIER_LENGTH)
  secureRandom.nextBytes(bytes)
  // 32 random bytes encode to 43 URL-safe characters with no padding, the PKCE minimum verifier
  // length.
  val codeVerifier = Base64Utils.encodeUrlSafeNoPadding(bytes)
  val digest = MessageDigest.getInstance("SHA-256")
  // The hash covers the ASCII bytes of the encoded verifier, not the raw random bytes, as the S256
  // method requires.
  val digestBytes = digest.digest(codeVerifier.toByteArray(StandardCharsets.US_ASCII))
  // The SHA-256 digest is 32 bytes, so the challenge is also 43 characters.
  val codeChallenge = Base64Utils.encodeUrlSafeNoPadding(digestBytes)
  return CodeVerificationData(
    codeChallenge = codeChallenge,
    codeVerifier = codeVerifier
  )
}

private const val PKCE_VERIFIER_LENGTH = 32
