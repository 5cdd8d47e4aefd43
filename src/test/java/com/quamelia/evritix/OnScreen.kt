package com.quamelia.evritix

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertTrue

/**
 * The control as the user sees it, in its window's own layout: shown (it and its parents visible), with a
 * size, and with a part inside the window (getGlobalVisibleRect). Job tests read and tap controls through
 * this, so that a job whose control lies off screen, has no size or is hidden fails its test.
 */
fun <T : View> T.onScreen(): T {
    val seen = Rect()
    val name = if (id != View.NO_ID) runCatching { resources.getResourceEntryName(id) }.getOrNull() else null
    val what = "${javaClass.simpleName} ${name ?: ""} ${(this as? TextView)?.text ?: ""}".trim()
    assertTrue("$what is not shown", isShown)
    assertTrue("$what has no size (${width}x$height)", width > 0 && height > 0)
    assertTrue(
        "$what lies outside its window",
        getGlobalVisibleRect(seen) && seen.intersect(0, 0, rootView.width, rootView.height)
    )
    return this
}

/** Taps a control the user sees, as a finger on it does, and lets the app answer. */
fun View.tap() {
    onScreen().performClick()
    settle()
}

/** The texts that the view and its children show the user, in the window's own layout. */
fun textsOnScreen(view: View): List<String> = when {
    !view.isShown || !view.getGlobalVisibleRect(Rect()) -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { textsOnScreen(view.getChildAt(it)) }
    else -> listOfNotNull((view as? TextView)?.text?.toString()?.takeIf { it.isNotEmpty() })
}

/** The control that shows this text the user sees and takes a tap (it, or the row or card it is on). */
fun View.controlShowing(text: String): View {
    fun find(view: View): View? = when {
        !view.isShown || !view.getGlobalVisibleRect(Rect()) -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }
    var target = find(this) ?: throw AssertionError("nothing on screen shows \"$text\"")
    while (!target.hasOnClickListeners()) target = target.parent as? View ?: throw AssertionError("\"$text\" takes no tap")
    return target.onScreen()
}
