/*
 * Opens the splash screen's secret menu by calling BaseActivity's private onSecretDialogSelection
 * through reflection, then reads and picks the items of the AlertDialog that appears. Power off
 * and restart are checked through the broadcast intents the app sends, and restart sends its
 * broadcast only after the two-button modal is confirmed. The class-level hooks switch
 * writeDownloadsWithoutMediaProvider on for all tests and off afterwards, and each test makes the
 * app data folders first.
 */
package com.quamelia.evritix.ui.view.activity

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.launchFromLauncher
import com.quamelia.evritix.makeAppDataFolders
import com.quamelia.evritix.onScreen
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.support.ui.SendAppDataFragment
import com.quamelia.evritix.writeDownloadsWithoutMediaProvider
import org.junit.AfterClass
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

/**
 * The secret service menu over the splash screen. Ten taps open it only in the launcher
 * build (supportsSecretMenu), so the tests open the menu behind that gate and choose its items.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class SecretMenuTest {
    private val app get() = RuntimeEnvironment.getApplication()

    companion object {
        // JUnit 4 needs @BeforeClass and @AfterClass methods to be static; @JvmStatic makes these
        // companion functions static, and each runs once around all tests of the class.
        @BeforeClass @JvmStatic fun withoutMediaProvider() = writeDownloadsWithoutMediaProvider(true)
        @AfterClass @JvmStatic fun restore() = writeDownloadsWithoutMediaProvider(false)
    }

    @Before
    fun appFolders() = makeAppDataFolders()

    @Test
    fun powerOffAsksTheSystemLauncherAndDebuggingIsNotOffered() {
        val menu = openSecretMenu(launchFromLauncher())
        // The menu holds no item for toggling Android debugging.
        assertFalse(items(menu).contains(app.getString(R.string.toggle_android_debugging)))

        val powerOff = "com.quamelia.systemlauncher.SL_REQUEST_POWER_OFF"
        // Nothing is broadcast before the choice, so the later check shows that choosing power off
        // sent it.
        assertTrue(shadowOf(app).broadcastIntents.none { it.action == powerOff })
        choose(menu, R.string.power_off)
        // The screen's own launcher requests (the backlight's) may come after it.
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == powerOff })
    }

    @Test
    fun restartWaitsForConfirmation() {
        val entry = launchFromLauncher()
        choose(openSecretMenu(entry), R.string.restart)
        val restart = "com.quamelia.systemlauncher.SL_REQUEST_RESTART"
        // Choosing restart alone sends nothing.
        assertTrue(shadowOf(app).broadcastIntents.none { it.action == restart })

        // The modal builds its buttons into its dialog, not a fragment view.
        val confirm = entry.supportFragmentManager.findFragmentByTag("TwoButtonModalFragment_tag") as DialogFragment
        // The primary button of the confirmation modal sends the restart broadcast.
        confirm.tap(R.id.two_button_modal_primary)
        assertTrue(shadowOf(app).broadcastIntents.any { it.action == restart })
    }

    @Test
    fun sendAppDataSavesTheAppFilesToDownloads() {
        val entry = launchFromLauncher()
        choose(openSecretMenu(entry), R.string.send_app_data)
        val send = entry.supportFragmentManager.fragments.filterIsInstance<SendAppDataFragment>().single()

        // The send button has to finish its work within the tap, because the status is read
        // straight after it.
        send.requireView().findViewById<View>(R.id.send_button)!!.tap()

        val status = send.requireView().findViewById<TextView>(R.id.status_text)!!.onScreen().text.toString()
        // The expected text is the completed status formatted with the start of the saved path;
        // contains lets the status hold more text around it.
        assertTrue(status, status.contains(app.getString(R.string.status_completed, "JRNY/jrny-files-UNKNOWN-SN-")))
    }

    private fun openSecretMenu(activity: BaseActivity): AlertDialog {
        // getDeclaredMethod finds a method of any visibility declared in BaseActivity itself, and
        // isAccessible lets invoke call it on the entry activity.
        BaseActivity::class.java.getDeclaredMethod("onSecretDialogSelection").apply { isAccessible = true }
            .invoke(activity)
        // The dialog shown last is the menu that the call just opened.
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    /**
     * Reads every item the adapter holds, including rows that are not laid out.
     */
    private fun items(menu: AlertDialog) = (0 until menu.listView.count).map { menu.listView.adapter.getItem(it) }

    /** Taps the item's row where the menu shows it, which the list hands on as an item click. */
    private fun choose(menu: AlertDialog, item: Int) {
        val list = menu.listView
        val position = items(menu).indexOf(app.getString(item))
        // setSelection brings the row into the laid-out part so it has a child view; the child
        // index is the position minus the first visible position, e.g. position 7 with row 3 first
        // visible is child 4.
        list.setSelection(position)
        settle()
        // onScreen() checks the row's child view before performItemClick hands the click to the
        // list's item listener.
        list.performItemClick(list.getChildAt(position - list.firstVisiblePosition).onScreen(), position, position.toLong())
        settle()
    }
}
