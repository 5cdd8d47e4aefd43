package com.quamelia.evritix.injection;

import androidx.lifecycle.ViewModel;
import com.quamelia.evritix.injection.module.ActivityModule;
import com.quamelia.evritix.injection.module.ApiModule;
import com.quamelia.evritix.injection.module.AppModule;
import com.quamelia.evritix.injection.module.AppsAndServicesModule;
import com.quamelia.evritix.injection.module.ComparatorsModule;
import com.quamelia.evritix.injection.module.CoroutineScopeModule;
import com.quamelia.evritix.injection.module.DataModule;
import com.quamelia.evritix.injection.module.DataSourceModule;
import com.quamelia.evritix.injection.module.DispatcherModule;
import com.quamelia.evritix.injection.module.EulaModule;
import com.quamelia.evritix.injection.module.GoogleFitModule;
import com.quamelia.evritix.injection.module.HeadphonesModule;
import com.quamelia.evritix.injection.module.JrnyContentModule;
import com.quamelia.evritix.injection.module.LockScreenModule;
import com.quamelia.evritix.injection.module.MetricsModule;
import com.quamelia.evritix.injection.module.MusicModule;
import com.quamelia.evritix.injection.module.RepositoryModule;
import com.quamelia.evritix.injection.module.StorageModule;
import com.quamelia.evritix.injection.module.StreamingModule;
import com.quamelia.evritix.injection.module.SupportModule;
import com.quamelia.evritix.injection.module.UserDetailsModule;
import com.quamelia.evritix.injection.module.VoiceSupportModule;
import com.quamelia.evritix.injection.module.WeightsWorkoutModule;
import com.quamelia.evritix.injection.module.analytics.AnalyticsModule;
import com.quamelia.evritix.ui.view.modal.headphone.HeadphoneForgetViewModel;
import com.quamelia.evritix.viewmodel.AccountLandingViewModel;
import com.quamelia.evritix.viewmodel.AccountRegistrationViewModel;
import com.quamelia.evritix.viewmodel.AppUpdateViewModel;
import com.quamelia.evritix.viewmodel.BiometricDataConsentViewModel;
import com.quamelia.evritix.viewmodel.CodeConfirmationViewModel;
import com.quamelia.evritix.viewmodel.ConnectGoogleFitViewModel;
import com.quamelia.evritix.viewmodel.ConsoleUpdateViewModel;
import com.quamelia.evritix.viewmodel.CreateProfileViewModel;
import com.quamelia.evritix.viewmodel.DocWebViewModel;
import com.quamelia.evritix.viewmodel.ETWViewModel;
import com.quamelia.evritix.viewmodel.EntertainmentEtwInfoViewModel;
import com.quamelia.evritix.viewmodel.EntertainmentSelectionViewModel;
import com.quamelia.evritix.viewmodel.EulaAcceptanceViewModel;
import com.quamelia.evritix.viewmodel.FilterEtwViewModel;
import com.quamelia.evritix.viewmodel.ForgotPasswordViewModel;
import com.quamelia.evritix.viewmodel.FragmentGuestModeImperialUnitsViewModel;
import com.quamelia.evritix.viewmodel.HealthDataConsentViewModel;
import com.quamelia.evritix.viewmodel.InfoTooltipViewModel;
import com.quamelia.evritix.viewmodel.InternetRequiredViewModel;
import com.quamelia.evritix.viewmodel.JrnyFilterViewModel;
import com.quamelia.evritix.viewmodel.LanguageAwareViewModel;
import com.quamelia.evritix.viewmodel.LoginViewModel;
import com.quamelia.evritix.viewmodel.ManagerMachineConnectionViewModel;
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuBluetoothViewModel;
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuModalViewModel;
import com.quamelia.evritix.viewmodel.MetricsSettingsMenuViewModel;
import com.quamelia.evritix.viewmodel.MusicPlayerViewModel;
import com.quamelia.evritix.viewmodel.PairUserViewModel;
import com.quamelia.evritix.viewmodel.PhoneBindingViewModel;
import com.quamelia.evritix.viewmodel.account.NewPasswordViewModel;
import com.quamelia.evritix.viewmodel.channel.ChannelViewModel;
import com.quamelia.evritix.viewmodel.create.CreateProfileStepOneViewModel;
import com.quamelia.evritix.viewmodel.create.CreateProfileStepTwoViewModel;
import com.quamelia.evritix.viewmodel.jfy.AdjustRecommendationsViewModel;
import com.quamelia.evritix.viewmodel.jfy.JustForYouViewModel;
import com.quamelia.evritix.viewmodel.journal.JournalOverviewDetailsViewModel;
import com.quamelia.evritix.viewmodel.journal.JournalOverviewLatestViewModel;
import com.quamelia.evritix.viewmodel.journal.JournalOverviewViewModel;
import com.quamelia.evritix.viewmodel.journal.JournalPastWorkoutsViewModel;
import com.quamelia.evritix.viewmodel.journal.JournalViewModel;
import com.quamelia.evritix.viewmodel.preview.PreviewViewModel;
import com.quamelia.evritix.viewmodel.profile.BindSmsCodeViewModel;
import com.quamelia.evritix.viewmodel.profile.BindSmsViewModel;
import com.quamelia.evritix.viewmodel.profile.ChangeSmsCodeViewModel;
import com.quamelia.evritix.viewmodel.profile.ChangeSmsViewModel;
import com.quamelia.evritix.viewmodel.profile.ChangeUserPasswordViewModel;
import com.quamelia.evritix.viewmodel.profile.DeleteUserViewModel;
import com.quamelia.evritix.viewmodel.profile.FeatureFlagViewModel;
import com.quamelia.evritix.viewmodel.profile.LogOutModalViewModel;
import com.quamelia.evritix.viewmodel.profile.ManageGoalModalViewModel;
import com.quamelia.evritix.viewmodel.profile.ManageYourGoalsViewModel;
import com.quamelia.evritix.viewmodel.profile.MembershipWebViewViewModel;
import com.quamelia.evritix.viewmodel.profile.PrivacyCenterViewModel;
import com.quamelia.evritix.viewmodel.profile.ProfileAboutViewModel;
import com.quamelia.evritix.viewmodel.profile.ProfileDetailsViewModel;
import com.quamelia.evritix.viewmodel.profile.ProfileInfoViewModel;
import com.quamelia.evritix.viewmodel.profile.ProfileViewModel;
import com.quamelia.evritix.viewmodel.vay.CameraPreviewViewModel;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

