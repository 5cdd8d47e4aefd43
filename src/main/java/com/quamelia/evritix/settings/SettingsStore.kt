/*
 * Contract for a typed key-value store: one save overload per value type plus an Any? fallback,
 * nullable getters for absent keys, and a reflective get for other types.
 */
package com.quamelia.evritix.settings

import java.lang.reflect.Type

interface SettingsStore {
    fun hasValue(key: String): Boolean
    fun save(key: String, value: Float?)
    fun save(key: String, value: Int?)
    fun save(key: String, value: Long?)
    fun save(key: String, value: Boolean?)
    fun save(key: String, value: String?)
    fun save(key: String, value: Set<String>?)
    /**
     * Kotlin picks the most specific overload, so only values with no typed overload reach this
     * one.
     */
    fun save(key: String, value: Any?)
    fun getInt(key: String): Int?
    fun getLong(key: String): Long?
    fun getFloat(key: String): Float?
    fun getBoolean(key: String): Boolean?
    fun getStringsSet(key: String): Set<String>?
   fun <T> get(key: String, type: Type): T?
    fun getString(key: String): String?
    fun remove(vararg keys: String)
}
