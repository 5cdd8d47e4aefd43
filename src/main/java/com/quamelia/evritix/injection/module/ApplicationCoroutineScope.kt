/*
 * Qualifier that separates the application-wide CoroutineScope binding from the unqualified
 * CoroutineScope one.
 */
package com.quamelia.evritix.injection.module

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
@Qualifier
annotation class ApplicationCoroutineScope
