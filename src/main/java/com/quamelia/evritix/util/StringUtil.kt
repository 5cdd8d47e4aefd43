/*
 * Supplies input filters for password, confirmation-code and nickname fields, plus helpers for
 * span styling, pluralised seconds text and phone-number and SMS-code checks. Each filter returns
 * "" to reject the whole inserted chunk or null to keep it unchanged, and the exposed arrays group
 * them per field.
 */
package com.quamelia.evritix.util

import android.content.Context
import android.graphics.Typeface
import android.text.InputFilter
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import com.quamelia.evritix.R
import java.nio.charset.Charset
import java.util.regex.Pattern

/**
 * Default prefix that maskPhoneNumber puts before the masked number.
 */
const val CHINA_COUNTRY_CODE = "+86"

private const val CONFIRM_CODE_LENGTH = 6
private const val DEFAULT_ENCODING = "UTF-8"

val UTF8 = Charset.forName(DEFAULT_ENCODING)

private val WHITE_SPACE_FILTER =
    InputFilter { source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
        for (i in start until end) {
            // A single whitespace character rejects the whole insertion, so pasting "ab c" inserts
            // nothing at all.
            if (Character.isWhitespace(source!![i])) {
                return@InputFilter ""
            }
        }
        null
    }

private val ASCII_FILTER =
    InputFilter { source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
        for (i in start until end) {
            // The range '!' to '~' covers printable ASCII without the space, so a character such
            // as 'é' rejects the entire inserted chunk.
            if (!Pattern.matches("^[!-~]$", source!![i].toString())) {
                return@InputFilter ""
            }
        }
        null
    }

private val NICK_NAME_LENGTH_FILTER =
    InputFilter { source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
        val currentInput = StringBuilder(dest ?: "")
            .replace(
                dstart,
                dend,
                source?.subSequence(start, end).toString()
            )
            .toString()
        // The check runs on the text as it would look after the edit, with dest[dstart, dend)
        // replaced by the new source, so a paste that would push the nickname past 50 characters
        // is dropped whole.
        if (currentInput.length > 50) {
            ""
        } else null
    }

/**
 * Both filters run on every edit, and either one can reject it.
 */
val PASSWORD_FILTER = arrayOf<InputFilter>(WHITE_SPACE_FILTER, ASCII_FILTER)
val CONFIRM_CODE_FILTER = arrayOf<InputFilter>(digitAllowedLengthFilter(CONFIRM_CODE_LENGTH))
val NICKNAME_FILTER = arrayOf<InputFilter>(NICK_NAME_LENGTH_FILTER)

/**
 * Returns a [SpannableStringBuilder] of [text] with each (®) trademark symbol aligned to the top
 */
fun alignToTopTrademarkSymbol(text: String): SpannableStringBuilder {
    val builder = SpannableStringBuilder(text)

    // indexOf restarts at index + 1, so the loop finds every occurrence and styles each single
    // character.
    var index = text.indexOf("®")
    while (index >= 0) {
        val span = TopAlignSuperscriptSpan(0.35f)
        builder.setSpan(span, index, index + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        index = text.indexOf("®", index + 1)
    }
    return builder
}

/**
 * Stylize a substring with the specified font
 * @param typeface the style to apply, this will only change the italicization and bold state
 */
inline fun SpannableStringBuilder.font(
    typeface: Typeface? = null,
    builderAction: SpannableStringBuilder.() -> Unit
): SpannableStringBuilder {
    // Only the bold and italic bits of the typeface are kept, and a null typeface gives the normal
    // style.
    val span = StyleSpan(typeface?.style ?: Typeface.DEFAULT.style)
    // The span covers exactly the text that builderAction appends, from the old length to the new
    // length.
    val start = this.length
    this.builderAction()
    val end = this.length
    this.setSpan(span, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
    return this
}

fun getStringWithSecondsArg(context: Context, templateId: Int, amount: Int): String {
    // amount is passed twice: once to pick the plural form and once as its format argument.
    val secondsText = context.resources.getQuantityString(R.plurals.seconds, amount, amount)
    return context.getString(templateId, secondsText)
}

/**
 * The number must be exactly 11 digits starting with 1, for example "13812345678".
 */
fun String.isPhoneNumber() = this.length == 11 && this.startsWith("1") && this.all { it.isDigit() }

/**
 * replaceRange(3, 7) masks indices 3 to 6, so "13812345678" becomes "+86 138****5678", while any
 * other string comes back unchanged.
 */
fun String.maskPhoneNumber(countryCode: String = CHINA_COUNTRY_CODE) =
    if (this.isPhoneNumber()) "$countryCode ${this.replaceRange(3, 7, "****")}" else this

fun String.isSmsCode() = this.length == CONFIRM_CODE_LENGTH && this.all { it.isDigit() }

private fun digitAllowedLengthFilter(maxLength: Int): InputFilter =
    InputFilter { source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int ->
        val currentInput = StringBuilder(dest ?: "")
            .replace(
                dstart,
                dend,
                source?.subSequence(start, end).toString()
            )
            .toString()
        // The resulting text must be all digits and no longer than maxLength, so with "12345"
        // already present, typing "67" gives "1234567" (7 > 6) and is rejected.
        if (!"^\\d*$".toRegex().matches(currentInput)) {
            ""
        } else if (currentInput.length > maxLength) {
            ""
        } else null
    }

/**
 * Returns this value, or [defaultValue] when it is null
 */
fun <T> T?.orDefault(defaultValue: T) = this ?: defaultValue
