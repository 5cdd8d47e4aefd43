/*
 * Holds the bindable state for one radio button and carries it across a Parcel. Only authorized
 * notifies data binding when it changes, and isEnabled combines it with blocked. writeToParcel
 * writes four flags as ints in a fixed order, and Creator reads them back in the same order before
 * rebuilding the object through its constructor.
 */
package com.quamelia.evritix.viewmodel

import android.os.Parcel
import android.os.Parcelable

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable

class RadioButtonViewModel(
    private val initialAuthorized: Boolean,
    private val initialBlocked: Boolean,
    private val initialIsPhone: Boolean,
    private val initialVisible: Boolean = true
) : BaseObservable(), Parcelable {

    @field:Bindable
    var authorized: Boolean = false
        set(newIsAuthorized) {
            field = newIsAuthorized
            // generated binding id of the authorized property
            notifyPropertyChanged(1)
        }

    var blocked: Boolean = initialBlocked
    private var phone: Boolean = initialIsPhone

    var visible: Boolean = initialVisible

    init {
        // Goes through the setter, so setting the initial value also sends a property-change
        // notification.
        authorized = initialAuthorized
    }

    fun isEnabled(): Boolean {
        // For example, authorized true with blocked true gives false.
        return authorized && !blocked
    }

    fun isVisible(): Boolean {
        return visible
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The current values are written, so later changes to authorized, blocked or visible
        // survive a parcel round trip.
        parcel.writeInt(if (authorized) 1 else 0)
        parcel.writeInt(if (blocked) 1 else 0)
        parcel.writeInt(if (phone) 1 else 0)
        parcel.writeInt(if (visible) 1 else 0)
    }

    class Creator : Parcelable.Creator<RadioButtonViewModel> {
        override fun createFromParcel(parcel: Parcel): RadioButtonViewModel {
            // Any non-zero int reads as true, and the read order must match the write order
            // exactly.
            val authorized = parcel.readInt() != 0
            val blocked = parcel.readInt() != 0
            val isPhone = parcel.readInt() != 0
            val visible = parcel.readInt() != 0
            return RadioButtonViewModel(authorized, blocked, isPhone, visible)
        }

        override fun newArray(size: Int): Array<out RadioButtonViewModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * Exposes CREATOR as a static Java field, which is where the Parcelable framework looks
         * for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RadioButtonViewModel> = Creator()
    }
}
