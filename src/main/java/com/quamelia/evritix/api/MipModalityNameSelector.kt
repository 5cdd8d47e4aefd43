/*
 * Maps a modality to its name; the CharSequence result fits joinToString's transform.
 */
package com.quamelia.evritix.api

import com.quamelia.evritix.data.MipModality

object MipModalityNameSelector : (MipModality) -> CharSequence  {
    override fun invoke(modality: MipModality): CharSequence {
        return modality.name
    }
}
