/*
 * Parses a content source name, falling back to UNKNOWN instead of throwing.
 */
package com.quamelia.evritix.data.enums

enum class ContentSource {
    JRNY,
    BYNDER,
    RUN_SOCIAL,
    VI,
    UNKNOWN;

    companion object {
        fun fromString(value: String?): ContentSource {
            return try {
                if (value == null) {
                    UNKNOWN
                } else {
                    valueOf(value)
                }
            } catch (e: Exception) {
                UNKNOWN
            }
        }
    }
}
