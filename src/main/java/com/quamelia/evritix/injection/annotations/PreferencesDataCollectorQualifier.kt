/*
 * Dagger qualifier that marks which same-typed binding to inject; retained in class files only.
 */
package com.quamelia.evritix.injection.annotations

import javax.inject.Qualifier
import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class PreferencesDataCollectorQualifier
