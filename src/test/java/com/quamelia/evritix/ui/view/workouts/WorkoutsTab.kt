package com.quamelia.evritix.ui.view.workouts

import android.net.ConnectivityManager
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.android.material.tabs.TabLayout
import com.quamelia.evritix.R
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.databinding.LayoutModalityPickerBarBinding
import com.quamelia.evritix.ui.view.fragments.ModalityPickerBarFragment
import com.quamelia.evritix.settle
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.controlShowing
import com.quamelia.evritix.tap
import com.quamelia.evritix.textsOnScreen
import com.quamelia.evritix.ui.view.fragments.profile.relaunchSignedIn
import org.robolectric.Shadows.shadowOf

/**
 * Home for the stand-in's user on a device whose network is up, started as relaunchSignedIn
 * starts it (auto sign-in of the user signed in before) but with the network callback told so
 * (as the system does when one registers) before Home asks for content.
 */
fun homeOnline(): HomeActivity = relaunchSignedIn { entry ->
    val connectivity = entry.getSystemService(ConnectivityManager::class.java)!!
    shadowOf(connectivity).networkCallbacks.forEach { it.onAvailable(connectivity.activeNetwork!!) }
}

/** Taps a tab of the Workouts sub-menu. */
fun HomeActivity.openWorkoutsTab(tab: WorkoutSubnavigationMenu) =
    findViewById<TabLayout>(R.id.workout_submenu)!!.getTabAt(tab.order)!!.view.tap()

/** The texts a view shows the user on the console screen. */
fun shownTexts(view: View): List<String> = textsOnScreen(view)

/** The one fragment of this kind the activity shows. */
inline fun <reified T : Fragment> FragmentActivity.shown(): T =
    supportFragmentManager.fragments.filterIsInstance<T>().single { it.isVisible }

/** Taps a machine of the modality picker bar; returns the bar. */
fun HomeActivity.pickMachine(chip: LayoutModalityPickerBarBinding.() -> View): LayoutModalityPickerBarBinding {
    val bar = DataBindingUtil.getBinding<LayoutModalityPickerBarBinding>(shown<ModalityPickerBarFragment>().requireView())!!
    bar.chip().tap()
    return bar
}

/** Taps the card (or button) that shows this text, as a finger on it would. */
fun View.tapOn(text: String) = controlShowing(text).tap()
