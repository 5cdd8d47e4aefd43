/*
 * Holds a support issue's category together with its free-text body.
 */
package com.quamelia.evritix.data

data class SupportIssue(
    val issueType: IssueType,
    val body: String
)
