/*
 * Four constants for video categories, and the trailing semicolon ends the list.
 */
package com.quamelia.evritix.data.enums

enum class VideoCategoryType {
    VIDEOS,
    ETW,
    FAVORITES,
    LEARN
    ;
}
