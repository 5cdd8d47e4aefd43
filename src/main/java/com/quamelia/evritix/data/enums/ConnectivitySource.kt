/*
 * Tags a connectivity source with an optional string resource prefix; UNKNOWN has none.
 */
package com.quamelia.evritix.data.enums

import com.quamelia.evritix.R

enum class ConnectivitySource(val prefix: Int?) {
    UNKNOWN(null),
    CON_SDK(R.string.consdk_prefix),
    FM_SDK(R.string.fmsdk_prefix)
}
