package com.quamelia.evritix.util

/**
 * A PKCE code verifier and the challenge derived from it, built by buildCodeVerificationData.
 */
data class CodeVerificationData(
  val codeChallenge: String,
  val codeVerifier: String
)
