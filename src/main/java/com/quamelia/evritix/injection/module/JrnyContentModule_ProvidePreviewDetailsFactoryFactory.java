/*
 * Supplies PreviewDetailsFactory instances to Dagger from a JrnyContentModule and five dependency
 * Providers. The constructor or create() only stores the module and the Providers. Each get()
 * resolves every Provider and passes the results to the module's providePreviewDetailsFactory. It
 * returns that value only after a non-null check. No instance is kept here, so every get() call
 * runs the module method again.
 */
package com.quamelia.evritix.injection.module;

import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.content.preview.PreviewDetailsFactory;
import com.quamelia.evritix.managers.content.preview.PreviewSectionsMapper;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JrnyContentModule_ProvidePreviewDetailsFactoryFactory implements Factory<PreviewDetailsFactory> {
  /**
   * The module whose providePreviewDetailsFactory builds the result. It is final and is shared by
   * every get() call on this factory.
   */
  private final JrnyContentModule module;

  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<PreviewSectionsMapper> previewSectionsMapperProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  public JrnyContentModule_ProvidePreviewDetailsFactoryFactory(JrnyContentModule module,
      Provider<AccessManager> accessManagerProvider,
      Provider<PreviewSectionsMapper> previewSectionsMapperProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    this.module = module;
    this.accessManagerProvider = accessManagerProvider;
    this.previewSectionsMapperProvider = previewSectionsMapperProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.buildUtilsProvider = buildUtilsProvider;
  }

  /**
   * Java evaluates arguments left to right, so each get() resolves the Providers once each, in
   * this order: access manager, sections mapper, session store, picker bar store, build utils. All
   * five are resolved before the module method runs.
   */
  @Override
  public PreviewDetailsFactory get() {
    return providePreviewDetailsFactory(module, accessManagerProvider.get(), previewSectionsMapperProvider.get(), sessionStoreProvider.get(), pickerBarDataStoreProvider.get(), buildUtilsProvider.get());
  }

  /**
   * Static equivalent of the constructor, with the same argument order. Neither checks its
   * arguments for null, so a null Provider fails only when get() dereferences it.
   */
  public static JrnyContentModule_ProvidePreviewDetailsFactoryFactory create(JrnyContentModule module,
      Provider<AccessManager> accessManagerProvider,
      Provider<PreviewSectionsMapper> previewSectionsMapperProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<BuildUtils> buildUtilsProvider) {
    return new JrnyContentModule_ProvidePreviewDetailsFactoryFactory(module, accessManagerProvider, previewSectionsMapperProvider, sessionStoreProvider, pickerBarDataStoreProvider, buildUtilsProvider);
  }

  /**
   * For callers that already hold the five instances. It skips the Providers, calls the module
   * method directly, and checkNotNullFromProvides turns a null result into a NullPointerException.
   */
  public static PreviewDetailsFactory providePreviewDetailsFactory(JrnyContentModule instance,
      AccessManager accessManager, PreviewSectionsMapper previewSectionsMapper,
      SessionStore sessionStore, PickerBarDataStore pickerBarDataStore, BuildUtils buildUtils) {
    return Preconditions.checkNotNullFromProvides(instance.providePreviewDetailsFactory(accessManager, previewSectionsMapper, sessionStore, pickerBarDataStore, buildUtils));
  }
}
