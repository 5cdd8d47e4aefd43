/*
 * Builds images for sharing. generateBottomView inflates a footer with an icon and a message, and
 * loadBitmapFromView renders a view plus that footer into one bitmap, with the footer drawn across
 * the bottom of an area 10% taller than the view.
 */
package com.quamelia.evritix.util

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.quamelia.evritix.R

object ShareUtil {
    @SuppressLint("InflateParams")
    fun loadBitmapFromView(
        workoutView: View, bottomBar: View, context: Context?
    ): Bitmap {
        //make height slightly larger than view, pad bottom bar to bottom

        val bottomBarOverlap = (workoutView.height * .1).toInt()

        // For example, a view 1000 px tall gives 100 px extra, so this bitmap is 1100 px tall.
        val b = Bitmap.createBitmap(
            workoutView.width,
            workoutView.height + bottomBarOverlap,
            Bitmap.Config.ARGB_8888
        )
        val c = Canvas(b)

        //set background color
        if (context != null) {
            // Without a context the background is not filled.
            c.drawColor(ContextCompat.getColor(context, R.color.background))
        }

        // Lays the view out at the origin with its current size, so it draws at the top-left of
        // the canvas.
        workoutView.layout(0, 0, workoutView.width, workoutView.height)
        workoutView.draw(c)

        //measure bottom bar to wrap height to view width
        bottomBar.isDrawingCacheEnabled = true
        // Width is forced to the view's width and height is left free, so the footer takes its
        // natural height for that width.
        bottomBar.measure(
            View.MeasureSpec.makeMeasureSpec(
                workoutView.width,
                View.MeasureSpec.EXACTLY
            ),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        bottomBar.layout(
            0, 0, bottomBar.measuredWidth, bottomBar.measuredHeight
        )
        bottomBar.buildDrawingCache(true)

        val finalBottomBar = Bitmap.createBitmap(bottomBar.drawingCache)


        val finalBitmap = Bitmap.createBitmap(c.width, c.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(finalBitmap)
        canvas.drawBitmap(b, 0f, 0f, null)
        // The footer's bottom edge meets the bitmap's bottom edge, so a footer taller than the 10%
        // extra covers the lower part of the view.
        canvas.drawBitmap(finalBottomBar, 0f, (b.height - finalBottomBar.height).toFloat(), null)
        return finalBitmap
    }

    @SuppressLint("InflateParams")
    fun generateBottomView(context: Context, text: String): View {
        val view = LayoutInflater.from(context).inflate(R.layout.share_bottom_layout, null)
        view.findViewById<ImageView>(R.id.ic_launcher)
            .setImageResource(R.drawable.jrny_sharing_icon)
        view.findViewById<TextView>(R.id.message).text = text
        return view
    }
}
