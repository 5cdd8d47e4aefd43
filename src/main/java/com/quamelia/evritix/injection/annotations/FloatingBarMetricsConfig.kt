/*
 * Dagger qualifier that tells apart bindings sharing a type, stored in class files, not
 * reflection.
 */
package com.quamelia.evritix.injection.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class FloatingBarMetricsConfig
