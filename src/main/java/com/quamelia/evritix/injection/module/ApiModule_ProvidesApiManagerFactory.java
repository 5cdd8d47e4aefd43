/*
 * Builds the ApiWrapper through ApiModule.providesApiManager from six inputs. The session store,
 * HTTP client, Gson, workout summary repository and response mapper are resolved on each get().
 * The user session service is passed as a Provider, so it is not created while the wrapper is
 * being built. Other factories in this module produce the OkHttpClient and ApiResponsesMapper
 * types, but the providers handed to create() decide which bindings fill them. The static proxy
 * runs the same module call with values the caller supplies.
 */
package com.quamelia.evritix.injection.module;

import com.google.gson.Gson;
import com.quamelia.evritix.api.ApiWrapper;
import com.quamelia.evritix.api.mapper.ApiResponsesMapper;
import com.quamelia.evritix.managers.workouts.WorkoutSummaryRepository;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.service.user.UserSessionService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ApiModule_ProvidesApiManagerFactory implements Factory<ApiWrapper> {
    private final ApiModule module;
    // Kept as a Provider all the way into the module method. The wrapper can therefore obtain the
    // session service later, on demand, and how often it is looked up depends on how the module
    // uses it.
    private final Provider<UserSessionService> userSessionServiceProvider;
    private final Provider<SessionStore> sessionStoreProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<Gson> gsonProvider;
    private final Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider;
    private final Provider<ApiResponsesMapper> apiResponsesMapperProvider;

    public ApiModule_ProvidesApiManagerFactory(
            ApiModule module,
            Provider<UserSessionService> userSessionServiceProvider,
            Provider<SessionStore> sessionStoreProvider,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Gson> gsonProvider,
            Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider,
            Provider<ApiResponsesMapper> apiResponsesMapperProvider) {
        this.module = module;
        this.userSessionServiceProvider = userSessionServiceProvider;
        this.sessionStoreProvider = sessionStoreProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.gsonProvider = gsonProvider;
        this.workoutSummaryRepositoryProvider = workoutSummaryRepositoryProvider;
        this.apiResponsesMapperProvider = apiResponsesMapperProvider;
    }

    @Override
    public ApiWrapper get() {
        // The five eager providers run left to right after the session-service Provider is passed,
        // so a throw from one stops the later ones and the module call. A null ApiWrapper makes
        // checkNotNullFromProvides throw a NullPointerException.
        return Preconditions.checkNotNullFromProvides(module.providesApiManager(
                userSessionServiceProvider,
                sessionStoreProvider.get(),
                okHttpClientProvider.get(),
                gsonProvider.get(),
                workoutSummaryRepositoryProvider.get(),
                apiResponsesMapperProvider.get()));
    }

    public static ApiModule_ProvidesApiManagerFactory create(
            ApiModule module, Provider<UserSessionService> userSessionServiceProvider,
            Provider<SessionStore> sessionStoreProvider,
            Provider<OkHttpClient> okHttpClientProvider,
            Provider<Gson> gsonProvider,
            Provider<WorkoutSummaryRepository> workoutSummaryRepositoryProvider,
            Provider<ApiResponsesMapper> apiResponsesMapperProvider) {
        return new ApiModule_ProvidesApiManagerFactory(
                module,
                userSessionServiceProvider,
                sessionStoreProvider,
                okHttpClientProvider,
                gsonProvider,
                workoutSummaryRepositoryProvider,
                apiResponsesMapperProvider);
    }

    /**
     * Proxies {@link ApiModule#providesApiManager(Provider, SessionStore, OkHttpClient, Gson,
     * WorkoutSummaryRepository, ApiResponsesMapper)}.
     */
    public static ApiWrapper providesApiManager(
            ApiModule instance,
            Provider<UserSessionService> userSessionServiceProvider, SessionStore sessionStore,
            OkHttpClient okHttpClient,
            Gson gson,
            WorkoutSummaryRepository workoutSummaryRepository,
            ApiResponsesMapper apiResponsesMapper) {
        // The caller must pass the session service as a Provider here too, because the module
        // method takes it in that form.
        return Preconditions.checkNotNullFromProvides(instance.providesApiManager(
                userSessionServiceProvider,
                sessionStore,
                okHttpClient,
                gson,
                workoutSummaryRepository,
                apiResponsesMapper));
    }
}
