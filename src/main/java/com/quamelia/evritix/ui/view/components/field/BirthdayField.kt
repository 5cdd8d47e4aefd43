/*
 * Birthday input contract: observable display text and error flag, plus a birthday string
 * formatted for the service.
 */
package com.quamelia.evritix.ui.view.components.field

import androidx.lifecycle.LiveData

interface BirthdayField {
    val text: LiveData<String>
    val error: LiveData<Boolean>
    val serviceValue: String
    fun putBirthday(birthday: String)
    fun rePutValue()
}
