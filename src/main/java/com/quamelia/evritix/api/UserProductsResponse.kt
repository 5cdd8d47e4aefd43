/*
 * Holds a user's product selections and flattens them into one ProductId list, which backs the
 * human-body-only check. The Parcelable write order is user id, list size, then each selection,
 * and the Parcel constructor reads them back in that same order, so the two must change together.
 */
package com.quamelia.evritix.api

import android.os.Parcel
import android.os.Parcelable

import com.quamelia.evritix.data.ProductSelectionList
import com.quamelia.evritix.data.enums.ProductId

data class UserProductsResponse(
    val userId: String,
    val productSelections: List<ProductSelectionList>
) : Parcelable {
    /**
     * The size is read first so exactly that many selections are parsed; a null user id fails the
     * !! check.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt().let { size ->
            ArrayList<ProductSelectionList>(size).also { list ->
                repeat(size) {
                    list.add(ProductSelectionList.CREATOR.createFromParcel(parcel))
                }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeInt(productSelections.size)
        productSelections.forEach { it.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int {
        return 0
    }

    fun combinedProductIdList(): ArrayList<ProductId> {
        val combinedList = ArrayList<ProductId>()
        productSelections.forEach { selection ->
            selection.supportedProducts()?.let { combinedList.addAll(it) }
        }
        return combinedList
    }

    /**
     * Duplicates count toward the size, so HUMAN_BODY listed by two selections gives size 2 and
     * returns false.
     */
    fun containsOnlyHumanBody(): Boolean {
        val productIdList = combinedProductIdList()
        return productIdList.size == 1 && productIdList.contains(ProductId.HUMAN_BODY)
    }

    companion object CREATOR : Parcelable.Creator<UserProductsResponse> {
        override fun createFromParcel(parcel: Parcel): UserProductsResponse {
            return UserProductsResponse(parcel)
        }

        override fun newArray(size: Int): Array<UserProductsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
