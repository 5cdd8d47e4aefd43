/*
 * The visual themes on offer: light, dark and transparent.
 */
package com.quamelia.evritix.data.enums

enum class Theme {
    LIGHT,
    DARK,
    TRANSPARENT
}
