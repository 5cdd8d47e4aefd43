/*
 * Defines the actions an error modal can report back, as a sealed hierarchy whose members each
 * write and read themselves with hand-written Parcelable code. The objects without data write a
 * single int 1. Their creators read and discard that int and return the same instance. Dismissed
 * and PrimaryClicked write a presence flag and then, if present, the ErrorModalType name, and
 * rebuild it with valueOf. Each writeToParcel and its createFromParcel must keep the same field
 * order, or later reads from the parcel go out of step.
 */
package com.quamelia.evritix.ui.model

import android.os.Parcel
import android.os.Parcelable

sealed class ErrorResultAction() : Parcelable {

    object BroadcastToAssetManager : ErrorResultAction() {
        @JvmField
        val CREATOR: Parcelable.Creator<BroadcastToAssetManager> =
            object : Parcelable.Creator<BroadcastToAssetManager> {
                override fun createFromParcel(parcel: Parcel): BroadcastToAssetManager {
                    // Consumes the placeholder int written by writeToParcel so the parcel position
                    // stays aligned; returning the singleton keeps identity checks working after
                    // unparceling.
                    parcel.readInt()
                    return BroadcastToAssetManager
                }

                override fun newArray(size: Int): Array<BroadcastToAssetManager?> {
                    return arrayOfNulls(size)
                }
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A single placeholder int; createFromParcel must read exactly one int back.
            out.writeInt(1)
        }
    }

    class Dismissed(val errorModalType: com.quamelia.evritix.ui.view.modal.ErrorModalType?) :
        ErrorResultAction() {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Dismissed> = object : Parcelable.Creator<Dismissed> {
                override fun createFromParcel(parcel: Parcel): Dismissed {
                    // Mirrors writeToParcel: flag 0 means null with no string after it; flag 1
                    // means the next string is an enum name, so 1 followed by a name gives
                    // ErrorModalType.valueOf(name). valueOf throws if the name matches no
                    // constant.
                    return Dismissed(
                        if (parcel.readInt() == 0) null else com.quamelia.evritix.ui.view.modal.ErrorModalType.valueOf(
                            parcel.readString()!!
                        )
                    )
                }

                override fun newArray(size: Int): Array<Dismissed?> {
                    return arrayOfNulls(size)
                }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            // A null value is encoded as the flag alone; a non-null one as flag 1 plus its name,
            // so renaming an enum constant breaks decoding of parcels written before the rename.
            if (errorModalType == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(errorModalType.name)
            }
        }
    }

    class PrimaryClicked(val errorModalType: com.quamelia.evritix.ui.view.modal.ErrorModalType?) :
        ErrorResultAction() {


        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<PrimaryClicked> =
                object : Parcelable.Creator<PrimaryClicked> {
                    override fun createFromParcel(parcel: Parcel): PrimaryClicked {
                        // Same flag-then-name layout as Dismissed, decoded the same way.
                        return PrimaryClicked(
                            if (parcel.readInt() == 0) null else com.quamelia.evritix.ui.view.modal.ErrorModalType.valueOf(
                                parcel.readString()!!
                            )
                        )
                    }

                    override fun newArray(size: Int): Array<PrimaryClicked?> {
                        return arrayOfNulls(size)
                    }
                }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            if (errorModalType == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeString(errorModalType.name)
            }
        }
    }

    object SecondaryClicked : ErrorResultAction() {
        @JvmField
        val CREATOR: Parcelable.Creator<SecondaryClicked> =
            object : Parcelable.Creator<SecondaryClicked> {
                override fun createFromParcel(parcel: Parcel): SecondaryClicked {
                    // Reads the placeholder int only to keep the parcel position aligned.
                    parcel.readInt()
                    return SecondaryClicked
                }

                override fun newArray(size: Int): Array<SecondaryClicked?> {
                    return arrayOfNulls(size)
                }
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }

    object SpannableTextClicked : ErrorResultAction() {
        @JvmField
        val CREATOR: Parcelable.Creator<SpannableTextClicked> =
            object : Parcelable.Creator<SpannableTextClicked> {
                override fun createFromParcel(parcel: Parcel): SpannableTextClicked {
                    // Reads the placeholder int only to keep the parcel position aligned.
                    parcel.readInt()
                    return SpannableTextClicked
                }

                override fun newArray(size: Int): Array<SpannableTextClicked?> {
                    return arrayOfNulls(size)
                }
            }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }
    }
}
