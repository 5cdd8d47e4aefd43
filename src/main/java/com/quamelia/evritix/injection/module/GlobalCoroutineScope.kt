/*
 * Dagger qualifier that keeps one binding apart from unqualified bindings of the same type. BINARY
 * retention keeps it in the class files.
 */
package com.quamelia.evritix.injection.module

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class GlobalCoroutineScope
