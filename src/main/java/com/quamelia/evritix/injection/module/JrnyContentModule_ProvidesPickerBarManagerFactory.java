/*
 * Supplies a PickerBarManager from seven inputs: an Android Context, a FirebaseConfigRepository,
 * the SessionStore, the JrnyContentManager, the MutablePickerBarDataStore, a SettingsManager and a
 * MachineConnectionWrapper. Each comes from a Provider held in a field and is resolved only when
 * get() runs. The values are then passed in that order to the static providesPickerBarManager,
 * which calls JrnyContentModule and rejects null. Because one input is a JrnyContentManager,
 * resolving it can in turn resolve the twelve dependencies that manager's factory takes. The
 * resulting PickerBarManager is itself an input of the ProductConnectionManager factory.
 */
package com.quamelia.evritix.injection.module;

import android.content.Context;

import com.quamelia.evritix.firebase.FirebaseConfigRepository;
import com.quamelia.evritix.managers.SettingsManager;
import com.quamelia.evritix.managers.content.JrnyContentManager;
import com.quamelia.evritix.managers.content.pickerbar.MutablePickerBarDataStore;
import com.quamelia.evritix.managers.content.pickerbar.PickerBarManager;
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper;
import com.quamelia.evritix.service.user.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class JrnyContentModule_ProvidesPickerBarManagerFactory implements Factory<PickerBarManager> {
  private final JrnyContentModule module;

  private final Provider<Context> contextProvider;

  private final Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<JrnyContentManager> jrnyContentManagerProvider;

  /**
   * The field name drops the Mutable prefix, but it holds a MutablePickerBarDataStore, the same
   * type the ProductConnectionManager factory requests.
   */
  private final Provider<MutablePickerBarDataStore> pickerBarDataStoreProvider;

  private final Provider<SettingsManager> settingsManagerProvider;

  /**
   * Typed MachineConnectionWrapper, a different type from the ConsoleConnectionWrapper that the
   * guest workout-contents factory takes.
   */
  private final Provider<MachineConnectionWrapper> connectionWrapperProvider;

  public JrnyContentModule_ProvidesPickerBarManagerFactory(JrnyContentModule module,
      Provider<Context> contextProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<MutablePickerBarDataStore> pickerBarDataStoreProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<MachineConnectionWrapper> connectionWrapperProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.firebaseConfigRepositoryProvider = firebaseConfigRepositoryProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.jrnyContentManagerProvider = jrnyContentManagerProvider;
    this.pickerBarDataStoreProvider = pickerBarDataStoreProvider;
    this.settingsManagerProvider = settingsManagerProvider;
    this.connectionWrapperProvider = connectionWrapperProvider;
  }

  /**
   * Resolves the seven Providers in declaration order; a Provider that throws leaves the later
   * ones unresolved and the module method uncalled.
   */
  @Override
  public PickerBarManager get() {
    return providesPickerBarManager(module, contextProvider.get(), firebaseConfigRepositoryProvider.get(), sessionStoreProvider.get(), jrnyContentManagerProvider.get(), pickerBarDataStoreProvider.get(), settingsManagerProvider.get(), connectionWrapperProvider.get());
  }

  public static JrnyContentModule_ProvidesPickerBarManagerFactory create(JrnyContentModule module,
      Provider<Context> contextProvider,
      Provider<FirebaseConfigRepository> firebaseConfigRepositoryProvider,
      Provider<SessionStore> sessionStoreProvider,
      Provider<JrnyContentManager> jrnyContentManagerProvider,
      Provider<MutablePickerBarDataStore> pickerBarDataStoreProvider,
      Provider<SettingsManager> settingsManagerProvider,
      Provider<MachineConnectionWrapper> connectionWrapperProvider) {
    return new JrnyContentModule_ProvidesPickerBarManagerFactory(module, contextProvider, firebaseConfigRepositoryProvider, sessionStoreProvider, jrnyContentManagerProvider, pickerBarDataStoreProvider, settingsManagerProvider, connectionWrapperProvider);
  }

  /**
   * A static entry point for callers with the objects already resolved. It forwards them unchanged
   * and throws a NullPointerException instead of returning null.
   */
  public static PickerBarManager providesPickerBarManager(JrnyContentModule instance,
      Context context, FirebaseConfigRepository firebaseConfigRepository, SessionStore sessionStore,
      JrnyContentManager jrnyContentManager, MutablePickerBarDataStore pickerBarDataStore,
      SettingsManager settingsManager, MachineConnectionWrapper connectionWrapper) {
    return Preconditions.checkNotNullFromProvides(instance.providesPickerBarManager(context, firebaseConfigRepository, sessionStore, jrnyContentManager, pickerBarDataStore, settingsManager, connectionWrapper));
  }
}
