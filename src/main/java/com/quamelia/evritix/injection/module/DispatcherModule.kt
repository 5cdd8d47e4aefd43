/*
 * Dagger module that binds the unqualified CoroutineDispatcher to Dispatchers.IO for every class
 * that injects one.
 */
package com.quamelia.evritix.injection.module

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

@Module
open class DispatcherModule {
    @Provides
    fun providesIoDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }
}
