/*
 * Carries a modality and product id strings through an Android Parcel, and converts the strings to
 * ProductId values on request.
 */
package com.quamelia.evritix.data

import android.os.Parcel
import android.os.Parcelable

import com.quamelia.evritix.data.enums.ProductId

data class ProductSelectionList(
    val modality: String?,
    var products: List<String>?
) : Parcelable {

    /**
     * Maps each string through productIdStringToType and drops UNKNOWN results, giving null when
     * products is null.
     */
    fun supportedProducts(): List<ProductId>? {
        return products?.map { ProductId.productIdStringToType(it) }?.filter { it != ProductId.UNKNOWN }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.createStringArrayList()) {
    }

    /**
     * Writes modality before products, the order the Parcel constructor reads them back.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(modality)
        parcel.writeStringList(products)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSelectionList> {
        override fun createFromParcel(parcel: Parcel): ProductSelectionList {
            return ProductSelectionList(parcel)
        }

        override fun newArray(size: Int): Array<ProductSelectionList?> {
            return arrayOfNulls(size)
        }
    }

}
