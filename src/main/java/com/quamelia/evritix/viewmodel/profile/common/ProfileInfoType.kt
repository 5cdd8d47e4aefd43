/*
 * Enum of the profile info fields, each paired with the string resource id of its title.
 */
package com.quamelia.evritix.viewmodel.profile.common

import com.quamelia.evritix.R

enum class ProfileInfoType(val titleId: Int) {

    NICK_NAME(R.string.nickname),
    BIRTHDAY(R.string.dob_label),
    GENDER(R.string.gender_label),
    HEIGHT(R.string.height_label),
    WEIGHT(R.string.weight_label)
}
