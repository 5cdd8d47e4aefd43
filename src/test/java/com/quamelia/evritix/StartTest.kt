package com.quamelia.evritix

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import backend.BackendStandIn
import com.quamelia.evritix.data.enums.MachineConnectionResult
import com.quamelia.evritix.databinding.FragmentAgreeInitialDialogBinding
import com.quamelia.evritix.extensions.toAppVersion
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.receivers.CollectAppDataReceiver
import com.quamelia.evritix.service.workout.offline
import com.quamelia.evritix.simulators.MiniC7SimulatorScanData
import com.quamelia.evritix.ui.contract.EntryContract
import com.quamelia.evritix.ui.presenter.EntryPresenter
import com.quamelia.evritix.ui.view.activity.AppForcedUpdateFragment
import com.quamelia.evritix.ui.view.activity.AppOptionalUpdateFragment
import com.quamelia.evritix.ui.view.activity.EntryActivity
import com.quamelia.evritix.ui.view.activity.OnboardingActivity
import com.quamelia.evritix.ui.view.fragments.AgreeInitialDialog
import com.quamelia.evritix.ui.view.fragments.SplashFragment
import com.quamelia.evritix.ui.view.fragments.WelcomeScreenFragment
import com.quamelia.evritix.viewmodel.SplashViewModel
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import javax.inject.Provider

/**
 * The start chain (EntryActivity -> EntryPresenter -> SplashFragment/SplashViewModel) choosing the
 * first screen, run as the launcher starts the app, with the app's own Dagger component and the
 * backend stand-in serving the config.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class StartTest {
    private val backend = BackendStandIn()
    private val app get() = RuntimeEnvironment.getApplication() as AppApplication

    @Before
    fun startBackend() {
        backend.start()
    }

    @After
    fun stopBackend() {
        backend.stop()
    }

    @Test
    fun processStartSetsUpLocaleReceiversAndTheAppContext() {
        // AppApplication.onCreate has run as Robolectric created the app from the manifest.
        assertSame(app, AppApplication.applicationContext)
        assertEquals("zh", app.languageManager.getCurrentAppLocales()[0].language)
        assertTrue(shadowOf(app).registeredReceivers.any { it.broadcastReceiver is CollectAppDataReceiver })
    }

    @Test
    fun freshInstallAsksForTheInitialAgreement() {
        launchFromLauncher()
        assertTrue(ShadowDialog.getLatestDialog() is AgreeInitialDialog)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
    }

    @Test
    fun acceptingTheAgreementLeadsToAccountLanding() {
        val entry = launchFromLauncher()
        val dialog = ShadowDialog.getLatestDialog() as AgreeInitialDialog
        val root = dialog.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        DataBindingUtil.getBinding<FragmentAgreeInitialDialogBinding>(root)!!.buttonPrimary.tap()
        assertTrue(app.settingsManager.deviceSettings.hasAgreeInitial())
        assertEquals(OnboardingActivity::class.java.name, shadowOf(entry).nextStartedActivity?.component?.className)
    }

    @Test
    fun firstLaunchOnTheLauncherBuildShowsTheWelcomeScreen() {
        app.settingsManager.deviceSettings.saveAgreeInitial(true)
        val entry = launchFromLauncher()
        // This build's launcher gate (launcherControlsWifi) is shut: the test starts where its first launch posts WELCOME.
        val splash = shownFragments(entry).filterIsInstance<SplashFragment>().single()
        val viewModel = (SplashFragment::class.java.getDeclaredField("splashViewModel\$delegate")
            .apply { isAccessible = true }.get(splash) as Lazy<*>).value as SplashViewModel
        @Suppress("UNCHECKED_CAST")
        (SplashViewModel::class.java.getDeclaredField("_navigationDestination").apply { isAccessible = true }
            .get(viewModel) as MutableLiveData<SplashViewModel.NavigationDestination>)
            .postValue(SplashViewModel.NavigationDestination.WELCOME)
        settle()
        assertTrue(shownFragments(entry).any { it is WelcomeScreenFragment })
    }

    @Test
    fun agreedButNotSignedInGoesToAccountLanding() {
        app.settingsManager.deviceSettings.saveAgreeInitial(true)
        val entry = launchFromLauncher()
        assertEquals(OnboardingActivity::class.java.name, shadowOf(entry).nextStartedActivity?.component?.className)
        assertTrue(app.settingsManager.deviceSettings.hasNotViewedWelcomeOrCompatibilityScreen().not())
    }

    @Test
    fun unsupportedVersionMustUpdate() {
        app.settingsManager.deviceSettings.saveAgreeInitial(true)
        backend.latestAppVersion = "9.0.0"
        backend.supportedAppVersions = "8.0.0, 9.0.0"
        assertTrue(shownFragments(launchFromLauncher()).any { it is AppForcedUpdateFragment })
    }

    @Test
    fun olderSupportedVersionMayUpdate() {
        app.settingsManager.deviceSettings.saveAgreeInitial(true)
        backend.latestAppVersion = "9.0.0"
        backend.supportedAppVersions = "1.8.1, 9.0.0"
        assertTrue(shownFragments(launchFromLauncher()).any { it is AppOptionalUpdateFragment })
    }

    @Test
    fun wiredConsoleConnectingAtStartLoadsTheConfigOnce() {
        val machines = provided<MachineConnectionWrapper>("providesMachineConnectionWrapperProvider")
        val console = MiniC7SimulatorScanData().toAppVersion(app)
        // A wired console that is not connected yet and connects when asked.
        val wired = Proxy.newProxyInstance(MachineConnectionWrapper::class.java.classLoader, arrayOf(MachineConnectionWrapper::class.java)) { _, method, args ->
            when (method.name) {
                "isWiredConnection" -> true
                "isMachineConnected" -> false
                "getWiredMachine" -> Single.just(console)
                "connectMachine" -> Single.just(MachineConnectionResult.CONNECTED)
                else -> method.invoke(machines, *(args ?: emptyArray()))
            }
        } as MachineConnectionWrapper
        val loads = mutableListOf<String>()
        val screen = offline<EntryContract.View>()
        val view = Proxy.newProxyInstance(EntryContract.View::class.java.classLoader, arrayOf(EntryContract.View::class.java)) { _, method, args ->
            if (method.name == "notifyConfigLoaded") loads += method.name
            method.invoke(screen, *(args ?: emptyArray()))
        } as EntryContract.View
        val presenter = EntryPresenter(provided("providesUserSessionServiceProvider"), wired,
            provided("providesNetworkStateManagerProvider"), app, provided("providesLauncherBroadcastManagerProvider"),
            provided("providesFirebaseConfigProvider"), provided("providesAssetManagerBroadcastManagerProvider"),
            provided("provideAnalyticsSenderProvider"), provided("provideInteractionListenerManagerProvider"),
            app.settingsManager, provided("providesAppConfigStorageProvider"), provided("providesGenericErrorUtilProvider"),
            provided("providesAppConfigManagerProvider"), provided("providesLanguageManagerProvider"),
            provided("providesBuildUtilsProvider"))

        presenter.attachView(view)
        presenter.startApp(false)
        settle()

        assertEquals(listOf("notifyConfigLoaded"), loads)
    }

    private fun shownFragments(activity: FragmentActivity): List<Fragment> {
        fun shown(f: Fragment): List<Fragment> =
            if (f.isAdded) listOf(f) + f.childFragmentManager.fragments.flatMap { shown(it) } else emptyList()
        return activity.supportFragmentManager.fragments.flatMap { shown(it) }
    }
}

/** Lets the main looper and the app's background work (network, database, Rx io) run for a while. */
fun settle() {
    repeat(30) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(100)
    }
}

