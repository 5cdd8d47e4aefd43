/*
 * Builds one user-profile value from either an AWS Cognito attribute map or a Keycloak user, or as
 * a guest or empty profile. Both parsing factories build the object first and then assign the
 * mutable birthdate afterwards, because that needs a date format and a guarded parse. Age is
 * derived on each read from that birthdate and the current calendar. Display naming is delegated
 * to a formatter built from the nickname.
 */
package com.quamelia.evritix.data

import android.content.Context
import android.util.Log
import androidx.annotation.StringRes
import com.amazonaws.mobileconnectors.cognitoidentityprovider.CognitoUserDetails
import com.quamelia.evritix.R
import com.quamelia.evritix.api.KeycloakUser
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.service.user.AWSUserService
import com.quamelia.evritix.service.user.AWSUserService.UserAttribute.EMAIL
import com.quamelia.evritix.service.user.AWSUserService.UserAttribute.FIRST_NAME
import com.quamelia.evritix.service.user.AWSUserService.UserAttribute.GENDER
import com.quamelia.evritix.service.user.AWSUserService.UserAttribute.HEIGHT
import com.quamelia.evritix.service.user.AWSUserService.UserAttribute.ID
import com.quamelia.evritix.service.user.AWSUserService.UserAttribute.LAST_NAME
import com.quamelia.evritix.service.user.AWSUserService.UserAttribute.METRIC_UNITS
import com.quamelia.evritix.service.user.AWSUserService.UserAttribute.NICK_NAME
import com.quamelia.evritix.service.user.AWSUserService.UserAttribute.WEIGHT
import com.quamelia.evritix.util.FormattingUtil
import com.quamelia.evritix.util.LocaleUtil
import com.quamelia.evritix.util.names.NickNameFormatterImpl
import com.quamelia.evritix.util.names.UserNameFormatter
import com.quamelia.evritix.util.orDefault
import java.util.Calendar
import java.util.Calendar.DAY_OF_MONTH
import java.util.Calendar.MONTH
import java.util.Calendar.YEAR
import java.util.Date
import java.util.Locale
import timber.log.Timber

/**
 * The name formatter is created once from the constructor's nickName, and a copy() with a new
 * nickname builds a new formatter. Gender holds a localized display string, not an enum constant
 * or raw service value.
 */
