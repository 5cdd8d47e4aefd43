/*
 * Lists three UI states: PHONE, CONFIRMATION and PASSWORD.
 */
package com.quamelia.evritix.viewmodel

enum class UIState {
    PHONE,
    CONFIRMATION,
    PASSWORD,
}
