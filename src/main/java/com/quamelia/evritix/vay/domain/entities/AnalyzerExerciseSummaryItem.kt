/*
 * Holds one exercise's analysis totals: its id, name, duration, repetition count and a mutable map
 * from feedback string to how often it occurred.
 */
package com.quamelia.evritix.vay.domain.entities

data class AnalyzerExerciseSummaryItem(
    var id: Int = 0,
    var name: String = "",
    var duration: Double = 0.0,
    var totalRepetition: Int = 0,
    val feedbacks: MutableMap<String, Int> = mutableMapOf()
)
