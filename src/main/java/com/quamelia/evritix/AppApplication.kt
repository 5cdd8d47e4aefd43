/*
 * Sets up the Android application process in onCreate. It initialises Realm, builds the Dagger
 * component and injects the managers, then applies the saved locale. After that it installs
 * logging and crash handlers, starts tracking foreground and background state, and registers
 * broadcast receivers. The order matters because each later step uses fields injected by
 * appComponent.inject. The companion object exposes process-wide flags (test detection, wired
 * build, backgrounded) and the application instance, which is published only at the very end of
 * onCreate. Later locale changes from the system go through onConfigurationChanged, which behaves
 * differently by API level.
 */
package com.quamelia.evritix

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Build
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.quamelia.evritix.injection.AppComponent
import com.quamelia.evritix.injection.DaggerAppComponent
import com.quamelia.evritix.injection.module.AppModule
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.effort.CardioTargetsManager
import com.quamelia.evritix.managers.language.LanguageManager
import com.quamelia.evritix.managers.qualtrics.QualtricsJRNYManager
import com.quamelia.evritix.receivers.CollectAppDataReceiver
import com.quamelia.evritix.support.AppDataService
import com.quamelia.evritix.util.isUsbConnectionTypeBuild
import com.quamelia.evritix.util.registerCompatReceiver
import com.quamelia.evritix.util.logging.timber.tree.JrnyDebugTree
import io.reactivex.plugins.RxJavaPlugins
import io.realm.Realm
import io.realm.RealmConfiguration
import javax.inject.Inject
import jrny.analytics.tracker.JrnyEventTracker
import net.danlew.android.joda.JodaTimeAndroid
import timber.log.Timber

open class AppApplication : Application() {

    lateinit var appComponent: AppComponent

    lateinit var appModule: AppModule

    @Inject
    lateinit var appDataService: AppDataService

    @Inject
    lateinit var analyticTracker: JrnyEventTracker

    @Inject
    lateinit var qualtricsJRNYManager: QualtricsJRNYManager

    @Inject
    lateinit var cardioTargetsManager: CardioTargetsManager

    @Inject
    lateinit var settingsManager: SettingsManager

    @Inject
    lateinit var languageManager: LanguageManager

    /**
     * This is open so a subclass can supply a different component. The override must still assign
     * appComponent, because onCreate calls inject on it right afterwards.
     */
    open fun buildComponent() {
        appModule = AppModule(this)
        appComponent = DaggerAppComponent
                .builder()
                .appModule(appModule)
                .build()

    }

    companion object {

        /**
         * This is assigned only as the last step of onCreate, so reading it any earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var applicationContext: AppApplication
            private set

        val lifecycle = ProcessLifecycleOwner.get()

        fun isDebug(): Boolean {
            return BuildConfig.DEBUG
        }

        @get:JvmName("runningUnitTest")
        val isRunningUnitTest by lazy {
            try {
                Class.forName("com.quamelia.evritix.UnitTestIndicator")
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }

        fun isRunningUnitTest(): Boolean = isRunningUnitTest

        @get:JvmName("runningUITest")
        val isRunningUITest by lazy {
            try {
                Class.forName("com.quamelia.evritix.UITestIndicator")
                true
            } catch (e: ClassNotFoundException) {
                false
            }
        }

        fun isRunningUITest(): Boolean = isRunningUITest

        /**
         * This is evaluated once, when the companion object initialises, and the value is not
         * re-read afterwards.
         */
        val isWiredConnection = isUsbConnectionTypeBuild()

        /**
         * lifecycleObserver sets this to true on ON_STOP and back to false on ON_RESUME.
         */
        var isBackgrounded = false
    }

    val lifecycleObserver = object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop() {
            isBackgrounded = true
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume() {
            isBackgrounded = false
        }
    }


