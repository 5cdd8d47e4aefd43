/*
 * Dagger module that wires voice support. A Retrofit VoiceSupportApi and a hashing service, both
 * singletons, feed an unscoped file cache and an unscoped CloudfrontVoiceSupportRepository. A
 * singleton GeneralVoiceSupportManager holds the repository it receives. The repository also gets
 * the ApiWrapper, the app config storage, an external CoroutineScope and the IO dispatcher.
 */
package com.quamelia.evritix.injection.module

import android.content.Context

import com.google.gson.Gson
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.api.VoiceSupportApi
import com.quamelia.evritix.managers.HashingService
import com.quamelia.evritix.managers.HashingServiceImpl
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.settings.UserSettings
import com.quamelia.evritix.util.BuildUtils
import com.quamelia.evritix.voicesupport.CloudfrontVoiceSupportCache
import com.quamelia.evritix.voicesupport.CloudfrontVoiceSupportRepository
import com.quamelia.evritix.voicesupport.GeneralVoiceSupportManager
import com.quamelia.evritix.voicesupport.VoiceSupportCache
import com.quamelia.evritix.voicesupport.VoiceSupportManager
import com.quamelia.evritix.voicesupport.VoiceSupportRepository

import dagger.Module
import dagger.Provides

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import javax.inject.Singleton

/**
 * Text-to-speech bindings. The speech is fetched from the CloudFront distribution and cached in
 * files.
 */
@Module
open class VoiceSupportModule {

    /**
     * Every request passes its full url, so the base url only has to be a valid one.
     */
    @Provides
    @Singleton
    open fun provideVoiceSupportApi(gson: Gson, appConfigStorage: AppConfigStorage): VoiceSupportApi =
        Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(appConfigStorage.getAppConfig()?.baseUrl ?: DEFAULT_BASE_URL)
            .build()
            .create(VoiceSupportApi::class.java)

    /**
     * One HashingServiceImpl is shared by every cache and repository built in this component.
     */
    @Provides
    @Singleton
    open fun provideHashingService(): HashingService = HashingServiceImpl()

    /**
     * Unscoped, so each injection gets a new CloudfrontVoiceSupportCache, all using the singleton
     * hashing service.
     */
    @Provides
    open fun provideVoiceSupportCache(
        context: Context,
        hashingService: HashingService,
        buildUtils: BuildUtils
    ): VoiceSupportCache = CloudfrontVoiceSupportCache(context, hashingService, buildUtils)

    /**
     * Also unscoped, so each new repository gets a new cache; because the manager below is a
     * singleton, the repository it receives on creation is the one it keeps.
     */
    @Provides
    open fun provideCloudfrontVoiceSupportRepository(
        context: Context,
        voiceSupportApi: VoiceSupportApi,
        einsteinApiWrapper: ApiWrapper,
        hashingService: HashingService,
        appConfigStorage: AppConfigStorage,
        voiceSupportCache: VoiceSupportCache,
        externalScope: CoroutineScope,
        ioDispatcher: CoroutineDispatcher
    ): VoiceSupportRepository = CloudfrontVoiceSupportRepository(
        voiceSupportApi, einsteinApiWrapper, hashingService, appConfigStorage,
        voiceSupportCache, externalScope, ioDispatcher
    )

    @Provides
    @Singleton
    open fun provideVoiceSupportManager(
        context: Context,
        userSettings: UserSettings,
        appConfigStorage: AppConfigStorage,
        cloudfrontVoiceSupportRepository: VoiceSupportRepository,
        buildUtils: BuildUtils
    ): VoiceSupportManager = GeneralVoiceSupportManager(
        context, userSettings, appConfigStorage, cloudfrontVoiceSupportRepository, buildUtils
    )

    companion object {
        // Fallback used when no app config is stored or its baseUrl is null;
        // provideVoiceSupportApi is a singleton, so the url chosen on its first run stays for the
        // component's life.
        private const val DEFAULT_BASE_URL = "https://api.backend.example/"
    }
}
