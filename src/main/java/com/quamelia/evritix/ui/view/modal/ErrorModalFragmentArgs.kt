/*
 * Holds the four arguments of an error modal and converts them to and from a Bundle or a
 * SavedStateHandle. Both directions use the same four string keys. The to methods write every
 * field. The from methods read each one back and throw IllegalArgumentException when a key is
 * missing or a string value is null, so a round trip through either form returns an equal
 * instance. Each key written must match its reader letter for letter, or the reader reports that
 * argument as missing.
 */
package com.quamelia.evritix.ui.view.modal

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All four properties are non-null, so the readers must reject nulls before construction.
 */
data class ErrorModalFragmentArgs(
  val title: String,
  val message: String,
  val primaryButton: String,
  val needInternationEmailMessage: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("title", this.title)
    result.putString("message", this.message)
    result.putString("primaryButton", this.primaryButton)
    result.putBoolean("needInternationEmailMessage", this.needInternationEmailMessage)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("title", this.title)
    result.set("message", this.message)
    result.set("primaryButton", this.primaryButton)
    result.set("needInternationEmailMessage", this.needInternationEmailMessage)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ErrorModalFragmentArgs {
      // Sets this class's loader on the bundle before any value is read, since the Bundle uses it
      // when unpacking its contents.
      bundle.classLoader = ErrorModalFragmentArgs::class.java.classLoader
      val __title : String?
      if (bundle.containsKey("title")) {
        // containsKey separates a missing key from one stored as null. For example,
        // putString("title", null) keeps the key, so getString returns null and the non-null error
        // is thrown instead of the missing one.
        __title = bundle.getString("title")
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __message : String?
      if (bundle.containsKey("message")) {
        __message = bundle.getString("message")
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      val __primaryButton : String?
      if (bundle.containsKey("primaryButton")) {
        __primaryButton = bundle.getString("primaryButton")
        if (__primaryButton == null) {
          throw IllegalArgumentException("Argument \"primaryButton\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"primaryButton\" is missing and does not have an android:defaultValue")
      }
      val __needInternationEmailMessage : Boolean
      if (bundle.containsKey("needInternationEmailMessage")) {
        // A boolean has no null case here. A present key yields its stored value, and Bundle
        // returns false if that value is not a boolean.
        __needInternationEmailMessage = bundle.getBoolean("needInternationEmailMessage")
      } else {
        throw IllegalArgumentException("Required argument \"needInternationEmailMessage\" is missing and does not have an android:defaultValue")
      }
      // The three strings are smart-cast to non-null because each null path above has already
      // thrown.
      return ErrorModalFragmentArgs(__title, __message, __primaryButton, __needInternationEmailMessage)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ErrorModalFragmentArgs {
      val __title : String?
      if (savedStateHandle.contains("title")) {
        // Unlike fromBundle, this reader does not set a class loader, because a SavedStateHandle
        // holds its values as objects rather than parcelled data.
        __title = savedStateHandle["title"]
        if (__title == null) {
          throw IllegalArgumentException("Argument \"title\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"title\" is missing and does not have an android:defaultValue")
      }
      val __message : String?
      if (savedStateHandle.contains("message")) {
        __message = savedStateHandle["message"]
        if (__message == null) {
          throw IllegalArgumentException("Argument \"message\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"message\" is missing and does not have an android:defaultValue")
      }
      val __primaryButton : String?
      if (savedStateHandle.contains("primaryButton")) {
        __primaryButton = savedStateHandle["primaryButton"]
        if (__primaryButton == null) {
          throw IllegalArgumentException("Argument \"primaryButton\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"primaryButton\" is missing and does not have an android:defaultValue")
      }
      // Declared nullable because a SavedStateHandle can hold null under a present key, which this
      // reader rejects with its own message instead of defaulting to false.
      val __needInternationEmailMessage : Boolean?
      if (savedStateHandle.contains("needInternationEmailMessage")) {
        __needInternationEmailMessage = savedStateHandle["needInternationEmailMessage"]
        if (__needInternationEmailMessage == null) {
          throw IllegalArgumentException("Argument \"needInternationEmailMessage\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"needInternationEmailMessage\" is missing and does not have an android:defaultValue")
      }
      // Every local is non-null at this point, so the constructor receives plain values.
      return ErrorModalFragmentArgs(__title, __message, __primaryButton, __needInternationEmailMessage)
    }
  }
}
