/*
 * Helpers that make a TextView's links clickable, strip the underline from its URL spans, and read
 * its text null-safely.
 */
package com.quamelia.evritix.extensions

import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.widget.TextView

fun TextView.setTextWithClickableSpan(spannable: Spannable) {
    setText(spannable)
    movementMethod = LinkMovementMethod.getInstance()
    isClickable = true
    isFocusable = true
}

fun TextView.removeLinksUnderline() {
    val spannableString = SpannableString(text)
    val urlSpans = spannableString.getSpans(0, spannableString.length, URLSpan::class.java)

    for (span in urlSpans) {
        // Each URLSpan is covered by a new span on the same range and URL, which turns the
        // underline off after the default styling.
        spannableString.setSpan(object : URLSpan(span.url) {
            override fun updateDrawState(textPainter: TextPaint) {
                super.updateDrawState(textPainter)
                textPainter.isUnderlineText = false
            }
        }, spannableString.getSpanStart(span), spannableString.getSpanEnd(span), 0)
    }

    text = spannableString
}

/**
 * Gives an empty string when the view or its text is null.
 */
val TextView?.displayText: String get() = this?.text?.toString() ?: ""
