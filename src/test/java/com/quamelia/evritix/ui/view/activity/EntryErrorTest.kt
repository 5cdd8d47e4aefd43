package com.quamelia.evritix.ui.view.activity

import backend.BackendStandIn
import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.R
import com.quamelia.evritix.data.AppConfig
import com.quamelia.evritix.launchFromLauncher
import com.quamelia.evritix.managers.storage.realm.RealmManager
import com.quamelia.evritix.provided
import com.quamelia.evritix.settle
import com.quamelia.evritix.tap
import com.quamelia.evritix.ui.model.ErrorResultAction
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The start when the backend can't be reached: the error modal, and its button trying again. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class EntryErrorTest {

    @Test
    fun unreachableBackendShowsTheErrorModalWhoseButtonTriesAgain() {
        val app = RuntimeEnvironment.getApplication() as AppApplication
        app.settingsManager.deviceSettings.saveAgreeInitial(true)
        // No config kept from an earlier start, and no backend stand-in running: the request is refused.
        provided<RealmManager>("providesRealmManagerProvider").delete(listOf(AppConfig::class.java))
        val entry = launchFromLauncher()
        val splashHost = entry.supportFragmentManager.fragments.single()
        val modal = splashHost.childFragmentManager.fragments.filterIsInstance<ErrorModalFragment>().single()

        val backend = BackendStandIn().start()
        try {
            modal.tap(R.id.modal_primary)
            assertEquals(OnboardingActivity::class.java.name, shadowOf(entry).nextStartedActivity?.component?.className)
        } finally {
            backend.stop()
        }
    }

    @Test
    fun secondaryButtonReportsItsTapBeforeTheDismissal() {
        (RuntimeEnvironment.getApplication() as AppApplication).settingsManager.deviceSettings.saveAgreeInitial(true)
        provided<RealmManager>("providesRealmManagerProvider").delete(listOf(AppConfig::class.java))
        val entry = launchFromLauncher()
        val results = mutableListOf<ErrorResultAction?>()
        entry.supportFragmentManager.setFragmentResultListener(ErrorModalFragment.KEY_RESULT, entry) { _, bundle ->
            results += bundle.getParcelable(ErrorModalFragment.KEY_RESULT_ACTION, ErrorResultAction::class.java)
        }
        val modal = ErrorModalFragment.newInstance("Title", "Message", primaryButton = "OK", secondaryButton = "Cancel")
        modal.show(entry.supportFragmentManager, null)
        settle()

        modal.tap(R.id.modal_secondary)
        // A caller that reads the result once gets the secondary tap, not the dismissal that follows it.
        assertEquals(ErrorResultAction.SecondaryClicked, results.first())
    }
}
