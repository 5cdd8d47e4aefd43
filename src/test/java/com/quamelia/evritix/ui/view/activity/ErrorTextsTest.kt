/*
 * Checks the error modal that a launcher start shows once every stored AppConfig record is
 * deleted. The test agrees to the initial terms, empties the config, launches, and reads all texts
 * of the single ErrorModalFragment's dialog. It passes only if some text contains the customer
 * support email that AppConfigStorage reports and no text still holds a "%" format mark.
 */
package com.quamelia.evritix.ui.view.activity

import com.quamelia.evritix.AppApplication
import com.quamelia.evritix.CONSOLE_SCREEN
import com.quamelia.evritix.data.AppConfig
import com.quamelia.evritix.launchFromLauncher
import com.quamelia.evritix.managers.storage.AppConfigStorage
import com.quamelia.evritix.managers.storage.realm.RealmManager
import com.quamelia.evritix.provided
import com.quamelia.evritix.textsOnScreen
import com.quamelia.evritix.ui.view.modal.ErrorModalFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * The generic error's title and button take no argument and show none; its description names the
 * support address (the start's error modal when the backend can't be reached).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = CONSOLE_SCREEN)
class ErrorTextsTest {

    @Test
    fun genericErrorShowsItsTextsWithTheSupportAddressAndNoFormatMarks() {
        (RuntimeEnvironment.getApplication() as AppApplication).settingsManager.deviceSettings.saveAgreeInitial(true)
        // Runs before launchFromLauncher, so the start finds no stored AppConfig at all.
        provided<RealmManager>("providesRealmManagerProvider").delete(listOf(AppConfig::class.java))
        val entry = launchFromLauncher()
        // The modal sits in the child manager of the activity's only top fragment; both single()
        // calls fail if there are zero or several.
        val modal = entry.supportFragmentManager.fragments.single().childFragmentManager.fragments
            .filterIsInstance<ErrorModalFragment>().single()

        // The texts come from the dialog window's decor view, because the modal's content lives in
        // its dialog rather than in a fragment view.
        val texts = textsOnScreen(modal.requireDialog().window!!.decorView)
        val support = provided<AppConfigStorage>("providesAppConfigStorageProvider").getCustomerSupportEmail()
        // The message lists every text, so a failure shows what the modal said.
        assertTrue(texts.toString(), texts.any { support in it } && texts.none { "%" in it })
    }
}
