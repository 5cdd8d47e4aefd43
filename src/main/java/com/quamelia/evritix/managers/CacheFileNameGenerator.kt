/*
 * Names cached files by URL-encoding the source URL as UTF-8, giving a name without path
 * separators.
 */
package com.quamelia.evritix.managers

import com.danikula.videocache.file.FileNameGenerator
import java.net.URLEncoder

class CacheFileNameGenerator : FileNameGenerator {
  override fun generate(url: String?): String {
    return URLEncoder.encode(url, "UTF-8")
  }
}
