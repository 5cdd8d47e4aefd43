/*
 * Dagger qualifier for a binding sharing its type with others; binary retention only.
 */
package com.quamelia.evritix.injection.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class ProgramTachMetricConfig
