package com.quamelia.evritix.ui.view.components

import android.view.View

import androidx.viewpager.widget.ViewPager
import kotlin.math.abs

/**
 * Pages cross-fade in place instead of sliding.
 */
class FadeViewPagerTransformer : ViewPager.PageTransformer {
    override fun transformPage(page: View, position: Float) {
        val pageWidth = page.width
        val pageHeight = page.height

        when {
            // Pages at or beyond one page width away are fully transparent.
            position <= -1 -> {
                // This page is way off to the left
                page.alpha = 0f
                page.translationX = pageWidth * position
            }

            position >= 1 -> {
                // This page is way off to the right
                page.alpha = 0f
                page.translationX = pageWidth * position
            }

            // Only the exactly settled page gets full opacity.
            position == 0f -> {
                // This page is center
                page.alpha = 1f
                page.translationX = pageWidth * position
            }

            else -> {
                // This page is moving out of view
                // Counteract the default slide transition
                page.translationX = pageWidth * -position
                // Fade the page out
                page.alpha = 1 - abs(position)
            }
        }
    }
}
