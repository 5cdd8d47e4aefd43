package com.quamelia.coaching.engine.library.engine

import android.content.Context
import androidx.startup.Initializer
import com.quamelia.coaching.engine.library.prompts.GildedPhraseManager
import com.quamelia.coaching.engine.library.util.SharedPreferenceManager

/**
 * The AudioCoachInitializer class acts as a centralized initializer for the Audio Coach engine.
 * It initializes GildedPhraseManager and SharedPreferenceManager in a single step.
 */
class AudioCoachInitializer : Initializer<Unit> {

    /**
     * Run by androidx.startup; both managers are created before this returns.
     */
    override fun create(context: Context) {
        initializeComponents(context)
    }

    private fun initializeComponents(context: Context) {
        // Initialize GildedPhraseManager
        initializeGildedPhraseManager(context)

        // Initialize SharedPreferenceManager
        initializeSharedPreferenceManager(context)
    }

    private fun initializeGildedPhraseManager(context: Context) {
        GildedPhraseManager.create(context)
    }

    private fun initializeSharedPreferenceManager(context: Context) {
        SharedPreferenceManager.create(context)
    }

    /**
     * There are no startup dependencies, so nothing else must be initialized first.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> {
        return emptyList()
    }
}
