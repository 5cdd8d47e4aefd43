/*
 * Decides whether the backend version is behind the current one.
 */
package com.quamelia.evritix.data

data class VersionHandler(
    val backendVersion : String?,
    val currentVersion : String
){
    fun hasVersionDifference() : Boolean{
        // True when backend is null or numerically lower, e.g. "3" vs "4"; non-numeric text throws
        // NumberFormatException.
        return (backendVersion == null || backendVersion.toInt() < currentVersion.toInt())
    }
}
