/*
 * Dagger qualifier for separating bindings of the same type; BINARY retention keeps it in class
 * files but hides it from runtime reflection.
 */
package com.quamelia.evritix.injection.module

import javax.inject.Qualifier

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class UserEulaTermsInspector
