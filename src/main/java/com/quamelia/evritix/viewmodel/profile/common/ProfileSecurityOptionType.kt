/*
 * Enum of account security actions, each holding in titleId the string resource id of its title;
 * entry order fixes ordinals and values() order.
 */
package com.quamelia.evritix.viewmodel.profile.common

import com.quamelia.evritix.R

enum class ProfileSecurityOptionType(val titleId: Int) {
    SET_LOGIN_PASSWORD(R.string.set_login_password),
    MODIFY_LOGIN_PASSWORD(R.string.modify_login_password),
    SET_PHONE_NUMBER(R.string.add_phone_number),
    CHANGE_PHONE_NUMBER(R.string.change_phone_number),
    WECHAT_LOGIN(R.string.wechat_account),
    DELETE_ACCOUNT(R.string.delete_account),
}
