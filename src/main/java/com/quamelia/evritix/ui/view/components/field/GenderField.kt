/*
 * Gender selection contract: observable selected value and error flag, set either by string or by
 * list index.
 */
package com.quamelia.evritix.ui.view.components.field

import androidx.lifecycle.LiveData

interface GenderField {
    val text: LiveData<String?>
    val error: LiveData<Boolean>
    fun setGender(gender: String?)
    fun setGender(index: Int)
    fun rePutValue()
}
