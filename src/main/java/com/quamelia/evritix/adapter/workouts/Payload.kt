/*
 * Pairs changed data with its section index and its position inside that section.
 */
package com.quamelia.evritix.adapter.workouts

class Payload<T>(
    val sectionIndex: Int,
    val programsIndex: Int,
    val data: T
)
