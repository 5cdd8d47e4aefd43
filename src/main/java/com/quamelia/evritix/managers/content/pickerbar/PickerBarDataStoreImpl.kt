/*
 * Holds picker bar state in plain fields and RxJava BehaviorSubjects, so new subscribers get the
 * latest active modality, selection and initialisation flag at once. setModality keeps the
 * activeModality field and its subject in step, while the product setters change fields only and
 * emit nothing.
 */
package com.quamelia.evritix.managers.content.pickerbar

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.util.BuildUtils

import io.reactivex.subjects.BehaviorSubject

import timber.log.Timber

class PickerBarDataStoreImpl(
    private val buildUtils: BuildUtils
) : MutablePickerBarDataStore {

    override var activeModalitySubject: BehaviorSubject<MipModality>
    override var selectedModalities: BehaviorSubject<List<MipModality>>
    override var activeProductId: ProductId? = null
    override var activeModality: MipModality
    override val lastModalityInitialisedSubject: BehaviorSubject<Boolean>
    var lastConnectedProductId: ProductId? = null
        private set

    init {
        // activeProductId is still null at this point, so the starting modality is always
        // TREADMILL.
        activeModality = activeProductId?.modality ?: MipModality.TREADMILL
        activeModalitySubject = BehaviorSubject.createDefault(activeModality)
        lastModalityInitialisedSubject = BehaviorSubject.createDefault(false)
        // Created with no value, so subscribers receive nothing until the first
        // setSelectedModalities call.
        selectedModalities = BehaviorSubject.create()
    }

    override fun setLastConnectedProduct(newProductId: ProductId?) {
        Timber.d("setProduct id $newProductId")
        lastConnectedProductId = newProductId
        // The new product becomes active only while none is active and whole body is not selected;
        // lastConnectedProductId is updated in every case.
        if (activeProductId == null && activeModality != MipModality.WHOLE_BODY) {
            activeProductId = newProductId
        }
    }

    override fun setModality(mipModality: MipModality) {
        activeModality = mipModality
        activeModalitySubject.onNext(mipModality)
    }

    override fun initialiseLastModality() {
        lastModalityInitialisedSubject.onNext(true)
    }

    override fun setProductId(productId: ProductId?) {
        activeProductId = productId
    }

    override fun setSelectedModalities(modalitiesFromCompatibleProductIds: List<MipModality>) {
        selectedModalities.onNext(modalitiesFromCompatibleProductIds)
    }

    override fun supportsAutoAdjust(): Boolean {
        return buildUtils.buildFeatureCapabilities.runsCannedWorkouts || MipModality.run { activeModality.supportsBYODAutoAdjust() }
    }
}
