/*
 * Record of which consent type and version was accepted, built through typed factories that fill
 * in one of the three consent-type constants.
 */
package com.quamelia.evritix.data

data class EulaVersion(
		val version: String?,
		val acceptedType: String?,
		val isAccepted: Boolean?) {
	companion object {
		const val HEALTH_DATA_CONSENT = "HEALTH_DATA_CONSENT"
		const val BIOMETRIC_CONSENT_VIDEO = "BIOMETRIC_CONSENT_VIDEO"
		const val BIOMETRIC_CONSENT_AUDIO = "BIOMETRIC_CONSENT_AUDIO"

		fun createAudioBiometricVersion(version: String, isAccepted: Boolean): EulaVersion {
			return EulaVersion(version, BIOMETRIC_CONSENT_AUDIO, isAccepted)
		}
		fun createVideoBiometricVersion(version: String, isAccepted: Boolean): EulaVersion {
			return EulaVersion(version, BIOMETRIC_CONSENT_VIDEO, isAccepted)
		}
		/**
		 * Unlike the two biometric factories, this sets isAccepted to null, so callers cannot tell
		 * acceptance from this value alone.
		 */
		fun createHealthDataVersion(version: String): EulaVersion {
			return EulaVersion(version, HEALTH_DATA_CONSENT, null)
		}
	}
}
