/*
 * Names the places the profile screens can move to, as objects and classes of one abstract base.
 * The objects carry no data, each being a single instance; the data classes carry what their
 * target needs and compare by value, so two SupportAndFeedback directions with equal fields are
 * equal.
 */
package com.quamelia.evritix.viewmodel.profile.common

/**
 * Where the profile screens go next. Screens handle only the directions they post, so the class is
 * open to partial "when" statements rather than sealed.
 */
abstract class ProfileDirection {
    data object UpdateUserProfile : ProfileDirection()
    data object MuscleDemo : ProfileDirection()
    data object ChangePassword : ProfileDirection()
    data object ProfileInfo : ProfileDirection()
    data object LogOut : ProfileDirection()
    data object ManageGoals : ProfileDirection()
    data object PrivacyCenter : ProfileDirection()
    data object ScreenLock : ProfileDirection()
    data object About : ProfileDirection()
    data object ProfileSecurity : ProfileDirection()
    data object FeatureFlagStatuses : ProfileDirection()
    data object TextStyles : ProfileDirection()
    data object Error : ProfileDirection()
    data object Restart : ProfileDirection()
    data object HardExit : ProfileDirection()
    data object UsbSimulation : ProfileDirection()
    data object DateAndTime : ProfileDirection()
    data object Membership : ProfileDirection()
    data object BillingError : ProfileDirection()
    data object ForceCrash : ProfileDirection()
    data object OfflineView : ProfileDirection()
    data object ChangeLanguage : ProfileDirection()
    data object Faq : ProfileDirection()
    data object License : ProfileDirection()
    data object PrivacyPolicy : ProfileDirection()
    data object TermsOfUse : ProfileDirection()
    data object ChangePhoneNumber : ProfileDirection()
    data object AddPhoneNumber : ProfileDirection()
    data object PhoneNumberLimit : ProfileDirection()
    data object WechatAccountBound : ProfileDirection()
    data object ConfirmWechatUnbind : ProfileDirection()
    data object UnbindRequiresPhone : ProfileDirection()
    data object SetPassword : ProfileDirection()
    data object DeleteAccount : ProfileDirection()

    /** value names the service to open, or null for the whole list. */
    data class AppAndServices(val value: String? = null) : ProfileDirection()

    /**
     * Carries the user details for the target, which may be null, and whether the target may open
     * external links.
     */
    data class SupportAndFeedback(
        val currentUserDetails: String?,
        val supportsExternalLinks: Boolean
    ) : ProfileDirection()

    /**
     * Carries the text of the toast to show.
     */
    data class ShowToast(val message: String) : ProfileDirection()
}