data class UserDetails(
    val id: String = "",
    val nickName: String = "",
    val firstName: String = "",
    val lastName: String = "",
    val email: String = "",
    val metricUnits: Boolean? = null,
    val gender: String = "",
    var weightInPounds: Double = 0.0,
    val heightInInches: Double = 0.0,
    var birthdate: Date? = null,
    val hasPassword: Boolean = false,
    val phoneNumber: String = "",
    val canChangePhoneNumber: Boolean = true,
    val isProfileComplete: Boolean = false,
    val isWechatLinked: Boolean = false,
) : UserNameFormatter by NickNameFormatterImpl(nickName) {

    /**
     * Maps service gender strings to enum constants, each carrying the string resource used for
     * display.
     */
    enum class Gender(
        @StringRes val stringResId: Int
    ) {
        MALE(R.string.gender_male),
        FEMALE(R.string.gender_female),
        NON_CONFORMING(R.string.gender_other);

        fun getLocalizedName(context: Context): String = context.getString(stringResId)

        companion object {
            const val AWS_MALE = "Male"
            const val AWS_FEMALE = "Female"
            const val AWS_OTHER = "NonConforming"

            // Matching is exact and case-sensitive, so any other spelling, and null, give null.
            fun valueOf(awsGender: String?): Gender? {
                Log.e("UserDetails", "UserDetails awsGender: $awsGender")
                return when (awsGender) {
                    AWS_MALE -> MALE
                    AWS_FEMALE -> FEMALE
                    AWS_OTHER -> NON_CONFORMING
                    else -> null
                }
            }

        }
    }

    /**
     * A null birthdate gives 0, as does a birthdate equal to MIN_DATE (see calculateAge).
     */
    val age: Int get() = birthdate?.let { calculateAge(Calendar.getInstance(), it) } ?: 0

    /**
     * Takes the year difference, then subtracts one if the birthday has not yet come this year.
     * For example, born on day 20 of a month and checked on day 10 of the same month thirty years
     * later: 30 becomes 29. Calendar months are zero-based on both sides, so the comparison still
     * holds.
     */
    fun calculateAge(today: Calendar, birthdate: Date): Int {
        // Date equality compares milliseconds, so only this exact sentinel instant is treated as
        // no age.
        if (birthdate == MIN_DATE) return 0

        val birthCalendar = Calendar.getInstance()
        birthCalendar.time = birthdate

        var age = today.get(YEAR) - birthCalendar.get(YEAR)

        with(today) {
            if (get(MONTH) < birthCalendar.get(MONTH) ||
                (get(MONTH) == birthCalendar.get(MONTH) && get(DAY_OF_MONTH) < birthCalendar.get(DAY_OF_MONTH))
            ) {
                age--
            }
        }

        return age
    }

    val isGuest: Boolean get() = AWSUserService.isGuestUser(id)

    companion object {
        // Sentinel for an unset birthdate that calculateAge recognises and turns into age 0.
        private val MIN_DATE = Date(Long.MIN_VALUE)

        // Only id, firstName, email and metricUnits are set; everything else keeps the constructor
        // defaults.
        fun createGuestDetails(
            context: Context,
            settingsManager: SettingsManager,
        ): UserDetails = UserDetails(
            id = "guest_mode",
            firstName = context.getString(R.string.guest_mode_user_first_name),
            email = "guest_mode",
            metricUnits = settingsManager.deviceSettings.getGuestModeMetricsUnits()
        )

        fun empty(): UserDetails = UserDetails()

        // Reads each Cognito attribute by its key. Missing text attributes become empty strings,
        // and missing numbers become 0.0.
        fun from(userDetails: CognitoUserDetails, context: Context): UserDetails {
            val attributes = userDetails.attributes.attributes
            val id = attributes[ID.key].orEmpty()
            val nickName = attributes[NICK_NAME.key].orEmpty()
            val firstName = attributes[FIRST_NAME.key].orEmpty()
            val lastName = attributes[LAST_NAME.key].orEmpty()
            // Lowercased with the device's default locale, so the stored email depends on that
            // locale.
            val emailAddress = attributes[EMAIL.key]?.lowercase(Locale.getDefault()).orEmpty()
            // Only the exact text "true" gives true, and any other present value gives false. A
            // missing attribute makes the safe call yield null, which orDefault receives together
            // with the locale-based metric default.
            val metricUnits = attributes[METRIC_UNITS.key]
                ?.equals("true")
                .orDefault(LocaleUtil.defaultUseMetric())

            val gender = attributes[GENDER.key]
            // The localized name depends on the context's locale at parse time, and an
            // unrecognised gender gives an empty string.
            val genderResId = Gender.valueOf(gender)?.getLocalizedName(context).orEmpty()

            val height = attributes[HEIGHT.key]?.toDouble() ?: 0.0
            val weightInPounds = attributes[WEIGHT.key]?.toDouble() ?: 0.0

            val details = UserDetails(
                id = id,
                nickName = nickName,
                firstName = firstName,
                lastName = lastName,
                email = emailAddress,
                metricUnits = metricUnits,
                gender = genderResId,
                weightInPounds = weightInPounds,
                heightInInches = height
            )

            // parse the birthdate
            attributes[AWSUserService.UserAttribute.BIRTHDATE.key]
                .takeIf { text -> !text.isNullOrEmpty() }
                ?.let { birthdate ->
                    with(FormattingUtil.getServiceBirthdateFormat()) {
                        // A non-empty birthdate that fails to parse is logged and replaced by the
                        // current time, which makes age come out as 0.
                        details.birthdate = runCatching {
                            parse(birthdate)
                        }.onFailure { throwable ->
                            Timber.e(throwable)
                        }.getOrDefault(Date())
                    }
                }

            return details
        }

        // Keycloak data leaves firstName, lastName and email empty and always sets metricUnits to
        // true. A missing social binding status counts as not linked.
        fun fromKeycloakUser(keycloakUser: KeycloakUser, context: Context): UserDetails {
            val id = keycloakUser.userId.orEmpty()
            val nickName = keycloakUser.nickName.orEmpty()
            
            // Uses the same exact-match gender mapping as the Cognito path, so an unknown value
            // gives an empty string.
            val genderResId = Gender.valueOf(keycloakUser.gender)?.getLocalizedName(context).orEmpty()
            
            val height = keycloakUser.height?.toDouble() ?: 0.0
            val weightInPounds = keycloakUser.weight?.toDouble() ?: 0.0
            
            val hasPassword = keycloakUser.hasPassword
            val phoneNumber = keycloakUser.phoneNumber.orEmpty()
            val canChangePhoneNumber = keycloakUser.canChangePhoneNumber
            val isProfileComplete = keycloakUser.isProfileComplete
            
            // 提取微信绑定状态
            val isWechatLinked = keycloakUser.socialBindingStatus?.hasWechatLogin ?: false

            // Built before the birthdate is known, because the birthdate needs the guarded parse
            // below.
            val details = UserDetails(
                id = id,
                nickName = nickName,
                metricUnits = true,
                gender = genderResId,
                weightInPounds = weightInPounds,
                heightInInches = height,
                hasPassword = hasPassword,
                phoneNumber = phoneNumber,
                canChangePhoneNumber = canChangePhoneNumber,
                isProfileComplete = isProfileComplete,
                isWechatLinked = isWechatLinked
            )

            // 解析生日信息
            keycloakUser.birthdate
                .takeIf { !it.isNullOrEmpty() }
                ?.let { birthdate ->
                    with(FormattingUtil.getServiceBirthdateFormat()) {
                        // Same fallback as the Cognito path: a parse failure is logged and the
                        // birthdate becomes the current time.
                        details.birthdate = runCatching {
                            parse(birthdate)
                        }.onFailure { throwable ->
                            Timber.e(throwable)
                        }.getOrDefault(Date())
                    }
                }

            return details
        }
    }
}
