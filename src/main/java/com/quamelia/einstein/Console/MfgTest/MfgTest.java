/*
 * Describes one manufacturing test by its name, step count and flags for user feedback, scrolling
 * text, an external sensor and an SBC test, and carries it across Android Parcels. The Parcel
 * constructor must read the fields in exactly the order writeToParcel writes them, and booleans
 * travel as the ints 1 and 0. TestType separately lists the test codes and looks them up by code
 * or by constant name.
 */
package com.quamelia.einstein.Console.MfgTest;

import android.os.Parcel;
import android.os.Parcelable;

public class MfgTest implements Parcelable {

    public MfgTest(boolean mUserFeedbackRequired,
                   boolean mScrollingText,
                   String mTestName,
                   int mNumSteps,
                   boolean mExternalSensorRequired,
                   boolean mSbcTest) {
        super();

        this.mUserFeedbackRequired = mUserFeedbackRequired;
        this.mScrollingText = mScrollingText;
        this.mTestName = mTestName;
        this.mNumSteps = mNumSteps;
        this.mExternalSensorRequired = mExternalSensorRequired;
        this.mSbcTest = mSbcTest;
    }

    public boolean mExternalSensorRequired;
    public boolean mUserFeedbackRequired;
    public boolean mScrollingText;
    public String mTestName;
    public int mNumSteps;
    public boolean mSbcTest;


    /**
     * The codes jump from 0x9 to 0x11, so values such as 0xA match no constant.
     */
    public enum TestType {
        MFGTEST_NONE(0x0),
        MFGTEST_CONSOLE_VERSION(0x1),
        MFGTEST_CONSOLE_BUILD_INFO(0x2),
        MFGTEST_CALIBRATE_MCB(0x3),
        MFGTEST_ESTOP(0x4),
        MFGTEST_LED(0x5),
        MFGTEST_BUTTONS(0x6),
        MFGTEST_FAN(0x7),
        MFGTEST_CONTACT_HR(0x8),
        MFGTEST_RESET_CONSOLE(0x9),
        MFGTEST_TABLET_SIDE_AUDIO_TEST(0x11),
        MFGTEST_TABLET_SIDE_POWER_TEST(0x12),
        MFGTEST_ALL(0xFF);

        public final int inputType;

        private TestType(int type) {
            this.inputType = type;
        }

        public static int getRaw(TestType type) {
            return type.inputType;
        }

        /**
         * Scans every constant for a matching code. An unknown code throws RuntimeException rather
         * than returning MFGTEST_NONE or null.
         */
        public static TestType fromInt(int input) {
            for (TestType type : TestType.values()) {
                if (type.inputType == input) {
                    return type;
                }
            }

            throw new RuntimeException("Received invalid input: " + input);
        }

        /**
         * Matches the constant name exactly and case-sensitively, for example "MFGTEST_LED". Null
         * or any other text matches nothing and throws RuntimeException.
         */
        public static TestType fromString(String input) {
            for (TestType type : TestType.values()) {
                if (type.toString().equals(input)) {
                    return type;
                }
            }

            throw new RuntimeException("Received invalid input: " + input);
        }
    }

    public static final Creator CREATOR = new Creator() {

        @Override
        public MfgTest createFromParcel(Parcel in) {
            return new MfgTest(in);
        }

        @Override
        public MfgTest[] newArray(int size) {
            return new MfgTest[size];
        }
    };

    /**
     * The read order must mirror writeToParcel: feedback, scrolling, step count, name, sensor,
     * SBC. The step count is read before the name here, unlike the other constructor's argument
     * order. A boolean is true only when its int is exactly 1.
     */
    public MfgTest(Parcel in){
        mUserFeedbackRequired = in.readInt() == 1;
        mScrollingText = in.readInt() == 1;
        mNumSteps = in.readInt();
        mTestName = in.readString();
        mExternalSensorRequired = in.readInt() == 1;
        mSbcTest = in.readInt() == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(mUserFeedbackRequired ? 1 : 0);
        dest.writeInt(mScrollingText ? 1 : 0);
        dest.writeInt(mNumSteps);
        dest.writeString(mTestName);
        dest.writeInt(mExternalSensorRequired ? 1 : 0);
        dest.writeInt(mSbcTest ? 1 : 0);
    }
}
