/*
 * Dagger qualifier that separates same-type bindings; runtime retention keeps it visible to
 * reflection.
 */
package com.quamelia.evritix.injection.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
@MustBeDocumented
annotation class Cloudfront
