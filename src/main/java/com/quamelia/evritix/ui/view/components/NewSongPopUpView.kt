/*
 * Shows a song's cover, artist and title in a focusable PopupWindow at the top-end corner of the
 * current top fragment's view, and dismisses it after 5 seconds. configurePopUp fills in the
 * content and showPopUp positions the window and restarts the dismiss timer. A touch interceptor
 * sends touches inside the container to a GestureDetector. Its scroll callbacks change the
 * container's layoutParams.width, and when the drag ends the popup is dismissed if it is below 60%
 * of full width, or snapped back otherwise. Touches outside, while no drag has begun, are shifted
 * to screen coordinates and handed to the hosting Activity.
 */
package com.quamelia.evritix.ui.view.components

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.setPadding

import com.quamelia.evritix.R
import com.quamelia.evritix.managers.music.data.Song
import com.quamelia.evritix.ui.view.activity.BaseActivity
import com.quamelia.evritix.util.load

import timber.log.Timber

class NewSongPopUpView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    styleAttrs: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, styleAttrs, defStyleRes) {

    private val artistsCover: ImageView
    private val artistsTitle: TextView
    private val songTitle: TextView

    private var radioPopupWindow: PopupWindow
    private var windowX: Int = 0
    /**
     * Base top offset in pixels; showPopUp recomputes it on each call, so status-bar insets are
     * never added twice.
     */
    private var windowY: Int = context.resources
        .getDimension(R.dimen.radio_popup_top_margin).toInt()

    /**
     * Holds the pending auto-dismiss; its callbacks are cleared before each new post, so showing
     * again restarts the 5 s timer.
     */
    private val dismissHandler = Handler(Looper.getMainLooper())

    /**
     * Full container width in pixels. It caps swipe growth and is the width restored when a swipe
     * ends above the threshold.
     */
    private val layoutWidth: Int = context.resources
        .getDimensionPixelSize(R.dimen.radio_popup_width_internal)
    private var radioPopupContainer: ConstraintLayout

    init {
        val view =
            LayoutInflater.from(context).inflate(R.layout.view_new_song_popup, this, true)
        // With attachToRoot true, inflate returns this layout, so the popup's content is this view
        // itself; the last argument makes the window focusable.
        radioPopupWindow = PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        radioPopupContainer = view.findViewById(R.id.radio_popup_container)
        // Fixes the container at full width so swipe deltas start from a known size.
        radioPopupContainer.layoutParams = radioPopupContainer.layoutParams.apply {
            width = layoutWidth
        }

        val detector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {

            override fun onScroll(
                e1: MotionEvent?,
                e2: MotionEvent,
                distanceX: Float,
                distanceY: Float
            ): Boolean {
                // distanceX is the previous x minus the current x, so dragging right is negative
                // and narrows the container.
                handleSwipe(distanceX.toInt())
                return super.onScroll(e1, e2, distanceX, distanceY)
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                // A fling ends the swipe the same way as lifting the finger inside the container.
                handleSwipeFinished()
                return super.onFling(e1, e2, velocityX, velocityY)
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                // A confirmed single tap fires this view's click listener.
                callOnClick()
                return super.onSingleTapConfirmed(e)
            }
        })

        // Shared across interceptor calls and reset on each ACTION_DOWN. Once a move has started
        // inside, outside events return false instead of being forwarded.
        var swipeStarted = false

