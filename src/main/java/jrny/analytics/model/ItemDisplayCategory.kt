/*
 * Works out the 1-based row and column at which a workout item was shown. The category is either
 * one row of items or a grid of filtered results with a set column count. getItemDisplayPosition
 * uses the stored itemIndex when one is given. Otherwise it searches the id list for the item's
 * jrnyId and gets -1 when the id is absent.
 */
package jrny.analytics.model

import kotlinx.serialization.Serializable

@Serializable
sealed class ItemDisplayCategory private constructor(
    val categoryName: String,
    private val categoryRowIndex: Int,
    private val categoryItemsIds: List<String> = emptyList(),
    private val itemIndex: Int? = null,
) {
    class Categorized(
        categoryName: String,
        categoryRowIndex: Int,
        itemsIds: List<String>,
        itemIndex: Int? = null,
    ) : ItemDisplayCategory(categoryName, categoryRowIndex, itemsIds, itemIndex)

    class Filtered(
        categoryName: String,
        itemIds: List<String>,
        val columns: Int,
    ) : ItemDisplayCategory(categoryName, 0, itemIds, null)

    /**
     * With no ids and row index -1, Undefined gives index -1, so the position is row 0, column 0
     * rather than ItemDisplayPosition.undefined().
     */
    object Undefined : ItemDisplayCategory("", -1)

    fun getItemDisplayPosition(selectedItem: WorkoutContent): ItemDisplayPosition {
        val itemIndex = itemIndex ?: indexOf(selectedItem)
        val row = findItemRowNumber(itemIndex)
        val column = findItemColumnNumber(itemIndex)

        return ItemDisplayPosition(row, column)
    }

    private fun findItemRowNumber(itemIndex: Int): Int {
        // With 4 columns, index 5 gives row 5/4+1 = 2 and column 5%4+1 = 2; a missing item (-1)
        // gives row 1, column 0.
        return when (this) {
            is Filtered -> itemIndex / columns + 1
            else        -> categoryRowIndex + 1
        }
    }

    private fun findItemColumnNumber(itemIndex: Int): Int {
        return when (this) {
            is Filtered -> itemIndex % columns + 1
            else        -> itemIndex + 1
        }
    }

    private fun indexOf(selectedItem: WorkoutContent): Int {
        var index = 0
        for (itemId in categoryItemsIds) {
            if (itemId == selectedItem.jrnyId) {
                return index
            }
            index++
        }
        return -1
    }
}
