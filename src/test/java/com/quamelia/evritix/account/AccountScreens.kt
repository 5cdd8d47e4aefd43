package com.quamelia.evritix.account

import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.R
import com.quamelia.evritix.databinding.FragmentAccountRegistrationBinding
import com.quamelia.evritix.launchFromLauncher
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The app started from the launcher after the agreement, not signed in: the account landing it opens. */
fun openAccountLanding(): OnboardingActivity {
    (RuntimeEnvironment.getApplication() as AppApplication).settingsManager.deviceSettings.saveAgreeInitial(true)
    val next = shadowOf(launchFromLauncher()).nextStartedActivity
    return Robolectric.buildActivity(OnboardingActivity::class.java, next).setup().get().also { settle() }
}

val OnboardingActivity.navHost: NavHostFragment
    get() = supportFragmentManager.fragments.first { it is NavHostFragment } as NavHostFragment

/** From the account landing (the launcher's, unless given), a phone number with the agreement ticked: the SMS code screen. */
fun openCodeConfirmation(phone: String = "13800138000", onboarding: OnboardingActivity = openAccountLanding()): OnboardingActivity {
    val landing = onboarding.shown<FragmentAccountRegistrationBinding>()
    landing.phoneNumber.input.onScreen().setText(phone)
    landing.eula.checkBox.tap()
    landing.codeConfirm.tap()
    return onboarding
}

/** The binding of the account screen now shown. */
fun <B : ViewDataBinding> OnboardingActivity.shown(): B =
    DataBindingUtil.getBinding(navHost.childFragmentManager.primaryNavigationFragment!!.requireView())!!

/** The message of the app's latest (custom) toast. */
fun latestToastMessage(): String =
    ShadowToast.getLatestToast().view!!.findViewById<TextView>(R.id.tv_message)!!.text.toString()
