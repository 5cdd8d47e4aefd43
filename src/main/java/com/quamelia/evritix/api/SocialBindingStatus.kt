/*
 * Flags for whether Apple and WeChat logins are linked; both default to false.
 */
package com.quamelia.evritix.api

data class SocialBindingStatus(
    var hasAppleLogin: Boolean = false,
    var hasWechatLogin: Boolean = false
)
