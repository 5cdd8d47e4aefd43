/*
 * Carries an optional content id and a mutable flag asking for a full reload.
 */
package com.quamelia.evritix.managers.content.common

class ContentUpdateState(
    val id: String? = null,
    var reloadEverything: Boolean = false
)
