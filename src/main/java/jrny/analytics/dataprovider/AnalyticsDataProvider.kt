/*
 * Turns an analytics property key into a string value, or into a key-value pair.
 */
package jrny.analytics.dataprovider

interface AnalyticsDataProvider {
    fun getValue(key: String): String
    fun getProperty(key: String): Pair<String, String> = key to getValue(key)
}