/**
 * Root of the application object graph, with a Builder that assembles the graph's modules and a
 * subcomponent for configuration-persistent objects.
 */
public final class DaggerAppComponent {
  /**
   * Collects the module instances for one AppComponent. Only appModule is mandatory; every other
   * module falls back to a no-argument instance in build().
   */
  public static final class Builder {
    private DataModule dataModule;

    private AppModule appModule;

    private StorageModule storageModule;

    private JrnyContentModule jrnyContentModule;

    private ApiModule apiModule;

    private DataSourceModule dataSourceModule;

    private VoiceSupportModule voiceSupportModule;

    private MetricsModule metricsModule;

    private EulaModule eulaModule;

    private ComparatorsModule comparatorsModule;

    private UserDetailsModule userDetailsModule;

    private GoogleFitModule googleFitModule;

    private HeadphonesModule headphonesModule;

    private StreamingModule streamingModule;

    private WeightsWorkoutModule weightsWorkoutModule;

    private CoroutineScopeModule coroutineScopeModule;

    private AppsAndServicesModule appsAndServicesModule;

    private SupportModule supportModule;

    private RepositoryModule repositoryModule;

    private LockScreenModule lockScreenModule;

    private DispatcherModule dispatcherModule;

    private MusicModule musicModule;

    private AnalyticsModule analyticsModule;

    /**
     * Private, so only code inside DaggerAppComponent can create a Builder.
     */
    private Builder() {
    }

    /**
     * The one module build() cannot default, so it must be passed in before build() is called.
     * Passing null throws at once, not later in build().
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Every setter below follows the same rules. A null argument throws a NullPointerException
     * right away. Calling a setter twice keeps only the last module. Each setter returns this so
     * calls can be chained.
     */
    public Builder dataModule(DataModule dataModule) {
      this.dataModule = Preconditions.checkNotNull(dataModule);
      return this;
    }

    public Builder storageModule(StorageModule storageModule) {
      this.storageModule = Preconditions.checkNotNull(storageModule);
      return this;
    }

    public Builder jrnyContentModule(JrnyContentModule jrnyContentModule) {
      this.jrnyContentModule = Preconditions.checkNotNull(jrnyContentModule);
      return this;
    }

