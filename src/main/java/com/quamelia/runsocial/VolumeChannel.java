/*
 * An immutable volume channel (id, name, master flag, level and a hide-when-no-radio flag) that
 * can be sent in a Parcel. RunSocialPlayerActivity reads a list of these from the
 * "volume_channels" launch extra. In the Parcel the booleans travel as ints, and the private
 * constructor reads every field back in the order writeToParcel writes it.
 */
package com.quamelia.runsocial;

import android.os.Parcel;
import android.os.Parcelable;

public class VolumeChannel implements Parcelable {
  private final int mId;
  private final String mName;
  private final boolean mIsMaster;
  private final float mLevel;
  private final boolean mHideWhenNoRadio;

  /**
   * Leaves hideWhenNoRadio false for channels that do not set it.
   */
  public VolumeChannel(int id, String name, boolean isMaster, float level) {
    this(id, name, isMaster, level, false);
  }

  public VolumeChannel(int id, String name, boolean isMaster, float level, boolean hideWhenNoRadio) {
    mId = id;
    mName = name;
    mIsMaster = isMaster;
    mLevel = level;
    mHideWhenNoRadio = hideWhenNoRadio;
  }

  public int getId() {
    return mId;
  }

  public String getName() {
    return mName;
  }

  public boolean isMaster() {
    return mIsMaster;
  }

  public float getLevel() {
    return mLevel;
  }

  public boolean hideWhenNoRadio() {
    return mHideWhenNoRadio;
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    parcel.writeInt(mId);
    parcel.writeString(mName);
    // Parcel has no boolean write here, so each flag is stored as 1 or 0. On reading, only 1
    // counts as true.
    parcel.writeInt(mIsMaster ? 1 : 0);
    parcel.writeFloat(mLevel);
    parcel.writeInt(mHideWhenNoRadio ? 1 : 0);
  }

  /**
   * Must read the fields in the same order as writeToParcel: int, string, int, float, int.
   */
  private VolumeChannel(Parcel parcel) {
    mId = parcel.readInt();
    mName = parcel.readString();
    mIsMaster = parcel.readInt() == 1;
    mLevel = parcel.readFloat();
    mHideWhenNoRadio = parcel.readInt() == 1;
  }

  public static final Creator<VolumeChannel> CREATOR = new Creator<VolumeChannel>() {
    @Override
    public VolumeChannel createFromParcel(Parcel in) {
      return new VolumeChannel(in);
    }

    @Override
    public VolumeChannel[] newArray(int size) {
      return new VolumeChannel[size];
    }
  };
}
