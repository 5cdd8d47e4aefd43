/*
 * Groups a list of videos under a name and a label.
 */
package com.quamelia.evritix.data

data class VideoCategory(
    val name : String,
    val label : String,
    val videos : List<EinsteinVideo>
)
