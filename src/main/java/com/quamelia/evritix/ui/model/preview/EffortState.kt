/*
 * Four display states for effort content, including loading and error.
 */
package com.quamelia.evritix.ui.model.preview

enum class EffortState {
    LOADING,
    ERROR,
    DATA,
    NO_DATA
}
