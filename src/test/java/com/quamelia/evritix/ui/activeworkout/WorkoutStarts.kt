package com.quamelia.evritix.ui.activeworkout

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.ViewRootImpl
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import backend.BackendStandIn
import com.google.android.material.tabs.TabLayout
import com.quamelia.evritix.R
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.data.enums.WorkoutSubnavigationMenu
import com.quamelia.evritix.databinding.FragmentPreviewBinding
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.ui.view.activity.HomeActivity
import com.quamelia.evritix.ui.view.fragments.PreviewFragment
import com.quamelia.evritix.ui.view.workouts.shown
import com.quamelia.evritix.viewmodel.ProgramsTabViewModel
import com.quamelia.evritix.viewmodel.channel.ChannelViewModel
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * Opens a workout's preview from its card on a Workouts tab and presses the preview's start button.
 * The tab, its cards and the preview are reached as their clicks reach them (tab select, the tab's
 * card listener, the button's click) while the Home layouts place them off screen (issue 14, the
 * Home screens' part).
 */
fun HomeActivity.startFromTab(tab: WorkoutSubnavigationMenu, title: String) {
    findViewById<TabLayout>(R.id.workout_submenu)!!.getTabAt(tab.order)!!.select()
    settle()
    val content = provided<ApiWrapper>("providesApiManagerProvider")
        .getAllWorkoutsContent(ProductId.values().toList(), true).blockingGet().single { it.content.contentName == title }
    if (tab == WorkoutSubnavigationMenu.PROGRAMS) ViewModelProvider(this)[ProgramsTabViewModel::class.java].showPreview(content)
    else ViewModelProvider(this)[ChannelViewModel::class.java].showPreview(content)
    settle()
    DataBindingUtil.getBinding<FragmentPreviewBinding>(shown<PreviewFragment>().requireView())!!.previewStartOrGoButton.performClick()
    settle()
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
