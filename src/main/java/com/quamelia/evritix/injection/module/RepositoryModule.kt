/*
 * Dagger bindings for two singleton repositories: one for headphones, built with no dependencies,
 * and one for ratings, built over the graph's ApiWrapper. Both methods are open, so a subclass of
 * the module can replace either binding.
 */
package com.quamelia.evritix.injection.module

import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.repository.RatingsRepository
import com.quamelia.evritix.repository.RatingsRepositoryImpl
import com.quamelia.evritix.repository.ble_headphones.HeadphonesRepository
import com.quamelia.evritix.repository.ble_headphones.HeadphonesRepositoryImpl

import dagger.Module
import dagger.Provides

import javax.inject.Singleton

@Module
open class RepositoryModule {

    @Provides
    @Singleton
    open fun provideHeadphonesRepository(): HeadphonesRepository = HeadphonesRepositoryImpl()

    @Provides
    @Singleton
    open fun provideRatingsRepository(apiWrapper: ApiWrapper): RatingsRepository {
        return RatingsRepositoryImpl(
            apiWrapper = apiWrapper
        )
    }
}
