package com.quamelia.evritix.injection

import javax.inject.Scope
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.MustBeDocumented
import kotlin.annotation.Retention

/**
 * A scoping annotation to permit presenters and presenter dependencies to be constrained to the
 * lifetime of the configuration change.
 */
@MustBeDocumented
@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class ConfigPersistent
