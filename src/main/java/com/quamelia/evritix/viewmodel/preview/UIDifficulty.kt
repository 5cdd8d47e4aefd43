package com.quamelia.evritix.viewmodel.preview

import com.quamelia.evritix.managers.content.preview.Difficulty

/**
 * A difficulty shown in the preview, together with whether it is selected.
 */
class UIDifficulty(val value: Difficulty, val isSelected: Boolean)
