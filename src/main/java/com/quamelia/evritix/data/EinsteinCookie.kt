/*
 * Immutable pair holding a cookie value and its expiration timestamp as text.
 */
package com.quamelia.evritix.data

data class EinsteinCookie(val value: String, val expirationDateTime: String) {
}
