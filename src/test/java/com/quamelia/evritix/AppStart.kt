package com.quamelia.evritix

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import backend.BackendStandIn
import com.quamelia.evritix.ui.view.activity.EntryActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * The README's start command (`mvn -q test -Dtest=AppStart`; surefire's default name patterns
 * leave it out of the test run). It starts the program the way this host runs it: the backend
 * stand-in first, on loopback; then Robolectric creates AppApplication from the manifest and
 * EntryActivity is launched as the launcher launches it. Every screen that shows on the way is
 * printed (activity, fragments, dialog, the texts on it) and saved as a PNG under target/screens/.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = CONSOLE_SCREEN)
class AppStart {

    @Test
    fun start() {
        val backend = BackendStandIn().start()
        try {
            val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), EntryActivity::class.java)
            var activity: Activity = Robolectric.buildActivity(EntryActivity::class.java, launch).setup().get()
            val shown = ScreenRecorder(File(System.getProperty("screens.dir", "target/screens")))
            repeat(SETTLE_ROUNDS) {
                settle()
                shown.record(activity)
                // An activity the current one started comes up the way the system would bring it up.
                shadowOf(activity).nextStartedActivity?.let { next ->
                    val cls = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
                    activity = Robolectric.buildActivity(cls, next).setup().get()
                }
            }
        } finally {
            backend.stop()
        }
    }

    /** Lets the main looper and the app's background work (network, database) run for a while. */
    private fun settle() {
        repeat(10) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}

/** Prints each screen once, when what it shows changes, and saves its picture. */
class ScreenRecorder(private val dir: File) {
    private var last = ""
    private var count = 0

    init {
        dir.mkdirs()
    }

    fun record(activity: Activity) {
        val dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .flatMap { visibleFragments(it) }
        val texts = ArrayList<String>().also { collectTexts(activity.window.decorView, it) }
        dialog?.window?.decorView?.let { collectTexts(it, texts) }
        val screen = buildString {
            append("activity: ").append(activity.javaClass.simpleName).append('\n')
            append("fragments: ").append(fragments.joinToString { it.javaClass.simpleName }).append('\n')
            if (dialog != null) append("dialog: ").append(dialog.javaClass.simpleName).append('\n')
            append("texts: ").append(texts.joinToString(" | ")).append('\n')
        }
        if (screen == last) return
        last = screen
        count++
        val png = File(dir, "%02d-%s.png".format(count, activity.javaClass.simpleName))
        save(activity.window.decorView, dialog?.window?.decorView, png)
        println("== screen $count ($png)\n$screen")
    }

    private fun visibleFragments(fragment: Fragment): List<Fragment> =
        if (!fragment.isVisible) emptyList()
        else listOf(fragment) + fragment.childFragmentManager.fragments.flatMap { visibleFragments(it) }

    private fun collectTexts(view: View, into: MutableList<String>) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotBlank()) into.add(view.text.toString().trim())
        if (view is ViewGroup) for (i in 0 until view.childCount) collectTexts(view.getChildAt(i), into)
    }

    /** The activity's window, with a showing dialog's window drawn over it in the middle. */
    private fun save(screen: View, dialog: View?, file: File) {
        val metrics = screen.resources.displayMetrics
        val bitmap = Bitmap.createBitmap(metrics.widthPixels, metrics.heightPixels, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        screen.draw(canvas)
        if (dialog != null) {
            canvas.translate((bitmap.width - dialog.width) / 2f, (bitmap.height - dialog.height) / 2f)
            dialog.draw(canvas)
        }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }
}

/** A console's screen: a large landscape tablet. */
const val CONSOLE_SCREEN = "sw800dp-w1280dp-h800dp-land-mdpi"

private const val SETTLE_ROUNDS = 8
