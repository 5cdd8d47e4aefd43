/*
 * Mutable two-flag holder: entertainment chosen, and machine connected or connection unnecessary.
 */
package com.quamelia.evritix.data

data class UserEntertainmentSelection (
    var isEntertainmentSelected: Boolean,
    var isMachineConnectedOrNoConnectionRequired: Boolean
)