    public Builder apiModule(ApiModule apiModule) {
      this.apiModule = Preconditions.checkNotNull(apiModule);
      return this;
    }

    public Builder dataSourceModule(DataSourceModule dataSourceModule) {
      this.dataSourceModule = Preconditions.checkNotNull(dataSourceModule);
      return this;
    }

    public Builder googleFitModule(GoogleFitModule googleFitModule) {
      this.googleFitModule = Preconditions.checkNotNull(googleFitModule);
      return this;
    }

    public Builder metricsModule(MetricsModule metricsModule) {
      this.metricsModule = Preconditions.checkNotNull(metricsModule);
      return this;
    }

    public Builder streamingModule(StreamingModule streamingModule) {
      this.streamingModule = Preconditions.checkNotNull(streamingModule);
      return this;
    }

    public Builder musicModule(MusicModule musicModule) {
      this.musicModule = Preconditions.checkNotNull(musicModule);
      return this;
    }

    public Builder lockScreenModule(LockScreenModule lockScreenModule) {
      this.lockScreenModule = Preconditions.checkNotNull(lockScreenModule);
      return this;
    }

    public Builder appsAndServicesModule(AppsAndServicesModule appsAndServicesModule) {
      this.appsAndServicesModule = Preconditions.checkNotNull(appsAndServicesModule);
      return this;
    }

    public Builder weightsWorkoutModule(WeightsWorkoutModule weightsWorkoutModule) {
      this.weightsWorkoutModule = Preconditions.checkNotNull(weightsWorkoutModule);
      return this;
    }

    public Builder analyticsModule(AnalyticsModule analyticsModule) {
      this.analyticsModule = Preconditions.checkNotNull(analyticsModule);
      return this;
    }

    public Builder headphonesModule(HeadphonesModule headphonesModule) {
      this.headphonesModule = Preconditions.checkNotNull(headphonesModule);
      return this;
    }

    public Builder repositoryModule(RepositoryModule repositoryModule) {
      this.repositoryModule = Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    public Builder eulaModule(EulaModule eulaModule) {
      this.eulaModule = Preconditions.checkNotNull(eulaModule);
      return this;
    }

    public Builder userDetailsModule(UserDetailsModule userDetailsModule) {
      this.userDetailsModule = Preconditions.checkNotNull(userDetailsModule);
      return this;
    }

    public Builder supportModule(SupportModule supportModule) {
      this.supportModule = Preconditions.checkNotNull(supportModule);
      return this;
    }

    public Builder comparatorsModule(ComparatorsModule comparatorsModule) {
      this.comparatorsModule = Preconditions.checkNotNull(comparatorsModule);
      return this;
    }

    public Builder voiceSupportModule(VoiceSupportModule voiceSupportModule) {
      this.voiceSupportModule = Preconditions.checkNotNull(voiceSupportModule);
      return this;
    }

    public Builder coroutineScopeModule(CoroutineScopeModule coroutineScopeModule) {
      this.coroutineScopeModule = Preconditions.checkNotNull(coroutineScopeModule);
      return this;
    }

    public Builder dispatcherModule(DispatcherModule dispatcherModule) {
      this.dispatcherModule = Preconditions.checkNotNull(dispatcherModule);
      return this;
    }

    /**
     * Defaults are written back into the builder's fields. If build() is called again on the same
     * Builder, the new AppComponent gets the same module instances as the first one, not fresh
     * ones.
     */
    public AppComponent build() {
      // Throws IllegalStateException when appModule was never set. Without it, AppComponentImpl
      // would be constructed with a null AppModule.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // Each missing module is replaced by a new instance built with its no-argument constructor.
      // The order of these checks does not matter, because none reads another.
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (storageModule == null) {
        this.storageModule = new StorageModule();
      }
      if (jrnyContentModule == null) {
        this.jrnyContentModule = new JrnyContentModule();
      }
      if (apiModule == null) {
        this.apiModule = new ApiModule();
      }
      if (dataSourceModule == null) {
        this.dataSourceModule = new DataSourceModule();
      }
      if (googleFitModule == null) {
        this.googleFitModule = new GoogleFitModule();
      }
      if (metricsModule == null) {
        this.metricsModule = new MetricsModule();
      }
      if (streamingModule == null) {
        this.streamingModule = new StreamingModule();
      }
      if (musicModule == null) {
        this.musicModule = new MusicModule();
      }
      if (lockScreenModule == null) {
        this.lockScreenModule = new LockScreenModule();
      }
      if (appsAndServicesModule == null) {
        this.appsAndServicesModule = new AppsAndServicesModule();
      }
      if (weightsWorkoutModule == null) {
        this.weightsWorkoutModule = new WeightsWorkoutModule();
      }
      if (analyticsModule == null) {
        this.analyticsModule = new AnalyticsModule();
      }
      if (headphonesModule == null) {
        this.headphonesModule = new HeadphonesModule();
      }
      if (repositoryModule == null) {
        this.repositoryModule = new RepositoryModule();
      }
      if (eulaModule == null) {
        this.eulaModule = new EulaModule();
      }
      if (userDetailsModule == null) {
        this.userDetailsModule = new UserDetailsModule();
      }
      if (supportModule == null) {
        this.supportModule = new SupportModule();
      }
      if (comparatorsModule == null) {
        this.comparatorsModule = new ComparatorsModule();
      }
      if (voiceSupportModule == null) {
        this.voiceSupportModule = new VoiceSupportModule();
      }
      if (coroutineScopeModule == null) {
        this.coroutineScopeModule = new CoroutineScopeModule();
      }
      if (dispatcherModule == null) {
        this.dispatcherModule = new DispatcherModule();
      }
      // The arguments are matched by position. Every module has a distinct type, so any reordering
      // here has to match the AppComponentImpl constructor or the call will not compile.
      return new AppComponentImpl(appModule, dataModule, storageModule, jrnyContentModule, apiModule, dataSourceModule, googleFitModule, metricsModule, streamingModule, musicModule, lockScreenModule, appsAndServicesModule, weightsWorkoutModule, analyticsModule, headphonesModule, repositoryModule, eulaModule, userDetailsModule, supportModule, comparatorsModule, voiceSupportModule, coroutineScopeModule, dispatcherModule);
    }
  }

