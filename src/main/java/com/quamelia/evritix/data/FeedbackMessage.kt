/*
 * Pairs the text shown on screen with separate text to speak.
 */
package com.quamelia.evritix.data

data class FeedbackMessage(val displayText:String, val spokenText:String)
