/*
 * Builds the KeycloakWrapper by passing an OkHttpClient and Gson, both resolved on each get(), to
 * ApiModule.providesKeycloakManager. The provider handed to create() decides which OkHttpClient
 * arrives, and nothing here ties it to a particular client factory. The static proxy takes the two
 * values directly, and both paths reject a null wrapper with a NullPointerException.
 */
package com.quamelia.evritix.injection.module;

import com.google.gson.Gson;
import com.quamelia.evritix.api.KeycloakWrapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ApiModule_ProvidesKeycloakManagerFactory implements Factory<KeycloakWrapper> {
    private final ApiModule module;
    private final Provider<OkHttpClient> keycloakClientProvider;
    private final Provider<Gson> gsonProvider;

    public ApiModule_ProvidesKeycloakManagerFactory(
            ApiModule module,
            Provider<OkHttpClient> keycloakClientProvider,
            Provider<Gson> gsonProvider) {
        this.module = module;
        this.keycloakClientProvider = keycloakClientProvider;
        this.gsonProvider = gsonProvider;
    }

    @Override
    public KeycloakWrapper get() {
        // The client is resolved before Gson. If either provider throws, the module method is not
        // called.
        return Preconditions.checkNotNullFromProvides(module.providesKeycloakManager(
                keycloakClientProvider.get(), gsonProvider.get()));
    }

    public static ApiModule_ProvidesKeycloakManagerFactory create(
            ApiModule module,
            Provider<OkHttpClient> keycloakClientProvider,
            Provider<Gson> gsonProvider) {
        return new ApiModule_ProvidesKeycloakManagerFactory(module, keycloakClientProvider, gsonProvider);
    }

    /**
     * Proxies {@link ApiModule#providesKeycloakManager(OkHttpClient, Gson)}.
     */
    public static KeycloakWrapper providesKeycloakManager(ApiModule instance,
            OkHttpClient keycloakClient,
            Gson gson) {
        return Preconditions.checkNotNullFromProvides(instance.providesKeycloakManager(keycloakClient, gson));
    }
}