  /**
   * Scope for objects meant to outlive a configuration change such as rotation. Each
   * ActivityComponent it creates shares both this instance and the app graph.
   */
  private static final class ConfigPersistentComponentImpl implements ConfigPersistentComponent {
    private final DaggerAppComponent.AppComponentImpl appComponentImpl;

    /**
     * Self-reference, passed to each ActivityComponentImpl as its parent, so activity-level
     * bindings can reach this scope's objects.
     */
    private final ConfigPersistentComponentImpl configPersistentComponentImpl = this;

    /**
     * Creates a new ActivityComponent on every call. Nothing is cached, so two calls with the same
     * module still give two separate components.
     */
    @Override
    public ActivityComponent plus(ActivityModule activityModule) {
      // Rejects a null ActivityModule here, before anything is built, so the failure points at the
      // caller.
      Preconditions.checkNotNull(activityModule);
      // The child component receives the app graph and this scope explicitly, because a static
      // nested class has no implicit outer instance.
      return new DaggerAppComponent.ActivityComponentImpl(appComponentImpl, configPersistentComponentImpl, activityModule);
    }
  }

  /**
   * The application-wide graph. Each view model is held as a Provider instead of an instance, so
   * every get() call decides whether a new object is built.
   */
  private static final class AppComponentImpl implements AppComponent {
    /**
     * One Provider per view model class. Adding a view model to the graph needs a new field here
     * and a matching entry in the map provider below.
     */
    private Provider<AccountLandingViewModel> accountLandingViewModelProvider;

    private Provider<AccountRegistrationViewModel> accountRegistrationViewModelProvider;

    private Provider<AdjustRecommendationsViewModel> adjustRecommendationsViewModelProvider;

    private Provider<AppUpdateViewModel> appUpdateViewModelProvider;

    private Provider<BindSmsCodeViewModel> bindSmsCodeViewModelProvider;

    private Provider<BindSmsViewModel> bindSmsViewModelProvider;

    private Provider<BiometricDataConsentViewModel> biometricDataConsentViewModelProvider;

    private Provider<CameraPreviewViewModel> cameraPreviewViewModelProvider;

    private Provider<ChangeSmsCodeViewModel> changeSmsCodeViewModelProvider;

    private Provider<ChangeSmsViewModel> changeSmsViewModelProvider;

    private Provider<ChangeUserPasswordViewModel> changeUserPasswordViewModelProvider;

