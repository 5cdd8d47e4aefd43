/*
 * Serialisable row and column pair; undefined() marks an unknown position as -1, -1.
 */
package jrny.analytics.model

import kotlinx.serialization.Serializable

@Serializable
data class ItemDisplayPosition(
    val row: Int,
    val column: Int,
) {
    companion object {
        fun undefined() =
            ItemDisplayPosition(-1, -1)
    }
}
