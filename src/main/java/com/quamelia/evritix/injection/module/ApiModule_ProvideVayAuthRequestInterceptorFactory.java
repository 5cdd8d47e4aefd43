/*
 * Supplies an OkHttp Interceptor made by ApiModule.provideVayAuthRequestInterceptor from a
 * VayConfigRepository that is resolved on each get(). The static proxy calls the same module
 * method with a repository the caller already holds. Both paths throw a NullPointerException if
 * the module returns null. ApiModule_ProvidesVayMetaDataApiFactory takes this same type as its
 * authInterceptor input.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.vay.domain.interfaces.VayConfigRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Interceptor;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ApiModule_ProvideVayAuthRequestInterceptorFactory implements Factory<Interceptor> {
    private final ApiModule module;
    private final Provider<VayConfigRepository> vayConfigRepositoryProvider;

    public ApiModule_ProvideVayAuthRequestInterceptorFactory(ApiModule module,
            Provider<VayConfigRepository> vayConfigRepositoryProvider) {
        this.module = module;
        this.vayConfigRepositoryProvider = vayConfigRepositoryProvider;
    }

    @Override
    public Interceptor get() {
        // The repository is fetched before the module method runs, so an exception from its
        // provider escapes get() and no interceptor is made.
        return Preconditions.checkNotNullFromProvides(
                module.provideVayAuthRequestInterceptor(vayConfigRepositoryProvider.get()));
    }

    public static ApiModule_ProvideVayAuthRequestInterceptorFactory create(ApiModule module,
            Provider<VayConfigRepository> vayConfigRepositoryProvider) {
        return new ApiModule_ProvideVayAuthRequestInterceptorFactory(module, vayConfigRepositoryProvider);
    }

    /**
     * Proxies {@link ApiModule#provideVayAuthRequestInterceptor(VayConfigRepository)}.
     */
    public static Interceptor provideVayAuthRequestInterceptor(ApiModule instance,
            VayConfigRepository vayConfigRepository) {
        return Preconditions.checkNotNullFromProvides(
                instance.provideVayAuthRequestInterceptor(vayConfigRepository));
    }
}
