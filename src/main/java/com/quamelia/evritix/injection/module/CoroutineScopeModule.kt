/*
 * Provides CoroutineScope bindings, told apart by the ApplicationCoroutineScope qualifier.
 */
package com.quamelia.evritix.injection.module

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.SupervisorJob

@Module
open class CoroutineScopeModule {

    /**
     * Unscoped, so each injection builds a new scope; SupervisorJob keeps one child's failure from
     * cancelling its siblings.
     */
    @Provides
    @ApplicationCoroutineScope
    fun provideApplicationScope(): CoroutineScope =
        CoroutineScope(SupervisorJob())

    @Provides
    fun providesGlobalScope(): CoroutineScope =
        GlobalScope
}
