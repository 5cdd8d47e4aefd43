/*
 * Declares the cache contract: URL lookup, proxy resolution, background audio download and several
 * scoped cache-clearing operations.
 */
package com.quamelia.evritix.managers

interface CacheManagerInterface {
  fun isCached(url: String): Boolean

  fun getCachedFile(url: String): String

  fun cacheAudioFile(url: String)

  fun clearUserCache()

  fun clearEverythingFromCache()

  fun clearUserGoalsCache()

  fun clearUserWorkoutCache()

  fun clearRecommendedCaches()

  fun clearContentCaches()
}
