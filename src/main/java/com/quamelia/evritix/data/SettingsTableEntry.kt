/*
 * Immutable option and value string pair, equal when both strings match.
 */
package com.quamelia.evritix.data

data class SettingsTableEntry(val option: String, val value: String)
