package com.quamelia.evritix.ui.activeworkout

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewRootImpl
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import backend.BackendStandIn
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.databinding.FragmentPreviewBinding
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.machine.machineRowsInDrawer
import com.quamelia.evritix.ui.machine.simulatedBleMachines
import com.quamelia.evritix.ui.view.fragments.ChannelFragment
import com.quamelia.evritix.ui.view.fragments.PreviewFragment
import com.quamelia.evritix.ui.view.fragments.ProgramsTabFragment
import com.quamelia.evritix.ui.view.workouts.homeOnline
import com.quamelia.evritix.ui.view.workouts.openWorkoutsTab
import com.quamelia.evritix.ui.view.workouts.shown
import com.quamelia.evritix.ui.view.workouts.tapOn
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Home online with simulation on, the first machine the right drawer lists connected from its row. */
fun homeOnConnectedMachine(): HomeActivity {
    simulatedBleMachines()
    val home = homeOnline()
    home.machineRowsInDrawer().second.first().tap()
    return home
}

/** Opens a workout's preview from its card on a Workouts tab and presses the preview's start button. */
fun HomeActivity.startFromTab(tab: WorkoutSubnavigationMenu, title: String) {
    openWorkoutsTab(tab)
    val list = if (tab == WorkoutSubnavigationMenu.PROGRAMS) shown<ProgramsTabFragment>() else shown<ChannelFragment>()
    list.requireView().tapOn(title)
    DataBindingUtil.getBinding<FragmentPreviewBinding>(shown<PreviewFragment>().requireView())!!.previewStartOrGoButton.tap()
}

/** The stand-in's user completes their profile (as the profile screens do): a workout's start asks for it. */
fun completeProfile() = OkHttpClient().newCall(Request.Builder()
    .url("${BackendStandIn.AUTH_URL}/realms/evritix/protocol/openid-connect/userinfo")
    .put("""{"birthdate":"1990-01-01","gender":"FEMALE","weight":"150","height":"66"}""".toRequestBody())
    .build()).execute().close()

/**
 * Lets the app's clock run on, with real time for the machine's and the network's own threads, and
 * draws the window each second as the display does (view animations advance as they are drawn).
 */
fun Activity.passSeconds(seconds: Int) = repeat(seconds) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    Thread.sleep(1000)
    window.decorView.draw(Canvas(Bitmap.createBitmap(window.decorView.width, window.decorView.height, Bitmap.Config.ARGB_8888)))
}

/**
 * Tells the activity's window that it is shown, as the window manager does on a device: the host
 * leaves it gone, and animations that wait for a shown window (the complete screen's) never run.
 */
fun Activity.windowShown() = (window.decorView.parent as ViewRootImpl).dispatchAppVisibility(true)

/** The resumed fragment of this kind, at any depth. */
inline fun <reified T : Fragment> HomeActivity.showing(): T? = resumed(supportFragmentManager.fragments).filterIsInstance<T>().firstOrNull()

fun resumed(fragments: List<Fragment>): List<Fragment> =
    fragments.filter { it.isResumed }.flatMap { listOf(it) + resumed(it.childFragmentManager.fragments) }
