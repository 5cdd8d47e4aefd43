/*
 * Dagger bindings that assemble the content layer: the picker bar store and manager, the
 * recommendation and workout-content repositories, product compatibility, the tab configurator
 * factory, filtering and preview builders. Most bindings are @Singleton, so every consumer in one
 * component shares a single instance of each store. For example, the same AutoAdjustRoutesStore
 * reaches ProductConnectionManager and both signed-in repositories. JrnyContentManager sits at the
 * centre: it is built from the repositories, stores and tab configurator factory, is re-exposed as
 * CompletedManager and FavoritesManager, and is fed into PickerBarManager. Dagger derives creation
 * order from the parameter graph, so the order of the providers here does not matter.
 */
package com.quamelia.evritix.injection.module

import android.content.Context

import com.google.gson.Gson
import com.quamelia.evritix.api.ApiWrapper
import com.quamelia.evritix.data.sort.JrnyContentSorterFactory
import com.quamelia.evritix.firebase.FirebaseConfigRepository
import com.quamelia.evritix.managers.NetworkStateManager
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.content.JrnyContentManager
import com.quamelia.evritix.managers.content.JrnyContentManagerImpl
import com.quamelia.evritix.managers.content.data.configurator.TabContentConfiguratorFactory
import com.quamelia.evritix.managers.content.data.configurator.TabContentConfiguratorFactoryImpl
import com.quamelia.evritix.managers.content.filter.JrnyContentDataFilter
import com.quamelia.evritix.managers.content.filter.JrnyContentDataFilterImpl
import com.quamelia.evritix.managers.content.pickerbar.MutablePickerBarDataStore
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStoreImpl
import com.quamelia.evritix.managers.content.pickerbar.PickerBarManager
import com.quamelia.evritix.managers.content.pickerbar.PickerBarManagerImpl
import com.quamelia.evritix.managers.content.preview.PreviewDetailsFactory
import com.quamelia.evritix.managers.content.preview.PreviewDetailsFactoryImpl
import com.quamelia.evritix.managers.content.preview.PreviewSectionsMapper
import com.quamelia.evritix.managers.content.product.CompatibleProductsProvider
import com.quamelia.evritix.managers.content.product.ProductConnectionManager
import com.quamelia.evritix.managers.content.recommendations.GuestRecommendationsRepository
import com.quamelia.evritix.managers.content.recommendations.GuestRecommendationsRepositoryImpl
import com.quamelia.evritix.managers.content.recommendations.RecommendationsParamsStateValidator
import com.quamelia.evritix.managers.content.recommendations.RecommendationsRepository
import com.quamelia.evritix.managers.content.recommendations.RecommendationsRepositoryImpl
import com.quamelia.evritix.managers.content.recommendations.ifa.IfaStore
import com.quamelia.evritix.managers.content.recommendations.ifa.IfaStoreImpl
import com.quamelia.evritix.managers.content.recommendations.state.RecommendationsStateStore
import com.quamelia.evritix.managers.content.recommendations.state.RecommendationsStateStoreImpl
import com.quamelia.evritix.managers.content.sub.CompletedManager
import com.quamelia.evritix.managers.content.sub.ContentUpdateNotifier
import com.quamelia.evritix.managers.content.sub.FavoritesManager
import com.quamelia.evritix.managers.content.workouts.GuestWorkoutContentsRepository
import com.quamelia.evritix.managers.content.workouts.GuestWorkoutContentsRepositoryImpl
import com.quamelia.evritix.managers.content.workouts.WorkoutContentsParamsStateValidator
import com.quamelia.evritix.managers.content.workouts.WorkoutContentsRepository
import com.quamelia.evritix.managers.content.workouts.WorkoutContentsRepositoryImpl
import com.quamelia.evritix.managers.content.workouts.sub.AutoAdjustRoutesStore
import com.quamelia.evritix.managers.effort.CardioTargetsManager
import com.quamelia.evritix.managers.language.LanguageManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.managers.runningability.RunningAbilityManager
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.user.AccessManager
import com.quamelia.evritix.service.user.SessionStore
import com.quamelia.evritix.service.workout.ConsoleConnectionWrapper
import com.quamelia.evritix.util.BuildUtils

import dagger.Module
import dagger.Provides

import javax.inject.Provider
import javax.inject.Singleton

/**
 * The class and most of its providers are open, so a subclass can replace those bindings.
 * providesJrnyContentManager, provideTabContentConfigurator, provideContentFilter and both preview
 * providers are final and cannot be overridden.
 */
