/*
 * Answers locale questions from the JVM default Locale at each call, so the results follow any
 * later change to that default.
 */
package com.quamelia.evritix.util

import java.util.Locale

class LocaleUtil {
    companion object {
        /**
         * This ignores the locale and returns true.
         */
        fun defaultUseMetric(): Boolean {
            return true
        }

        fun defaultLocaleIsUs(): Boolean {
            // Compares the whole locale, so es_US or en_CA fail here, while isLocaleUsOrCanada
            // checks only the country.
            return Locale.getDefault().equals(Locale.US)
        }

        fun isLocaleUsOrCanada(): Boolean {
            val localeCountry = Locale.getDefault().country
            return localeCountry == Locale.US.country || localeCountry == Locale.CANADA.country
        }

        fun isDefaultLocale(locale: String): Boolean {
            // Needs the exact BCP-47 form, such as en-US; en_US never matches.
            return locale == Locale.getDefault().toLanguageTag()
        }

        fun getDefaultLocale(): Locale {
            return Locale.getDefault()
        }

        fun normalizeLocaleTagForBackend(): String {
            val locale = getDefaultLocale()
            val lang = locale.language
            val country = locale.country
            // 如果语言或国家码为空，就直接用 BCP-47 tag
            return if (lang.isNullOrEmpty() || country.isNullOrEmpty()) {
                locale.toLanguageTag()
            } else {
                "$lang-$country"  // 拼成像 "en-US"、"zh-CN" 这样的字符串
            }
        }
    }
}
