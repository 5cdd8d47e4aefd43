/*
 * Holds the single updateStatus navigation argument for the console update modal and converts it
 * to and from a Bundle or a SavedStateHandle. Writers try Parcelable first, then Serializable,
 * under the key "updateStatus", which the readers look up as well, so all four methods must keep
 * that string identical. A missing key yields FIRMWARE_UPDATE_REQUIRED, while a key present with a
 * null value throws IllegalArgumentException.
 */
package com.quamelia.evritix.ui.view.modal

import android.os.Bundle
import android.os.Parcelable
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import com.quamelia.evritix.data.enums.UpdateStatus

data class ConsoleUpdateModalFragmentArgs(
val updateStatus: UpdateStatus = UpdateStatus.FIRMWARE_UPDATE_REQUIRED) : NavArgs {
fun toBundle(): Bundle {
val result = Bundle()
// The check runs on UpdateStatus's runtime class; if it implements neither interface nothing is
// written, and reading the empty result back yields the default status.
if (Parcelable::class.java.isAssignableFrom(UpdateStatus::class.java)) {
result.putParcelable("updateStatus", this.updateStatus as Parcelable)
} else if (java.io.Serializable::class.java.isAssignableFrom(UpdateStatus::class.java)) {
result.putSerializable("updateStatus", this.updateStatus as java.io.Serializable)
}
return result
}

fun toSavedStateHandle(): SavedStateHandle {
val result = SavedStateHandle()
if (Parcelable::class.java.isAssignableFrom(UpdateStatus::class.java)) {
result.set("updateStatus", this.updateStatus as Parcelable)
} else if (java.io.Serializable::class.java.isAssignableFrom(UpdateStatus::class.java)) {
result.set("updateStatus", this.updateStatus as java.io.Serializable)
}
return result
}

companion object {
@JvmStatic
fun fromBundle(bundle: Bundle): ConsoleUpdateModalFragmentArgs {
// The class loader is set before any read so that stored Parcelable values are unmarshalled with
// this app's classes.
bundle.classLoader = ConsoleUpdateModalFragmentArgs::class.java.classLoader
val __updateStatus : UpdateStatus?
if (bundle.containsKey("updateStatus")) {
if (Parcelable::class.java.isAssignableFrom(UpdateStatus::class.java) ||
java.io.Serializable::class.java.isAssignableFrom(UpdateStatus::class.java)) {
// A value of another type under this key makes the cast throw ClassCastException rather than fall
// back to the default.
__updateStatus = bundle.get("updateStatus") as UpdateStatus?
if (__updateStatus == null) {
throw IllegalArgumentException("Argument \"updateStatus\" is marked as non-null but was passed a null value.")
}
} else {
throw UnsupportedOperationException(UpdateStatus::class.java.name +
" must implement Parcelable or Serializable or must be an Enum.")
}
} else {
// An absent key means no argument was passed, so the same default as the constructor applies.
__updateStatus = UpdateStatus.FIRMWARE_UPDATE_REQUIRED
}
return ConsoleUpdateModalFragmentArgs(__updateStatus)
}

@JvmStatic
fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ConsoleUpdateModalFragmentArgs {
val __updateStatus : UpdateStatus?
if (savedStateHandle.contains("updateStatus")) {
if (Parcelable::class.java.isAssignableFrom(UpdateStatus::class.java) ||
java.io.Serializable::class.java.isAssignableFrom(UpdateStatus::class.java)) {
// Unlike fromBundle, no class loader is set here.
__updateStatus = savedStateHandle.get<UpdateStatus?>("updateStatus")
if (__updateStatus == null) {
throw IllegalArgumentException("Argument \"updateStatus\" is marked as non-null but was passed a null value")
}
} else {
throw UnsupportedOperationException(UpdateStatus::class.java.name +
" must implement Parcelable or Serializable or must be an Enum.")
}
} else {
__updateStatus = UpdateStatus.FIRMWARE_UPDATE_REQUIRED
}
return ConsoleUpdateModalFragmentArgs(__updateStatus)
}
}
}
