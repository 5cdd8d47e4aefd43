/*
 * Names five account flow steps, from registration through confirmation.
 */
package com.quamelia.evritix.viewmodel

enum class AccountState {
    REGISTER,
    EULA,
    EULA_WECHAT,
    SOCIAL_LOGIN,
    CONFIRMATION,
}
