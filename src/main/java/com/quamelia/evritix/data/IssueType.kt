/*
 * Two-value enum that tells feedback issues apart from support issues.
 */
package com.quamelia.evritix.data

enum class IssueType {
    FEEDBACK, SUPPORT
}
