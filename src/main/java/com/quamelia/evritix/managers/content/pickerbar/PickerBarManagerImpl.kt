/*
 * Chooses the picker bar's active modality and product, writing them into the mutable data store,
 * saving the modality in user settings and asking the content manager to refresh. Within this
 * class the store's modality is set only through setActiveModality, which the reload and
 * new-connection paths both end in; setSelectedModalities falls back to a reload when the active
 * modality drops out of the offered list.
 */
package com.quamelia.evritix.managers.content.pickerbar

import com.quamelia.evritix.data.MipModality
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.SettingsManager
import com.quamelia.evritix.managers.content.JrnyContentManager
import com.quamelia.evritix.managers.machineconnection.MachineConnectionWrapper
import com.quamelia.evritix.service.user.SessionStore

class PickerBarManagerImpl(
    private val sessionStore: SessionStore,
    private val jrnyContentManager: JrnyContentManager,
    private val pickerBarDataStore: MutablePickerBarDataStore,
    private val settingsManager: SettingsManager,
    private val connectionManager: MachineConnectionWrapper
) : PickerBarManager {

    override var isDeepLinkModalityChange: Boolean = false

    private fun isWeightsModalityDisabled(): Boolean =
        connectionManager.connectedMachine?.capabilities?.disablesWeightsModality == true

    private fun getActiveProductId(): ProductId? = pickerBarDataStore.activeProductId

    private fun getActiveModalityFromProduct(): MipModality? = pickerBarDataStore.activeProductId?.modality

    private fun getActiveModality(): MipModality = pickerBarDataStore.activeModality

    private fun getWiredProductModalityOrWholeBody(): MipModality {
        val productId = settingsManager.deviceSettings.getWiredProductId()
        return productId?.modality ?: MipModality.WHOLE_BODY
    }

    override fun reloadLastModalityForUser(compatibleProductIds: List<ProductId>) {
        if (connectionManager.isWiredConnection()) {
            // On a wired connection, a guest whose active product is a weights product is moved to
            // the wired product's modality or whole body.
            if (sessionStore.isGuestSession && getActiveModalityFromProduct() == MipModality.WEIGHTS) {
                setActiveModality(getWiredProductModalityOrWholeBody(), compatibleProductIds)
            } else {
                // Otherwise the active product's modality wins; with no active product the wired
                // product's modality is used, and whole body if none is stored.
                setActiveModality(getActiveModalityFromProduct() ?: getWiredProductModalityOrWholeBody(), compatibleProductIds)
            }
        } else {
            val lastModalityForUser = settingsManager.userSettings.lastModalityForUser()
            // Keep the stored modality if a compatible product supports it or it is whole body, otherwise treadmill
            val modality: MipModality =
                when {
                    // For example, a stored WEIGHTS with no compatible weights product falls
                    // through to TREADMILL, while a stored WHOLE_BODY is kept on the next branch.
                    compatibleProductIds.any { it.modality == lastModalityForUser } && lastModalityForUser != null -> lastModalityForUser
                    lastModalityForUser == MipModality.WHOLE_BODY -> MipModality.WHOLE_BODY
                    else -> MipModality.TREADMILL
                }

            setActiveModality(modality, compatibleProductIds)
        }
        pickerBarDataStore.initialiseLastModality()
    }

    override fun setSelectedModalities(compatibleProductIds: List<ProductId>) {
        val modalitiesFromCompatibleProductIdsAndWholeBody =
            compatibleProductIds.map { it.modality }.distinct().toMutableList()
                .apply {
                    // Whole body is added for signed-in users only, and weights is removed when
                    // the connected machine disables it, even if a compatible product has that
                    // modality.
                    if (!sessionStore.isGuestSession) add(MipModality.WHOLE_BODY)
                    if (isWeightsModalityDisabled()) { remove(MipModality.WEIGHTS)}
                }

        pickerBarDataStore.setSelectedModalities(modalitiesFromCompatibleProductIdsAndWholeBody)
        // A reload here also sets a product for whatever modality it picks.
        if (!modalitiesFromCompatibleProductIdsAndWholeBody.contains(getActiveModality())) {
            reloadLastModalityForUser(compatibleProductIds)
        }
        // If active product might be of different kind (modality) to the active modality, then update it
        if (!compatibleProductIds.contains(getActiveProductId()) || getActiveModalityFromProduct() != getActiveModality()) {
            setActiveProductForModality(getActiveModality(), compatibleProductIds)
        }

        jrnyContentManager.refreshAllContent(true)

    }

    private fun setActiveProductForModality(mipModality: MipModality, compatibleProductIds: List<ProductId>) {
        // First match in list order wins; with no compatible product of that modality the active
        // product is cleared to null.
        val productForModality = compatibleProductIds.firstOrNull { it.modality == mipModality }

        pickerBarDataStore.setProductId(productForModality)
    }

    override fun setActiveModality(mipModality: MipModality, compatibleProductIds: List<ProductId>) {
        settingsManager.userSettings.saveModalityForUser(mipModality)
        pickerBarDataStore.setModality(mipModality)
        if (getActiveModalityFromProduct() != mipModality) { setActiveProductForModality(mipModality, compatibleProductIds) }

        jrnyContentManager.refreshRecommendations(true, true)

    }

    override fun updateByNewMachineConnection(newProductId: ProductId, compatibleProductIds: List<ProductId>) {
        pickerBarDataStore.setProductId(newProductId)
        setSelectedModalities(compatibleProductIds)
        // The connected product is set first and its modality applied last; in between
        // setSelectedModalities may swap it when its modality differs from the active one, and
        // setActiveModality then picks the first compatible product of the new modality.
        setActiveModality(newProductId.modality, compatibleProductIds)
    }
}
