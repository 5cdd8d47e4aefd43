package com.quamelia.evritix.data

import io.realm.RealmObject

/**
 * WeChat data.
 */
open class WeChat(
    var appId: String = "",
    var appSecret: String = ""
) : RealmObject()
