/*
 * Dagger qualifier that marks one binding among several of the same type; binary retention only.
 */
package com.quamelia.evritix.injection.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FirebaseCrashTrackerBean
