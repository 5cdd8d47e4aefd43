/*
 * Optional title and status strings; both statuses default to null.
 */
package jrny.analytics.model

class EtwContent(
    val title: String?,
    val favoriteStatus: String? = null,
    val completionStatus: String? = null,
)
