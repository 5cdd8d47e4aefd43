/*
 * Holds scheme prefix and port suffix strings for the server address.
 */
package com.quamelia.library.vay.presentation.utils

object Constants {
    const val VAY_SERVER_SCHEME = "rpcs://"
    const val VAY_SERVER_PORT = ":443"
}
