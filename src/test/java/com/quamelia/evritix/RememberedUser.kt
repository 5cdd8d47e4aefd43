package com.quamelia.evritix

import android.view.View
import androidx.fragment.app.DialogFragment
import com.quamelia.evritix.ui.view.activity.EntryActivity
import com.quamelia.evritix.ui.view.fragments.EulaAcceptanceDialogFragment
import org.robolectric.RuntimeEnvironment

/** The backend stand-in's user, as its sign-in server names them. */
const val STANDIN_USER_ID = "standin-user"

/**
 * Launches the app for a user who signed in on an earlier run: the app remembers them as its last
 * signed-in user, and its own auto sign-in at start (SplashViewModel -> UserSessionService.loginCachedUser)
 * loads them from the backend stand-in.
 */
fun launchAsRememberedUser(): EntryActivity {
    val settings = (RuntimeEnvironment.getApplication() as AppApplication).settingsManager.deviceSettings
    settings.saveAgreeInitial(true)
    settings.saveViewedWelcomeScreen(true)
    settings.setLastSignedInUserEmail(STANDIN_USER_ID)
    return launchFromLauncher()
}

/** The EULA dialog the start shows over the splash, if any. */
fun EntryActivity.eulaDialog(): EulaAcceptanceDialogFragment? = supportFragmentManager.fragments
    .flatMap { it.childFragmentManager.fragments }.filterIsInstance<EulaAcceptanceDialogFragment>().firstOrNull()

/** Taps a button of a shown dialog fragment, as the user sees it. */
fun DialogFragment.tap(id: Int) = dialog!!.findViewById<View>(id)!!.tap()