@Module
open class JrnyContentModule {
    /**
     * This is the only place that creates the picker bar store; both the mutable and the read-only
     * bindings resolve to this one instance.
     */
    @Provides
    @Singleton
    open fun providesMutablePickerBarDataStore(
        buildUtils: BuildUtils
    ): MutablePickerBarDataStore {
        return PickerBarDataStoreImpl(buildUtils = buildUtils)
    }

    /**
     * Returns the mutable singleton itself under a narrower type. Readers injected with
     * PickerBarDataStore therefore see every write that PickerBarManager and
     * ProductConnectionManager make through MutablePickerBarDataStore.
     */
    @Provides
    @Singleton
    open fun providesPickerBarDataStore(
        mutablePickerBarDataStore: MutablePickerBarDataStore
    ): PickerBarDataStore = mutablePickerBarDataStore

    /**
     * Receives the JrnyContentManager singleton, so the picker bar works against the same content
     * manager that the rest of this module wires up.
     */
    @Provides
    @Singleton
    open fun providesPickerBarManager(
        context: Context,
        firebaseConfigRepository: FirebaseConfigRepository,
        sessionStore: SessionStore,
        jrnyContentManager: JrnyContentManager,
        pickerBarDataStore: MutablePickerBarDataStore,
        settingsManager: SettingsManager,
        connectionWrapper: MachineConnectionWrapper
    ): PickerBarManager {
        return PickerBarManagerImpl(
            sessionStore = sessionStore,
            jrnyContentManager = jrnyContentManager,
            pickerBarDataStore = pickerBarDataStore,
            settingsManager = settingsManager,
            connectionManager = connectionWrapper,
        )
    }

    /**
     * Singleton shared by ProductConnectionManager and JrnyContentManager. Its arguments are
     * positional, so their order must follow the constructor.
     */
    @Provides
    @Singleton
    open fun providesCompatibleProductsProvider(
        firebaseConfigRepository: FirebaseConfigRepository,
        settingsManager: SettingsManager,
        connectionWrapper: MachineConnectionWrapper
    ): CompatibleProductsProvider {
        return CompatibleProductsProvider(firebaseConfigRepository, settingsManager, connectionWrapper)
    }

    /**
     * The writable picker bar store and AutoAdjustRoutesStore passed here are the same singletons
     * used by the other bindings. Arguments are positional and must keep the constructor's order.
     */
    @Provides
    @Singleton
    open fun providesProductConnectionManager(
        pickerBarManager: PickerBarManager,
        pickerBarDataStore: MutablePickerBarDataStore,
        sessionStore: SessionStore,
        networkStateManager: NetworkStateManager,
        firebaseConfigRepository: FirebaseConfigRepository,
        autoAdjustRoutesStore: AutoAdjustRoutesStore,
        compatibleProductsProvider: CompatibleProductsProvider
    ): ProductConnectionManager {
        return ProductConnectionManager(
            pickerBarManager,
            pickerBarDataStore,
            autoAdjustRoutesStore,
            compatibleProductsProvider
        )
    }

    /**
     * Singleton scope makes this one IfaStore common to both recommendation repositories and the
     * tab configurator factory.
     */
    @Provides
    @Singleton
    open fun providesIfaStore(): IfaStore {
        return IfaStoreImpl()
    }

    /**
     * JrnyContentManager and both recommendation repositories receive this same state store
     * instance.
     */
    @Provides
    @Singleton
    open fun providesRecommendationsStateStore(): RecommendationsStateStore {
        return RecommendationsStateStoreImpl()
    }

    /**
     * Unscoped, so each injection site gets its own validator wrapping the injected
     * NetworkStateManager.
     */
    @Provides
    open fun providesRecommendationsParamsStateValidator(networkStateManager: NetworkStateManager): RecommendationsParamsStateValidator {
        return RecommendationsParamsStateValidator(
            networkStateManager
        )
    }

    /**
     * Built from Gson, Context and the shared IfaStore and state store; unlike the signed-in
     * repository, it takes no ApiWrapper.
     */
    @Provides
    @Singleton
    open fun providesGuestRecommendationsRepository(
        ifaStore: IfaStore,
        gson: Gson,
        context: Context,
        recommendationsStateStore: RecommendationsStateStore
    ): GuestRecommendationsRepository {
        return GuestRecommendationsRepositoryImpl(ifaStore, gson, context, recommendationsStateStore)
    }

