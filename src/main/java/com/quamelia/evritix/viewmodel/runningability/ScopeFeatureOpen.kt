/*
 * Lists the three scopes from which the running ability screen can be opened.
 */
package com.quamelia.evritix.viewmodel.runningability

enum class ScopeFeatureOpen {
    UPDATE_PROFILE,
    CREATE_PROFILE,
    EMPTY_PROFILE
}
