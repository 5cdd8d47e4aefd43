package jrny.analytics

/**
 * Interface for values used in analytics properties.
 * [value] is the raw string sent for analytics.
 */
interface PropertyValue {
    /**
     * Raw text sent as the property value, with no further conversion.
     */
    val value: String
}
