/*
 * Three named positions: WELCOME, APPBAR and TACH; no behavior is attached.
 */
package com.quamelia.evritix.ui.view.components

enum class HalPosition {
    WELCOME, APPBAR, TACH
}