    private Provider<ChannelViewModel> channelViewModelProvider;

    private Provider<CodeConfirmationViewModel> codeConfirmationViewModelProvider;

    private Provider<ConnectGoogleFitViewModel> connectGoogleFitViewModelProvider;

    private Provider<ConsoleUpdateViewModel> consoleUpdateViewModelProvider;

    private Provider<CreateProfileStepOneViewModel> createProfileStepOneViewModelProvider;

    private Provider<CreateProfileStepTwoViewModel> createProfileStepTwoViewModelProvider;

    private Provider<CreateProfileViewModel> createProfileViewModelProvider;

    private Provider<DeleteUserViewModel> deleteUserViewModelProvider;

    private Provider<DocWebViewModel> docWebViewModelProvider;

    private Provider<ETWViewModel> eTWViewModelProvider;

    private Provider<EntertainmentEtwInfoViewModel> entertainmentEtwInfoViewModelProvider;

    private Provider<EntertainmentSelectionViewModel> entertainmentSelectionViewModelProvider;

    private Provider<EulaAcceptanceViewModel> eulaAcceptanceViewModelProvider;

    private Provider<FeatureFlagViewModel> featureFlagViewModelProvider;

    private Provider<FilterEtwViewModel> filterEtwViewModelProvider;

    private Provider<ForgotPasswordViewModel> forgotPasswordViewModelProvider;

    private Provider<FragmentGuestModeImperialUnitsViewModel> fragmentGuestModeImperialUnitsViewModelProvider;

    private Provider<HeadphoneForgetViewModel> headphoneForgetViewModelProvider;

    private Provider<HealthDataConsentViewModel> healthDataConsentViewModelProvider;

    private Provider<InfoTooltipViewModel> infoTooltipViewModelProvider;

    private Provider<InternetRequiredViewModel> internetRequiredViewModelProvider;

    private Provider<JournalOverviewDetailsViewModel> journalOverviewDetailsViewModelProvider;

    private Provider<JournalOverviewLatestViewModel> journalOverviewLatestViewModelProvider;

    private Provider<JournalOverviewViewModel> journalOverviewViewModelProvider;

    private Provider<JournalPastWorkoutsViewModel> journalPastWorkoutsViewModelProvider;

    private Provider<JournalViewModel> journalViewModelProvider;

    private Provider<JrnyFilterViewModel> jrnyFilterViewModelProvider;

    private Provider<JustForYouViewModel> justForYouViewModelProvider;

    private Provider<LanguageAwareViewModel> languageAwareViewModelProvider;

    private Provider<LogOutModalViewModel> logOutModalViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<ManageGoalModalViewModel> manageGoalModalViewModelProvider;

    private Provider<ManageYourGoalsViewModel> manageYourGoalsViewModelProvider;

    private Provider<ManagerMachineConnectionViewModel> managerMachineConnectionViewModelProvider;

    private Provider<MembershipWebViewViewModel> membershipWebViewViewModelProvider;

    private Provider<MetricsSettingsMenuBluetoothViewModel> metricsSettingsMenuBluetoothViewModelProvider;

    private Provider<MetricsSettingsMenuModalViewModel> metricsSettingsMenuModalViewModelProvider;

    private Provider<MetricsSettingsMenuViewModel> metricsSettingsMenuViewModelProvider;

    private Provider<MusicPlayerViewModel> musicPlayerViewModelProvider;

    private Provider<NewPasswordViewModel> newPasswordViewModelProvider;

    private Provider<PairUserViewModel> pairUserViewModelProvider;

    private Provider<PhoneBindingViewModel> phoneBindingViewModelProvider;

    private Provider<PreviewViewModel> previewViewModelProvider;

    private Provider<PrivacyCenterViewModel> privacyCenterViewModelProvider;

    private Provider<ProfileAboutViewModel> profileAboutViewModelProvider;

    private Provider<ProfileDetailsViewModel> profileDetailsViewModelProvider;

    private Provider<ProfileInfoViewModel> profileInfoViewModelProvider;

    private Provider<ProfileViewModel> profileViewModelProvider;

    /**
     * Maps each view model class to its Provider, so callers can look up a view model by class
     * alone. Map.get returns null for a class that was never registered, and callers must handle
     * that case. The map is itself behind a Provider, so it is produced through get() rather than
     * held as a field value.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;
  }
}
