/*
 * Supplies the ApiResponsesMapper from ApiModule. get() and the static provideApiResponsesMapper
 * proxy both call the module method and check its result, and create() is the usual way to build
 * the factory from a module instance.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.api.mapper.ApiResponsesMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings({
        "unchecked",
        "rawtypes"
})
public final class ApiModule_ProvideApiResponsesMapperFactory implements Factory<ApiResponsesMapper> {
    private final ApiModule module;

    public ApiModule_ProvideApiResponsesMapperFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public ApiResponsesMapper get() {
        // checkNotNullFromProvides throws a NullPointerException if the module method returns
        // null, so a null mapper fails here instead of reaching the code that uses it.
        return Preconditions.checkNotNullFromProvides(module.provideApiResponsesMapper());
    }

    public static ApiModule_ProvideApiResponsesMapperFactory create(ApiModule module) {
        return new ApiModule_ProvideApiResponsesMapperFactory(module);
    }

    /**
     * Proxies {@link ApiModule#provideApiResponsesMapper()}.
     */
    public static ApiResponsesMapper provideApiResponsesMapper(ApiModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideApiResponsesMapper());
    }
}
