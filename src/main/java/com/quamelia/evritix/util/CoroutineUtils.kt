/*
 * Debounces an action: each call cancels the job held in jobProperty and starts one that runs
 * action after debounceTime unless a newer call cancels it.
 */
package com.quamelia.evritix.util

import kotlin.reflect.KMutableProperty0
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun CoroutineScope.debounce(
    jobProperty: KMutableProperty0<Job?>,
    debounceTime: Long,
    action: () -> Unit,
) {
    jobProperty.get()?.cancel()
    jobProperty.set(
        launch {
            delay(debounceTime)
            jobProperty.set(null)
            action()
        },
    )
}
