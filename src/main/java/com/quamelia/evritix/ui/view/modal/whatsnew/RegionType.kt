/*
 * Maps a key string to a region, matching exactly and case-sensitively, so an unknown key such as
 * "USA" yields OTHER.
 */
package com.quamelia.evritix.ui.view.modal.whatsnew

enum class RegionType(val key: String) {
    USA("usa"), CANADA("canada"), OTHER("other");

    companion object {
        fun convert(key: String): RegionType {
            for (e in values()) {
                if (e.key == key) return e
            }
            return OTHER
        }
    }
}
