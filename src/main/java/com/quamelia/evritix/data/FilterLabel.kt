/*
 * Realm-stored label that holds English and Simplified Chinese text under one key. Gson maps the
 * JSON keys en-US and zh-CN onto these fields.
 */
package com.quamelia.evritix.data

import com.google.gson.annotations.SerializedName

import io.realm.RealmObject

import java.util.Locale

open class FilterLabel(
  key: String? = null,
  enUs: String? = null,
  zhCn: String? = null
) : RealmObject() {
  private var key: String? = null
  @SerializedName("en-US")
  private var enUs: String? = null
  @SerializedName("zh-CN")
  private var zhCn: String? = null

  init {
    this.key = key
    this.enUs = enUs
    this.zhCn = zhCn
  }

  fun getKey(): String? {
    return key
  }

  fun setKey(key: String?) {
    this.key = key
  }

  fun getEnUs(): String? {
    return enUs
  }

  fun setEnUs(enUs: String?) {
    this.enUs = enUs
  }

  fun getZhCn(): String? {
    return zhCn
  }

  fun setZhCn(zhCn: String?) {
    this.zhCn = zhCn
  }

  /**
   * Chinese without the Hant script, such as zh-CN or zh-Hans, prefers zhCn. Any other locale,
   * such as zh-Hant-TW or en-US, prefers enUs. Each branch falls back to the other text and
   * returns null only when both are null.
   */
  fun getLabelForLocale(locale: Locale): String? {
    val lang = locale.language
    val tag = locale.toLanguageTag()
    return if (lang == "zh" && !tag.contains("Hant")) {
      getZhCn() ?: getEnUs()
    } else {
      getEnUs() ?: getZhCn()
    }
  }
}
