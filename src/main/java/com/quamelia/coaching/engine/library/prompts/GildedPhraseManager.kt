/*
 * Loads a raw resource of id,text lines into a map on first use and serves it through one shared
 * instance; lookup returns null until create has run, and later create calls are ignored.
 */
package com.quamelia.coaching.engine.library.prompts

import android.content.Context
import com.quamelia.coaching.engine.library.R

class GildedPhraseManager(
    context: Context
) {

    val gildedPhrases : Map<String, String> by lazy {
        context.resources.openRawResource(R.raw.gilded_phrases).bufferedReader().use {
            it.lineSequence().associate { line ->
                val parts = line.split(",", limit = 2)
                parts[0] to parts[1]
            }
        }
    }

    companion object {
        private var instance : GildedPhraseManager? = null

        fun create(context: Context ) {
            if( instance == null ) {
                instance = GildedPhraseManager( context = context )
            }
        }

        fun lookup(
            id : String
        ) : String? {
            return instance?.let { instance ->
                instance.gildedPhrases[id]
            }
        }
    }
}
