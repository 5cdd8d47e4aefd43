/*
 * Builds a SpannableStringBuilder from a fixed base string and adds color and click spans to
 * chosen occurrences of string resources. setTextStyles looks up each resource, searches the base
 * text for it wrapped in 《》 and falls back to the bare text, then styles the chosen match. The two
 * wrapper methods both call setTextStyles. Spans pile up on one shared spannable, so calls can be
 * chained, and build hands back that same object with every earlier call applied. Text is never
 * inserted, so match offsets in baseText stay valid across calls.
 */
package com.quamelia.evritix.util

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.quamelia.evritix.R

class CustomSpannableTextBuilder(private val baseText: String) {
    /**
     * Offsets found in baseText index straight into this builder, because only spans are added and
     * its characters never change.
     */
    private val spannable = SpannableStringBuilder(baseText)

    /**
     * index is 1-based and is used as the occurrence number for every target text. A target with
     * fewer matches than index gets no spans. Listeners pair with targetTexts by list position,
     * and a missing or null listener leaves that target with color only.
     */
    fun setTextStyles(
        context: Context,
        index: Int = 1,
        @StringRes targetTexts: List<Int>,
        @ColorRes targetColorRes: Int? = null,
        underline: Boolean = true,
        includeSymbols: Boolean = false,
        clickListeners: List<(() -> Unit)?> = emptyList()
    ): CustomSpannableTextBuilder {
        // The color is resolved once for all targets. When it is null, no color span is added, and
        // any clickable text keeps the link color set by ClickableSpan's default drawing.
        val colorInt = targetColorRes?.let { ContextCompat.getColor(context, it) }

        targetTexts.forEachIndexed { listIndex, stringRes ->
            val targetText: String = context.getString(stringRes)
            val customClickListener: (() -> Unit)? = clickListeners.getOrNull(listIndex)
            // Pattern to match text enclosed in 《》
            val symbolPattern = "\u300A$targetText\u300B"
            // For example, in "Read 《Terms》 now" with target "Terms", the bracketed pattern
            // matches at (5, 12): 《 at 5, "Terms" at 6 to 10 and 》 at 11.
            var positions = findAllPositions(symbolPattern)

            // Fallback: If no matches inside 《》 are found for the targetText, find positions without 《》
            var hasSymbolPlaced = true
            // Bare matches are used only when no bracketed match exists at all, so index always
            // counts within a single list of matches.
            if (positions.isEmpty()) {
                hasSymbolPlaced = false
                positions = findAllPositions(targetText)
            }

            if (positions.size >= index) {
                // The pair is [start, end) with end exclusive. When the match is bracketed, it
                // includes both brackets.
                val (start, end) = positions[index - 1] // Select specific occurrence

                // Apply the color to the matched text if one is given
                colorInt?.let {
                    spannable.setSpan(object : ForegroundColorSpan(it) {}, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                }

                customClickListener?.let { listener ->
                    // Clickable span that also applies the underline and color styling
                    val textStyle = object : ClickableSpan() {
                        override fun onClick(widget: View) {
                            listener()
                        }

                        override fun updateDrawState(ds: TextPaint) {
                            super.updateDrawState(ds)
                            // Apply the provided styling in the TextPaint instance
                            ds.isUnderlineText = underline
                            colorInt?.let { ds.color = it }
                        }
                    }
                    // Using the (5, 12) example, the underlined content span covers 6 to 11, and
                    // the two bracket spans cover 5 to 6 and 11 to 12.
                    if (!includeSymbols && hasSymbolPlaced) {
                        // If includeSymbols is false, apply different click listeners for symbols and content
                        spannable.setSpan(textStyle, start + 1, end - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        // Each call creates a new span object. Calling setSpan again with an
                        // object that is already attached only moves it, so each bracket needs its
                        // own instance.
                        fun clickSymbols() = object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                listener()
                            }

                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                //No underline displayed on the 《 and 》 symbols
                                ds.isUnderlineText = false
                                colorInt?.let { ds.color = it }
                            }
                        }
                        spannable.setSpan(clickSymbols(), start, start + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                        spannable.setSpan(clickSymbols(), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    } else {
                        // If includeSymbols is true or no symbols added, apply the click listener to the entire text
                        spannable.setSpan(textStyle, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    }
                }
            }
        }

        return this
    }

    fun setSingleTextStyle(
        context: Context,
        index: Int = 1,
        @StringRes targetTextResId: Int,
        @ColorRes targetColorRes: Int? = null,
        underline: Boolean = true,
        includeSymbols: Boolean = false,
        onClick: (() -> Unit)? = null
    ) = setTextStyles(context, index, listOf(targetTextResId), targetColorRes, underline, includeSymbols, listOf(onClick))

    fun setAgreementAndPrivacyStyle(
        context: Context,
        index: Int = 1,
        userAgreementTextResId: Int = R.string.user_agreement,
        privacyPolicyTextResId: Int = R.string.privacy_policy,
        targetColorRes: Int? = null,
        underline: Boolean = true,
        includeSymbols: Boolean = false,
        onUserAgreementClick: (() -> Unit)? = null,
        onPrivacyPolicyClick: (() -> Unit)? = null,
    ) = setTextStyles(
        context = context,
        index = index,
        targetTexts = listOf(userAgreementTextResId, privacyPolicyTextResId),
        targetColorRes = targetColorRes,
        underline = underline,
        includeSymbols = includeSymbols,
        clickListeners = listOf(onUserAgreementClick, onPrivacyPolicyClick)
    )


    /**
     * Scans from left to right with indexOf and returns [start, end) pairs in the order they
     * appear.
     */
    private fun findAllPositions(targetText: String): List<Pair<Int, Int>> {
        val positions = mutableListOf<Pair<Int, Int>>()
        var start = 0

        while (start < baseText.length) {
            val index = baseText.indexOf(targetText, start)
            if (index == -1) break

            val end = index + targetText.length
            positions.add(index to end)
            // Matches never overlap: searching "aa" in "aaaa" gives (0, 2) and (2, 4), not (1, 3).
            start = end // Move to the end to prevent overlapping
        }

        return positions
    }

    /**
     * Returns the live builder, not a copy, so later style calls also change a result that was
     * already returned.
     */
    fun build(): SpannableStringBuilder {
        return spannable
    }
}