    /**
     * Arguments are positional, with ApiWrapper first and IfaStore second, which is the reverse of
     * this parameter list. Any reordering must follow the constructor, not this signature.
     */
    @Provides
    @Singleton
    open fun providesRecommendationsRepository(
        ifaStore: IfaStore,
        apiWrapper: ApiWrapper,
        recommendationsParamsStateValidator: RecommendationsParamsStateValidator,
        recommendationsStateStore: RecommendationsStateStore,
        autoAdjustRoutesStore: AutoAdjustRoutesStore
    ): RecommendationsRepository {
        return RecommendationsRepositoryImpl(
            apiWrapper,
            ifaStore,
            recommendationsParamsStateValidator,
            recommendationsStateStore,
            autoAdjustRoutesStore
        )
    }

    /**
     * Unscoped like the recommendations validator. Because WorkoutContentsRepository is a
     * singleton created once, it receives a single validator instance.
     */
    @Provides
    open fun providesWorkoutContentsParamsStateValidator(networkStateManager: NetworkStateManager): WorkoutContentsParamsStateValidator {
        return WorkoutContentsParamsStateValidator(networkStateManager)
    }

    /**
     * ConsoleConnectionWrapper arrives under the name workoutService and is forwarded first,
     * followed by ApiWrapper, Gson, Context and SettingsManager.
     */
    @Provides
    @Singleton
    open fun providesGuestWorkoutContentsRepository(
        workoutService: ConsoleConnectionWrapper,
        apiWrapper: ApiWrapper,
        gson: Gson,
        context: Context,
        settingsManager: SettingsManager
    ): GuestWorkoutContentsRepository {
        return GuestWorkoutContentsRepositoryImpl(workoutService, apiWrapper, gson, context, settingsManager)
    }

    /**
     * Receives the singleton ContentUpdateNotifier that JrnyContentManager also holds, so both
     * work with one notifier object.
     */
    @Provides
    @Singleton
    open fun providesWorkoutContentsRepository(
        contentUpdateNotifier: ContentUpdateNotifier,
        apiWrapper: ApiWrapper,
        autoAdjustRoutesStore: AutoAdjustRoutesStore,
        workoutContentsParamsStateValidator: WorkoutContentsParamsStateValidator
    ): WorkoutContentsRepository {
        return WorkoutContentsRepositoryImpl(
            contentUpdateNotifier = contentUpdateNotifier,
            apiWrapper = apiWrapper,
            autoAdjustRoutesStore = autoAdjustRoutesStore,
            workoutContentsParamsStateValidator = workoutContentsParamsStateValidator
        )
    }

    /**
     * Singleton shared by ProductConnectionManager, RecommendationsRepository and
     * WorkoutContentsRepository, so all three use one store instance.
     */
    @Provides
    @Singleton
    open fun providesAutoAdjustRoutesStore(
        workoutService: ConsoleConnectionWrapper,
        buildUtils: BuildUtils
    ): AutoAdjustRoutesStore {
        return AutoAdjustRoutesStore(workoutService, buildUtils)
    }

    /**
     * Returns the JrnyContentManager singleton under a second type. This compiles only because
     * that manager implements CompletedManager, so completed-state callers and content callers
     * share one object.
     */
    @Provides
    @Singleton
    open fun providesCompletedManager(jrnyContentManager: JrnyContentManager): CompletedManager {
        return jrnyContentManager
    }

    /**
     * Same aliasing as above: FavoritesManager and JrnyContentManager resolve to one instance.
     */
    @Provides
    @Singleton
    open fun providesFavoritesManager(jrnyContentManager: JrnyContentManager): FavoritesManager {
        return jrnyContentManager
    }

    /**
     * One notifier instance, shared by WorkoutContentsRepository and JrnyContentManager.
     */
    @Provides
    @Singleton
    open fun providesContentUpdateNotifier(): ContentUpdateNotifier {
        return ContentUpdateNotifier()
    }

