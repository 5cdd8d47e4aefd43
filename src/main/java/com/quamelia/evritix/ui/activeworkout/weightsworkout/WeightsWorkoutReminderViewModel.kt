/*
 * Backs the dumbbells reminder. On creation it derives the initial dumbbells choice from the
 * stored user properties. On completion it saves the chosen product and publishes Cancel or
 * Continue through a SingleLiveEvent, exposed to observers only as read-only LiveData.
 */
package com.quamelia.evritix.ui.activeworkout.weightsworkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import com.quamelia.evritix.data.ProductSelectionList
import com.quamelia.evritix.data.enums.ProductId
import com.quamelia.evritix.managers.storage.user.UserPropertiesStorage
import com.quamelia.evritix.managers.user.UserAdditionalDataRepository
import com.quamelia.evritix.util.SingleLiveEvent
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

class WeightsWorkoutReminderViewModel @Inject constructor(
    private val userAdditionalDataRepository: UserAdditionalDataRepository,
    private val userPropertiesStorage: UserPropertiesStorage
) : ViewModel() {

    enum class CompletionResult {
        Cancel, Continue
    }

    private val _reminderCompletionResult = SingleLiveEvent<CompletionResult>()

    val reminderCompletionResult: LiveData<CompletionResult?> = _reminderCompletionResult

    /**
     * This is fixed at construction and is not refreshed after completeWithContinue saves a new
     * choice.
     */
    val storedDumbbellsSelection: DumbbellsSelection = getStoredSelection()

    fun completeWithContinue(dumbbellsSelection: DumbbellsSelection) {
        // The save runs on the io scheduler and is not awaited. Continue is posted straight away,
        // so an observer can react before the save has finished.
        userAdditionalDataRepository.saveUserProductSelections(
            listOf(dumbbellsSelection.toProductSelection())
        ).subscribeOn(Schedulers.io()).subscribe()

        // postValue hands the value to the main thread, so this works whichever thread calls
        // completeWithContinue.
        _reminderCompletionResult.postValue(CompletionResult.Continue)
    }

    fun completeWithCancel() {
        _reminderCompletionResult.postValue(CompletionResult.Cancel)
    }

    private fun getStoredSelection(): DumbbellsSelection {
        val supportedProducts = ProductSelectionList(
            null,
            userPropertiesStorage.getUserProperties().userProductsSelection.gymProducts
        ).supportedProducts() ?: emptyList()
        // SELECT_552 is checked first, so if both dumbbell products are stored, SELECT_552 wins. A
        // null or empty product list gives OTHER.
        return when {
            supportedProducts.contains(ProductId.SELECT_552_DUMBBELLS) -> DumbbellsSelection.SELECT_552
            supportedProducts.contains(ProductId.SELECT_1090_DUMBBELLS) -> DumbbellsSelection.SELECT_1090
            else -> DumbbellsSelection.OTHER
        }
    }

    enum class DumbbellsSelection(val productId: ProductId) {
        SELECT_552(ProductId.SELECT_552_DUMBBELLS),
        SELECT_1090(ProductId.SELECT_1090_DUMBBELLS),
        OTHER(ProductId.OTHER_DUMBBELLS);

        /**
         * Builds the selection from the enum name. For example, SELECT_1090 becomes
         * ProductSelectionList("WEIGHTS", listOf("SELECT_1090_DUMBBELLS")).
         */
        fun toProductSelection(): ProductSelectionList =
            ProductSelectionList("WEIGHTS", listOf(productId.name))
    }
}
