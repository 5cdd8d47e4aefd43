/*
 * Opens the preview for one content item once the selected modalities are known, switching the
 * active modality first when the content has exactly one selected modality or is a dumbbells-off
 * product.
 */
package com.quamelia.evritix.ui.presenter

import com.quamelia.evritix.data.JrnyContentData
import com.quamelia.evritix.data.MipModality

internal class ContentPreviewNavigator(
    private val contentData: JrnyContentData,
    private val presenter: HomePresenter
) : (List<MipModality>) -> Unit {

    override fun invoke(modalityList: List<MipModality>) {
        // Modality strings that safeValueOf cannot resolve come back null and are dropped by
        // mapNotNull.
        val jrnyModalities = contentData.content.modality.mapNotNull { MipModality.safeValueOf(it) }
        val modalities = jrnyModalities.filter { modalityList.contains(it) }

        // When the single match is already active, navigation happens without touching the
        // connection manager, except for dumbbells-off products, which fall through to the next
        // branch.
        if (modalities.size == 1 && modalities.first() == presenter.pickerBarDataStore.activeModality && !contentData.isDumbBellsOffProduct()) {
            presenter.view?.navigateToPreview(contentData)
        } else if (modalities.size == 1) {
            // Dumbbells-off products always force WEIGHTS, even when the single match is some
            // other modality.
            val modality =
                if (contentData.isDumbBellsOffProduct()) MipModality.WEIGHTS else modalities.first()
            presenter.productConnectionManager.setActiveModality(modality)

            presenter.view?.navigateToPreview(contentData)
        } else if (modalities.size > 1 && modalities.contains(presenter.pickerBarDataStore.activeModality)) {
            presenter.view?.navigateToPreview(contentData)
        }
    }

}
