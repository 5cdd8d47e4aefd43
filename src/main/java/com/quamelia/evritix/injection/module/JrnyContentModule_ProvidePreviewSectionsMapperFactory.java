/*
 * Builds PreviewSectionsMapper instances for Dagger by calling
 * JrnyContentModule.providePreviewSectionsMapper with nine dependencies, the first of which is the
 * Android Context. Construction only records the module and the nine Providers. The work happens
 * in get(), which resolves each Provider, calls the module, and rejects a null result. The static
 * providePreviewSectionsMapper does the same for callers holding ready instances. Nothing is
 * cached, so each get() asks the module for a fresh value.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarDataStore;
import com.quamelia.evritix.managers.content.preview.PreviewSectionsMapper;
import com.quamelia.evritix.managers.effort.CardioTargetsManager;
import com.quamelia.evritix.managers.language.LanguageManager;
import com.quamelia.evritix.managers.storage.AppConfigStorage;
import com.quamelia.evritix.managers.user.AccessManager;
import com.quamelia.evritix.service.user.SessionStore;
import com.quamelia.evritix.util.BuildUtils;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JrnyContentModule_ProvidePreviewSectionsMapperFactory implements Factory<PreviewSectionsMapper> {
  /**
   * Shared by every get() call. Its providePreviewSectionsMapper decides what the mapper is built
   * from.
   */
  private final JrnyContentModule module;

  /**
   * Resolved on every get(). Its Context is passed as the first module argument, ahead of the
   * access manager.
   */
  private final Provider<Context> contextProvider;

  private final Provider<AccessManager> accessManagerProvider;

  private final Provider<AppConfigStorage> appConfigStorageProvider;

  private final Provider<PickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<CardioTargetsManager> cardioTargetsManagerProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<BuildUtils> buildUtilsProvider;

  private final Provider<LanguageManager> languageManagerProvider;

  /**
   * Stores the Providers without calling any of them, so building this factory creates no
   * dependencies. The parameter order must stay aligned with create() and with the argument list
   * in get().
   */
  public JrnyContentModule_ProvidePreviewSectionsMapperFactory(JrnyContentModule module,
      Provider<Context> contextProvider, Provider<AccessManager> accessManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<CardioTargetsManager> cardioTargetsManagerProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<BuildUtils> buildUtilsProvider, Provider<LanguageManager> languageManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accessManagerProvider = accessManagerProvider;
    this.appConfigStorageProvider = appConfigStorageProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.cardioTargetsManagerProvider = cardioTargetsManagerProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.buildUtilsProvider = buildUtilsProvider;
    this.languageManagerProvider = languageManagerProvider;
  }

  /**
   * One get() makes nine Provider.get() calls, in this order: context, access manager, app config
   * storage, picker bar store, cardio targets, session store, remote config repository, build
   * utils, language manager. It then makes a single module call. Two get() calls therefore resolve
   * eighteen dependencies. If any Provider throws, the module method is never reached.
   */
  @Override
  public PreviewSectionsMapper get() {
    return providePreviewSectionsMapper(module, contextProvider.get(), accessManagerProvider.get(), appConfigStorageProvider.get(), pickerBarDataStoreProvider.get(), cardioTargetsManagerProvider.get(), sessionStoreProvider.get(), firebaseConfigRepositoryProvider.get(), buildUtilsProvider.get(), languageManagerProvider.get());
  }

  /**
   * Same effect as the constructor. The arguments are not checked for null here, so a missing
   * Provider shows up only when get() is called.
   */
  public static JrnyContentModule_ProvidePreviewSectionsMapperFactory create(
      JrnyContentModule module, Provider<Context> contextProvider,
      Provider<AccessManager> accessManagerProvider,
      Provider<AppConfigStorage> appConfigStorageProvider,
      Provider<PickerBarDataStore> pickerBarDataStoreProvider,
      Provider<CardioTargetsManager> cardioTargetsManagerProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<BuildUtils> buildUtilsProvider, Provider<LanguageManager> languageManagerProvider) {
    return new JrnyContentModule_ProvidePreviewSectionsMapperFactory(module, contextProvider, accessManagerProvider, appConfigStorageProvider, pickerBarDataStoreProvider, cardioTargetsManagerProvider, sessionStoreProvider, firebaseConfigRepositoryProvider, buildUtilsProvider, languageManagerProvider);
  }

  /**
   * Skips the Providers and passes the nine given instances straight to the module. A null return
   * from the module becomes a NullPointerException through checkNotNullFromProvides, so callers
   * never receive null.
   */
  public static PreviewSectionsMapper providePreviewSectionsMapper(JrnyContentModule instance,
      Context context, AccessManager accessManager, AppConfigStorage appConfigStorage,
      PickerBarDataStore pickerBarDataStore, CardioTargetsManager cardioTargetsManager,
      SessionStore sessionStore, FirebaseConfigRepository firebaseConfigRepository,
      BuildUtils buildUtils, LanguageManager languageManager) {
    return Preconditions.checkNotNullFromProvides(instance.providePreviewSectionsMapper(context, accessManager, appConfigStorage, pickerBarDataStore, cardioTargetsManager, sessionStore, firebaseConfigRepository, buildUtils, languageManager));
  }
}
