package com.quamelia.evritix.ui.view.fragments.journal

/**
 * A journal page that can consume the back key itself before the journal tab handles it.
 */
interface JournalBackListener {
    /** True when the page consumed the back press. */
    fun onBackButtonClicked(): Boolean
}
