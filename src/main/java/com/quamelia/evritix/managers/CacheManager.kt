/*
 * Carries out cache work by delegating to a streaming proxy cache server, the API wrapper and
 * device settings. Lookups go to the proxy server. Audio downloads go through the API wrapper on
 * an IO thread, and the body is written to the app cache directory on the main thread. Each clear
 * method forwards to a single API wrapper call.
 */
package com.quamelia.evritix.managers

import android.content.Context
import com.danikula.videocache.HttpProxyCacheServer
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.util.FileUtil
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

class CacheManager(
  private val apiWrapper: ApiWrapper,
  private val context: Context,
  private val cacheServer: HttpProxyCacheServer,
  private val settingsManager: SettingsManager
) : CacheManagerInterface {
  private fun cacheDirectory(): String = context.cacheDir.path

  override fun isCached(url: String): Boolean {
    return cacheServer.isCached(url)
  }

  /**
   * Returns a URL from the proxy server, to be used in place of the original URL for playback, not
   * a file path.
   */
  override fun getCachedFile(url: String): String {
    return cacheServer.getProxyUrl(url)
  }

  override fun cacheAudioFile(url: String) {
    apiWrapper.getFile(url)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeBy(
            onSuccess = { response ->
              FileUtil.writeResponseBodyToDisk(response!!,
                  CacheFileNameGenerator().generate(url),
                  cacheDirectory()
              )
            }
        )
  }

  override fun clearUserCache() {
    // Stored cookie data is removed before the cached URLs are cleared.
    settingsManager.deviceSettings.removeCookiesData()
    apiWrapper.clearCachedUrls()
  }

  override fun clearEverythingFromCache() {
    apiWrapper.clearEverythingFromCache()
  }

  override fun clearUserGoalsCache() {
    apiWrapper.clearJournalCache()
  }

  override fun clearUserWorkoutCache() {
    apiWrapper.clearWorkoutCache()
  }

  override fun clearRecommendedCaches() {
    apiWrapper.clearRecommendedCaches()
  }

  override fun clearContentCaches() {
    apiWrapper.clearContentCaches()
  }
}
