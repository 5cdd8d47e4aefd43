/*
 * Posts a gender string chosen from the gender_array resource; text mirrors that source and error
 * is mapped from it.
 */
package com.quamelia.evritix.ui.view.components.field

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map

import com.quamelia.evritix.R

class GenderFieldImpl(context: Context) : GenderField {
    private val gendersList = context.resources.getStringArray(R.array.gender_array)
    private val _gender = MutableLiveData<String?>()

    override val text: LiveData<String?> = _gender
    /**
     * Besides the placeholder, values absent from the resource array also count as errors, since
     * setGender accepts any string.
     */
    override val error = _gender.map { it == null || it == gendersList.firstOrNull() || !gendersList.contains(it) }

    // The first entry of the list stands for "no gender selected"
    override fun setGender(gender: String?) {
        _gender.postValue(gender.takeUnless { it == null || it == gendersList.firstOrNull() })
    }

    /**
     * An out-of-range index gives null, which clears the selection.
     */
    override fun setGender(index: Int) {
        setGender(gendersList.getOrNull(index))
    }

    /**
     * Sends the current value back through setGender so observers are notified again.
     */
    override fun rePutValue() {
        setGender(_gender.value)
    }
}