        radioPopupWindow.setTouchInterceptor { _, event ->
            val popupBounds = Rect()
            radioPopupContainer.getGlobalVisibleRect(popupBounds)
            if(event.action == MotionEvent.ACTION_DOWN) swipeStarted = false
            if (popupBounds.contains(event.x.toInt(), event.y.toInt())) {
                if (event.action == MotionEvent.ACTION_UP)
                    handleSwipeFinished()
                if(event.action == MotionEvent.ACTION_MOVE)
                    swipeStarted = true
                // This result becomes the interceptor's return value for touches inside the
                // container.
                detector.onTouchEvent(event)
            } else if (!swipeStarted) { // Outside the popup
                // Shift the event coordinates by the popup view's position on screen
                val popupViewLocation = IntArray(2)
                val popupView = radioPopupWindow.contentView
                popupView.getLocationOnScreen(popupViewLocation)
                // Adding the popup content's screen position turns the event's window-relative
                // coordinates into screen coordinates for the Activity.
                event.offsetLocation(
                    popupViewLocation[0].toFloat(),
                    popupViewLocation[1].toFloat()
                )

                val activity = popupView.context as? Activity
                // Dispatch the transformed event to the parent activity
                if(activity != null) activity.dispatchTouchEvent(event)
                // Outside events are reported as consumed whether or not an Activity received
                // them.
                true
            } else false
        }

        radioPopupWindow.animationStyle = R.style.NewSongPopUpAnimation

        artistsCover = findViewById(R.id.artists_cover)
        artistsTitle = findViewById(R.id.artists_title)
        songTitle = findViewById(R.id.song_title)
    }

    /**
     * When there is no image, only padding is applied and load is not called, so the cover keeps
     * its current drawable.
     */
    fun configurePopUp(song: Song) {
        windowX = 0

        if(song.image != null) {
            artistsCover.setPadding(0)
            artistsCover.load(song.image, R.drawable.ic_default_cover_large)
        } else {
            val padding = context.resources
                .getDimension(R.dimen.radio_popup_default_cover_padding).toInt()
            artistsCover.setPadding(padding)
        }

        artistsTitle.text = song.artist
        songTitle.text = song.songName
    }

    fun showPopUp(expectsFullScreenAvailability: Boolean) {
        // runCatching swallows any exception here, so a failure means no popup shows and, if
        // thrown before the last lines, no dismiss timer is posted.
        runCatching {
            windowY = context.resources
                .getDimension(R.dimen.radio_popup_top_margin).toInt()
            if (!expectsFullScreenAvailability) {
                val windowInsets = (context as? BaseActivity)
                    ?.window
                    ?.decorView
                    ?.rootWindowInsets

                if (windowInsets != null) {
                    // The status-bar top inset is added, e.g. a 40 px margin plus a 63 px inset
                    // gives y = 103.
                    windowY += WindowInsetsCompat
                        .toWindowInsetsCompat(windowInsets)
                        .getInsets(WindowInsetsCompat.Type.statusBars())
                        .top
                }
            }

            val topFragment = (context as? BaseActivity)?.getLastNotGlide()

            Timber.d("topFragment $topFragment \n topFragmentView ${topFragment?.view}")

            // With no BaseActivity, fragment or fragment view, nothing is shown, but the dismiss
            // timer is still posted.
            topFragment?.view?.let { parentView ->
                radioPopupWindow.showAtLocation(
                    parentView,
                    Gravity.END or Gravity.TOP,
                    0,
                    windowY
                )
            }

            // The selected state is what lets a TextView marquee scroll the title.
            songTitle.isSelected = true
            dismissHandler.removeCallbacksAndMessages(null)
            dismissHandler.postDelayed({ dismiss() }, 5000L)
        }
    }

    private fun handleSwipe(distanceX: Int) {
        var dX = distanceX

        // Growth that would reach the full width is dropped entirely rather than clamped. With a
        // full width of 600, a width of 590 and dX 20, 610 >= 600, so the width stays at 590.
        if(radioPopupContainer.width + dX >= layoutWidth)
            dX = 0

        radioPopupContainer.layoutParams = radioPopupContainer.layoutParams.apply {
            width += dX
        }
    }

    private fun handleSwipeFinished() {
        // With a full width of 600 the threshold is 360: a width of 350 dismisses, while 400 snaps
        // back to 600.
        if(radioPopupContainer.width < (layoutWidth * .6))
            dismiss()
        else radioPopupContainer.layoutParams = radioPopupContainer.layoutParams.apply {
            width = layoutWidth
        }
    }

    fun dismiss() {
        radioPopupWindow.dismiss()
    }
}
