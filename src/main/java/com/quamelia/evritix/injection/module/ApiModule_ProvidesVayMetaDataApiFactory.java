/*
 * Builds the VayMetadataApi by resolving Gson and an OkHttp Interceptor on each get() and passing
 * them to ApiModule.providesVayMetaDataApi. The interceptor provider given to create() chooses
 * which Interceptor is used. ApiModule_ProvideVayAuthRequestInterceptorFactory supplies that type,
 * so this api depends on a VayConfigRepository only through whichever interceptor is wired in.
 * Both get() and the static proxy throw a NullPointerException on a null result.
 */
package com.quamelia.evritix.injection.module;

import com.google.gson.Gson;
import com.quamelia.evritix.api.VayMetadataApi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ApiModule_ProvidesVayMetaDataApiFactory implements Factory<VayMetadataApi> {
    private final ApiModule module;
    private final Provider<Gson> gsonProvider;
    // Typed only as Interceptor, so nothing here checks which interceptor is supplied.
    private final Provider<Interceptor> authInterceptorProvider;

    public ApiModule_ProvidesVayMetaDataApiFactory(ApiModule module,
            Provider<Gson> gsonProvider,
            Provider<Interceptor> authInterceptorProvider) {
        this.module = module;
        this.gsonProvider = gsonProvider;
        this.authInterceptorProvider = authInterceptorProvider;
    }

    @Override
    public VayMetadataApi get() {
        return Preconditions.checkNotNullFromProvides(module.providesVayMetaDataApi(
                gsonProvider.get(), authInterceptorProvider.get()));
    }

    public static ApiModule_ProvidesVayMetaDataApiFactory create(ApiModule module,
            Provider<Gson> gsonProvider,
            Provider<Interceptor> authInterceptorProvider) {
        return new ApiModule_ProvidesVayMetaDataApiFactory(module, gsonProvider, authInterceptorProvider);
    }

    /**
     * Proxies {@link ApiModule#providesVayMetaDataApi(Gson, Interceptor)}.
     */
    public static VayMetadataApi providesVayMetaDataApi(ApiModule instance,
            Gson gson,
            Interceptor authInterceptor) {
        return Preconditions.checkNotNullFromProvides(instance.providesVayMetaDataApi(gson, authInterceptor));
    }
}
