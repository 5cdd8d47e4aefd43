/*
 * Pairs an error code with a readable local timestamp, taken at construction unless given.
 */
package com.quamelia.evritix.data

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

data class SupportErrorData(
    val code: String,
    val date: String = SimpleDateFormat("EEE MMM dd HH:mm:ss zzz yyyy", Locale.getDefault()).format(Date(System.currentTimeMillis()))
)
