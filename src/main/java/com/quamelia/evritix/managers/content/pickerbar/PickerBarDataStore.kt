/*
 * Read-only view of picker bar state: the active product and modality as values, streams for
 * active modality, selectable modalities and last-modality initialisation, and an auto-adjust
 * check.
 */
package com.quamelia.evritix.managers.content.pickerbar

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ProductId

import io.reactivex.Observable

interface PickerBarDataStore {

    val activeModalitySubject: Observable<MipModality>

    val selectedModalities: Observable<List<MipModality>>

    val activeProductId: ProductId?

    val activeModality: MipModality

    val lastModalityInitialisedSubject: Observable<Boolean>

    fun supportsAutoAdjust(): Boolean
}