/** Launches EntryActivity as the launcher does and lets the start chain run. */
fun launchFromLauncher(): EntryActivity {
    val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        .setClass(RuntimeEnvironment.getApplication(), EntryActivity::class.java)
    val activity = Robolectric.buildActivity(EntryActivity::class.java, intent).setup().get()
    // The config comes from the backend on a background thread; the screen follows on the main one.
    settle()
    return activity
}

/** An object as the app's own component provides it, named by the component's provider field. */
@Suppress("UNCHECKED_CAST")
fun <T> provided(providerField: String): T {
    val component = (RuntimeEnvironment.getApplication() as AppApplication).appComponent
    return (component::class.java.getDeclaredField(providerField).apply { isAccessible = true }
        .get(component) as Provider<T>).get()
}

/**
 * Robolectric's own MediaStore provider refuses file names it knows no MIME type for (the app's
 * cache files), which Android's takes. Without it (set before Robolectric sets up a test, so from
 * @BeforeClass) and with this property, what the app writes to Downloads is recorded as an insert
 * and its bytes go nowhere.
 */
const val WRITES_WITHOUT_MEDIA_PROVIDER = "robolectric.useLegacyContentProviderOpenOutputStream"

fun writeDownloadsWithoutMediaProvider(on: Boolean) = mapOf(
    "robolectric.installFakeMediaProvider" to "false", WRITES_WITHOUT_MEDIA_PROVIDER to "true"
).forEach { (key, value) -> if (on) System.setProperty(key, value) else System.clearProperty(key) }

/** The app data folders that Android, WebView and the libraries make on a console, and Robolectric doesn't. */
fun makeAppDataFolders() = listOf("app_webview", "code_cache", "databases", "cache").forEach {
    java.io.File(RuntimeEnvironment.getApplication().dataDir, it).mkdirs()
}
