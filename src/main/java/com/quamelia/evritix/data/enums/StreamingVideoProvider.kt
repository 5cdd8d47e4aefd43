/*
 * Maps each supported streaming app to its Android package id, its sort order, and its string and
 * drawable resources. It also resolves a package id back to its provider.
 */
package com.quamelia.evritix.data.enums

import com.quamelia.evritix.R

enum class StreamingVideoProvider(val order: Int, val packageId: String, val nameStringId: Int, val bannerId: Int, val titleId: Int) {
    NETFLIX(0, "com.netflix.mediaclient", R.string.watch_netflix, R.drawable.netflix, R.string.netflix),
    PRIME(1, "com.amazon.avod.thirdpartyclient", R.string.watch_prime_video, R.drawable.prime_video, R.string.amazon_prime_video),
    HULU(2, "com.hulu.plus", R.string.watch_hulu, R.drawable.hulu, R.string.hulu),
    DISNEYPLUS(3, "com.disney.disneyplus", R.string.watch_disneyplus, R.drawable.disney, R.string.disneyplus);

    companion object {
        /**
         * Scans the entries for an exact, case-sensitive packageId match. A null or unknown id
         * returns null rather than throwing as valueOf would. For example, "com.hulu.plus" returns
         * HULU.
         */
        fun safeValueOf(inventoryThirdPartyAppUrl: String?): StreamingVideoProvider? {
            for (provider in values()) {
                if (provider.packageId == inventoryThirdPartyAppUrl) {
                    return provider
                }
            }
            return null
        }
    }

}
