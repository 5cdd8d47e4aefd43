/*
 * An immutable description of a heart-rate device (id, name, type and connection state) that can
 * travel both as JSON and as a Parcel. The Gson SerializedName tags give the JSON field names, and
 * on the enums they make each constant appear as its number in quotes. In a Parcel the two strings
 * go first, then each enum as its int value. The private Parcel constructor reads them back in
 * that order, and fromValue turns each int back into its constant.
 */
package com.quamelia.runsocial;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public final class HeartRateDevice implements Parcelable {
  @SerializedName("id")
  private final String mId;

  @SerializedName("name")
  private final String mName;

  @SerializedName("type")
  private final Type mType;

  @SerializedName("state")
  private final ConnectionState mState;

  public HeartRateDevice(String id, String name, Type type, ConnectionState state) {
    mId = id;
    mName = name;
    mType = type;
    mState = state;
  }

  public String getId() {
    return mId;
  }

  public String getName() {
    return mName;
  }

  public Type getType() {
    return mType;
  }

  public ConnectionState getState() {
    return mState;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Type and state must be non-null here, because getValue is called on them. Id and name may be
   * null, since writeString accepts null.
   */
  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeString(mId);
    parcel.writeString(mName);
    parcel.writeInt(mType.getValue());
    parcel.writeInt(mState.getValue());
  }

  public static final Creator<HeartRateDevice> CREATOR = new Creator<HeartRateDevice>() {
    @Override
    public HeartRateDevice createFromParcel(Parcel parcel) {
      return new HeartRateDevice(parcel);
    }

    @Override
    public HeartRateDevice[] newArray(int i) {
      return new HeartRateDevice[i];
    }
  };

  /**
   * Reads the fields in exactly the order writeToParcel writes them. Changing one order without
   * the other shifts every later field, so an int could be read where a string was written.
   */
  private HeartRateDevice(Parcel parcel) {
    mId = parcel.readString();
    mName = parcel.readString();
    mType = Type.fromValue(parcel.readInt());
    mState = ConnectionState.fromValue(parcel.readInt());
  }

  public enum Type {
    /**
     * Gson writes and reads each constant as its number in quotes, so ChestStrap becomes "2"
     * rather than "ChestStrap".
     */
    @SerializedName("0")
    Generic(0),

    @SerializedName("1")
    Watch(1),

    @SerializedName("2")
    ChestStrap(2),

    @SerializedName("3")
    Ear(3);

    private final int mValue;

    Type(int value) {
      mValue = value;
    }

    public int getValue() {
      return mValue;
    }

    /**
     * Scans the four constants for a matching value. An unknown value such as 7 returns Generic
     * instead of failing.
     */
    public static Type fromValue(int value) {
      for (Type type : values()) {
        if (type.getValue() == value) {
          return type;
        }
      }

      return Generic;
    }
  }

  public enum ConnectionState {
    @SerializedName("0")
    Disconnected(0),

    @SerializedName("1")
    Connecting(1),

    @SerializedName("2")
    Connected(2);

    private final int mValue;

    ConnectionState(int value) {
      mValue = value;
    }

    public int getValue() {
      return mValue;
    }

    /**
     * An unknown value such as 5 falls back to Disconnected, so a bad int read from a Parcel never
     * yields null.
     */
    public static ConnectionState fromValue(int value) {
      for (ConnectionState state : values()) {
        if (state.getValue() == value) {
          return state;
        }
      }

      return Disconnected;
    }
  }
}