    @Provides
    @Singleton
    fun providesJrnyContentManager(
        sessionStore: SessionStore,
        recommendationsStateStore: RecommendationsStateStore,
        guestRecommendationsRepository: GuestRecommendationsRepository,
        recommendationsRepository: RecommendationsRepository,
        guestWorkoutContentsRepository: GuestWorkoutContentsRepository,
        workoutContentsRepository: WorkoutContentsRepository,
        pickerBarDataStore: PickerBarDataStore,
        contentUpdateNotifier: ContentUpdateNotifier,
        tabContentConfiguratorFactory: TabContentConfiguratorFactory,
        accessManager: AccessManager,
        networkStateManager: NetworkStateManager,
        compatibleProductsProvider: CompatibleProductsProvider
    ): JrnyContentManager {
        // Arguments are positional in constructor order, which differs from the parameter list.
        // Signed-in recommendations come before guest ones, and the state store follows both. The
        // signed-in workout repository comes before the guest one, and compatibleProductsProvider
        // precedes networkStateManager.
        return JrnyContentManagerImpl(
            sessionStore,
            recommendationsRepository,
            guestRecommendationsRepository,
            recommendationsStateStore,
            workoutContentsRepository,
            guestWorkoutContentsRepository,
            pickerBarDataStore,
            contentUpdateNotifier,
            tabContentConfiguratorFactory,
            accessManager,
            compatibleProductsProvider,
            networkStateManager,
        )
    }

    /**
     * The sorter factory, data filter and machine connection are taken as Provider. Each is
     * therefore resolved only when the factory calls get(), not when the factory itself is built.
     */
    @Provides
    @Singleton
    fun provideTabContentConfigurator(
        context: Context,
        accessData: AccessManager,
        ifaStore: IfaStore,
        jrnyContentSorterFactory: Provider<JrnyContentSorterFactory>,
        sessionStore: SessionStore,
        workoutContentsRepository: WorkoutContentsRepository,
        guestWorkoutContentsRepository: GuestWorkoutContentsRepository,
        firebaseConfigRepository: FirebaseConfigRepository,
        pickerBarDataStore: PickerBarDataStore,
        jrnyContentDataFilter: Provider<JrnyContentDataFilter>,
        machineConnectionManager: Provider<MachineConnectionWrapper>,
        buildUtils: BuildUtils,
        appConfigStorage: AppConfigStorage,
        languageManager: LanguageManager
    ): TabContentConfiguratorFactory {
        return TabContentConfiguratorFactoryImpl(
            context,
            accessData,
            ifaStore,
            jrnyContentSorterFactory,
            sessionStore,
            workoutContentsRepository,
            guestWorkoutContentsRepository,
            firebaseConfigRepository,
            pickerBarDataStore,
            jrnyContentDataFilter,
            machineConnectionManager,
            buildUtils,
            appConfigStorage,
            languageManager,
        )
    }

    /**
     * Singleton filter built from RunningAbilityManager and BuildUtils; the tab configurator
     * factory reaches it only through a Provider.
     */
    @Provides
    @Singleton
    fun provideContentFilter(
        runningAbilityManager: RunningAbilityManager,
        buildUtils: BuildUtils
    ): JrnyContentDataFilter =
        JrnyContentDataFilterImpl(
            runningAbilityManager,
            buildUtils
        )

    /**
     * Unscoped, so each injection builds a new mapper from these nine dependencies.
     */
    @Provides
    fun providePreviewSectionsMapper(
        context: Context,
        accessManager: AccessManager,
        appConfigStorage: AppConfigStorage,
        pickerBarDataStore: PickerBarDataStore,
        cardioTargetsManager: CardioTargetsManager,
        sessionStore: SessionStore,
        firebaseConfigRepository: FirebaseConfigRepository,
        buildUtils: BuildUtils,
        languageManager: LanguageManager
    ): PreviewSectionsMapper {
        return PreviewSectionsMapper(
            context, accessManager, appConfigStorage, pickerBarDataStore,
            cardioTargetsManager, sessionStore, firebaseConfigRepository, buildUtils,
            languageManager
        )
    }

    /**
     * Also unscoped, so every factory created here gets its own freshly built
     * PreviewSectionsMapper.
     */
    @Provides
    fun providePreviewDetailsFactory(
        accessManager: AccessManager,
        previewSectionsMapper: PreviewSectionsMapper,
        sessionStore: SessionStore,
        pickerBarDataStore: PickerBarDataStore,
        buildUtils: BuildUtils,
    ): PreviewDetailsFactory {
        return PreviewDetailsFactoryImpl(
            accessManager = accessManager,
            previewSectionsMapper = previewSectionsMapper,
            sessionStore = sessionStore,
            pickerBarDataStore = pickerBarDataStore,
            buildUtils = buildUtils
        )
    }
}
