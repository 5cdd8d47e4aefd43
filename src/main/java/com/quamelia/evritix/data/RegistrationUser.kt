/*
 * Holds the values entered during registration in nullable, mutable fields, and is Parcelable so
 * it can be passed between screens under RegistrationUserKey. The companion object converts these
 * values into a UserDetails or a KeycloakUserRequest.
 */
package com.quamelia.evritix.data

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import com.quamelia.evritix.R
import com.quamelia.evritix.api.KeycloakUserRequest
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.util.LocaleUtil
import kotlinx.parcelize.Parcelize

/**
 * The fields that are needed to create a new user.  This model holds the values a user enters throughout the
 * registration process.  A UserDetails model can be generated from the data.
 *
 * Optional:
 * - phone
 * - weight
 * - height
 */
@Parcelize
data class RegistrationUser(
    var nickName: String? = null,
    var firstName: String? = null,
    var lastName: String? = null,
    var email: String? = null,
    var phone: String? = null,
    var metricUnits: String? = null,
    var password: String? = null,
    var dob: String? = null,
    var gender: String? = null,
    var height: Double? = null,
    var weight: Double? = null
) : Parcelable {

    /**
     * Text fields start as empty strings, while phone, gender, height and weight stay null.
     */
    constructor() : this("", "", "", "", null, "", "", "", null, null)

    companion object {

        const val RegistrationUserKey = "RegistrationUser"

        // Null text becomes "", and a null weight or height becomes 0.0. Only the exact string
        // "true" counts as metric, so "" gives false, and only a null value falls back to the
        // locale default. dob must already be filled in the service birthdate format, because it
        // is parsed with that format.
        fun toUserDetails(user: RegistrationUser, currentUserId: String) : UserDetails {
            return UserDetails(
                currentUserId,
                user.nickName ?: "",
                user.firstName ?: "",
                user.lastName ?: "",
                user.email ?: "",
                user.metricUnits?.equals("true") ?: LocaleUtil.defaultUseMetric(),
                user.gender ?: "",
                user.weight ?: 0.0,
                user.height ?: 0.0,
                FormattingUtil.getServiceBirthdateFormat().parse(user.dob)
            )
        }

        /** Gets a copy of the user in the form of a KeycloakUserRequest. */
        fun toKeycloakUserRequest(user: RegistrationUser, context: Context) : KeycloakUserRequest {
            // Weight and height go through toString, so a missing value is sent as the text
            // "null", and 70.0 is sent as "70.0".
            return KeycloakUserRequest(
                birthdate = user.dob,
                gender = genderFromRegistrationUser(user, context),
                weight = user.weight.toString(),
                nickName = user.nickName,
                height = user.height.toString()
            )
        }

        // Compares the stored gender with each localized resource string and maps it to a fixed
        // value, for example "other" to "NonConforming". A null or unmatched gender gives "".
        private fun genderFromRegistrationUser(registrationUser: RegistrationUser, context: Context) : String {
            val gender = registrationUser.gender ?: ""
            return when {
                gender == context.getString(R.string.gender_male) -> "Male"
                gender == context.getString(R.string.gender_female) -> "Female"
                gender == context.getString(R.string.gender_other) -> "NonConforming"
                else -> ""
            }
        }
    }
}
