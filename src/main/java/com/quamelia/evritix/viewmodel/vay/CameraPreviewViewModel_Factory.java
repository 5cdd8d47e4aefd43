/*
 * Supplies CameraPreviewViewModel objects for Dagger from a single AnalyzerUseCases provider,
 * which is resolved on each get() call and handed to newInstance(), the wrapper around the
 * constructor.
 */
package com.quamelia.evritix.viewmodel.vay;

import com.quamelia.evritix.vay.domain.usecases.AnalyzerUseCases;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CameraPreviewViewModel_Factory implements Factory<CameraPreviewViewModel> {
    private final Provider<AnalyzerUseCases> analyzerUseCasesProvider;

    public CameraPreviewViewModel_Factory(Provider<AnalyzerUseCases> analyzerUseCasesProvider) {
        this.analyzerUseCasesProvider = analyzerUseCasesProvider;
    }

    /**
     * The provider is called every time, so whether repeated view models share one
     * AnalyzerUseCases depends on how that provider is scoped.
     */
    @Override
    public CameraPreviewViewModel get() {
        return newInstance(analyzerUseCasesProvider.get());
    }

    public static CameraPreviewViewModel_Factory create(
            Provider<AnalyzerUseCases> analyzerUseCasesProvider) {
        return new CameraPreviewViewModel_Factory(analyzerUseCasesProvider);
    }

    public static CameraPreviewViewModel newInstance(AnalyzerUseCases analyzerUseCases) {
        return new CameraPreviewViewModel(analyzerUseCases);
    }
}