    override fun onCreate() {
        super.onCreate()

        configureRealm()
        buildComponent()
        // This must follow buildComponent, because appComponent is lateinit, and it must precede
        // every use of the @Inject fields below.
        appComponent.inject(this)

        // Update app locale to device settings
        try {
            var newLocaleStr = settingsManager.getDeviceSettings().getLastUserLocaleStr()
            // A null or empty stored locale falls back to this fixed tag.
            if (newLocaleStr.isNullOrEmpty()) newLocaleStr = "zh-Hans"
            languageManager.updateAppLocales(newLocaleStr)
        } catch (ex: Exception) {
            Timber.e(ex, "Failed to initialize app locale")
        }

        configureLogging()
        configureErrorHandlers()

        JodaTimeAndroid.init(this)

        lifecycle.lifecycle.addObserver(lifecycleObserver)

        registerPowerButtonBroadcastReceiver()

        registerAppDataBroadcastReceiver()

        cardioTargetsManager.init()

        AppApplication.applicationContext = this
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)

        if (!isWiredConnection) {
            // Only the first locale of each list is compared.
            val currentLocale = languageManager.getCurrentAppLocales()[0]
            val newLocale = newConfig.locales[0]
            Timber.d("LanguageManager: " + "onConfigurationChanged currentLocale: " + currentLocale)
            Timber.d("LanguageManager: " + "onConfigurationChanged newLocale: " + newLocale)
            if (currentLocale != newLocale) {
                // Change the app locale/language
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.TIRAMISU && !languageManager.isFeatureChangeLanguageEnabled()) {
                    languageManager.updateAppLocales()
                } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                    languageManager.updateAppLocales(newConfig.locales.toLanguageTags())
                }
            }
        }
        // This is forwarded on every configuration change, including wired builds and unchanged
        // locales.
        languageManager.onConfigurationChanged(newConfig)
    }

    private val powerButtonBroadcastReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_SCREEN_ON) {
                qualtricsJRNYManager.initializeProject()
            }
        }
    }

    private fun registerPowerButtonBroadcastReceiver() {
        // The screen receiver is registered only in wired-connection builds.
        if (isWiredConnection) {
            val intentFilter = IntentFilter().also {
                it.addAction(Intent.ACTION_SCREEN_OFF)
                it.addAction(Intent.ACTION_SCREEN_ON)
            }
            registerCompatReceiver(this, powerButtonBroadcastReceiver, intentFilter)
        }
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // attachBaseContext runs before onCreate, so secondary dex files are loaded before any
        // startup code needs them.
        MultiDex.install(this)
    }


    private fun configureLogging() {

        if (isDebug()) {
            Timber.plant(JrnyDebugTree())
        }


    }

    private fun configureErrorHandlers() {
        val default = Thread.getDefaultUncaughtExceptionHandler()
        // The handler logs and then delegates to the previous handler when there is one, so the
        // usual crash handling still happens.
        Thread.setDefaultUncaughtExceptionHandler { t: Thread, e: Throwable ->
            Timber.e(e)
            default?.uncaughtException(t, e)
        }
        // With this handler set, RxJava errors that cannot be delivered are only logged instead of
        // being rethrown to the thread's handler.
        RxJavaPlugins.setErrorHandler {
            Timber.e(it)
        }

    }

    private fun configureRealm() {
        // Realm is skipped whenever the unit-test indicator class is present.
        if (!AppApplication.isRunningUnitTest) {
            Realm.init(this)
            // deleteRealmIfMigrationNeeded makes a schema change wipe the stored data rather than
            // migrate it.
            Realm.setDefaultConfiguration(RealmConfiguration
                    .Builder()
                    .allowWritesOnUiThread(true)
                    .deleteRealmIfMigrationNeeded()
                    .build())
        }
    }

    private fun registerAppDataBroadcastReceiver() {
        // This uses the injected appDataService, so it must run after inject.
        val collectAppDataReceiver = CollectAppDataReceiver(appDataService)
        registerCompatReceiver(
                this,
                collectAppDataReceiver,
                CollectAppDataReceiver.intentFilter
        )
    }
}
