/*
 * Keeps typed settings in SharedPreferences, with other objects stored as Gson JSON strings. All
 * save overloads go through put, which writes a non-null value with the matching Editor method and
 * removes the key on null. All typed getters go through load, which returns null for an absent
 * key, so callers can tell "unset" apart from 0, false or "".
 */
package com.quamelia.evritix.settings

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonParseException
import java.lang.reflect.Type
import timber.log.Timber

class SettingsStoreImpl(
  private val sharedPreferences: SharedPreferences,
  private val gson: Gson
) : SettingsStore {

  override fun save(key: String, value: Int?) = put(key, value) { editor, k, v ->
    editor.putInt(k, v)
  }

  override fun save(key: String, value: Float?) = put(key, value) { editor, k, v ->
    editor.putFloat(k, v)
  }

  override fun save(key: String, value: String?) = put(key, value) { editor, k, v ->
    editor.putString(k, v)
  }

  override fun save(key: String, value: Boolean?) = put(key, value) { editor, k, v ->
    editor.putBoolean(k, v)
  }

  override fun save(key: String, value: Set<String>?) = put(key, value) { editor, k, v ->
    editor.putStringSet(k, v)
  }

  /**
   * The value is turned into JSON text before put is called, so put's null check sees that string
   * rather than the original object.
   */
  override fun save(key: String, value: Any?) = put(key, gson.toJson(value)) { editor, k, v ->
    editor.putString(k, v)
  }

  override fun save(key: String, value: Long?) = put(key, value) { editor, k, v ->
    editor.putLong(k, v)
  }

  override fun getBoolean(key: String) = load(key, false) { prefs, k, d ->
    prefs.getBoolean(k, d)
  }

  override fun getInt(key: String) = load(key, 0) { prefs, k, d ->
    prefs.getInt(k, d)
  }

  override fun getLong(key: String) = load(key, 0L) { prefs, k, d ->
    prefs.getLong(k, d)
  }

  override fun getFloat(key: String) = load(key, 0F) { prefs, k, d ->
    prefs.getFloat(k, d)
  }

  override fun getString(key: String) = load(key, "") { prefs, k, d ->
    prefs.getString(k, d)
  }

  override fun getStringsSet(key: String): Set<String>? = load(key, emptySet()) { prefs, k, d ->
    prefs.getStringSet(k, d)
  }

  /**
   * Reads the stored JSON through getString, so a missing key yields null without any parsing;
   * malformed JSON is logged and also yields null.
   */
  override fun <T> get(key: String, type: Type) = try {
    getString(key)?.let { gson.fromJson<T>(it, type) }
  } catch (e: JsonParseException) {
    Timber.w(e, "Unable to parse setting value for key $key")
    null
  }

  override fun hasValue(key: String) = sharedPreferences.contains(key)

  /**
   * All keys are removed in one editor and committed with a single apply.
   */
  override fun remove(vararg keys: String) {
    sharedPreferences.edit().apply {
      keys.forEach { remove(it) }
    }.apply()
  }

  private fun <T> put(
    key: String,
    value: T?,
    saveAction: (editor: SharedPreferences.Editor, key: String, value: T) -> Unit
  ) {
    // apply updates the in-memory store at once and writes to disk in the background.
    sharedPreferences.edit().apply {
      if (value != null) {
        saveAction(this, key, value)
      } else {
        remove(key)
      }
    }.apply()
  }

  /**
   * The default is passed on to the SharedPreferences getter, but contains is checked first, so a
   * missing key never reaches it; for example, getInt on an absent key gives null, not 0.
   */
  private fun <T : Any> load(
    key: String,
    def: T,
    retrieveAction: (sharedPreferences: SharedPreferences, key: String, def: T) -> T?
  ): T? = if (sharedPreferences.contains(key)) retrieveAction(sharedPreferences, key, def) else null
}
