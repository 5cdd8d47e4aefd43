package ai.vay.vup;

import com.google.protobuf.Descriptors;
import com.google.protobuf.ExtensionRegistry;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.ProtocolMessageEnum;

/**
 * Protobuf enum definitions of {@code enums.proto}.
 */
public final class Enums
{
    private static Descriptors.FileDescriptor descriptor = Descriptors.FileDescriptor.internalBuildGeneratedFileFrom(new String[]{"\n\u000benums.proto\u0012\u0007vay.vup*h\n\u0013ProgrammingLanguage\u0012\u0014\n\u0010UNKNOWN_LANGUAGE\u0010\0\u0012\n\n\u0006CSHARP\u0010\u0001\u0012\u000e\n\nTYPESCRIPT\u0010\u0002\u0012\b\n\u0004JAVA\u0010\u0003\u0012\t\n\u0005SWIFT\u0010\u0004\u0012\n\n\u0006PYTHON\u0010\u0005*X\n\fSessionState\u0012\u0019\n\u0015UNKNOWN_SESSION_STATE\u0010\0\u0012\f\n\bNO_HUMAN\u0010\u0001\u0012\u000f\n\u000bPOSITIONING\u0010\u0002\u0012\u000e\n\nEXERCISING\u0010\u0003*\u00c8\u0002\n\rBodyPointType\u0012\u0016\n\u0012UNKNOWN_POINT_TYPE\u0010\0\u0012\b\n\u0004NOSE\u0010\u0001\u0012\b\n\u0004NECK\u0010\u0002\u0012\f\n\bLEFT_EAR\u0010\u0003\u0012\r\n\tRIGHT_EAR\u0010\u0004\u0012\f\n\bLEFT_EYE\u0010\u0005\u0012\r\n\tRIGHT_EYE\u0010\u0006\u0012\u0011\n\rLEFT_SHOULDER\u0010\u0007\u0012\u0012\n\u000eRIGHT_SHOULDER\u0010\b\u0012\u000e\n\nLEFT_ELBOW\u0010\t\u0012\u000f\n\u000bRIGHT_ELBOW\u0010\n\u0012\u000e\n\nLEFT_WRIST\u0010\u000b\u0012\u000f\n\u000bRIGHT_WRIST\u0010\f\u0012\f\n\bLEFT_HIP\u0010\r\u0012\r\n\tRIGHT_HIP\u0010\u000e\u0012\r\n\tLEFT_KNEE\u0010\u000f\u0012\u000e\n\nRIGHT_KNEE\u0010\u0010\u0012\u000e\n\nLEFT_ANKLE\u0010\u0011\u0012\u000f\n\u000bRIGHT_ANKLE\u0010\u0012\u0012\u000b\n\u0007MID_HIP\u0010\u0013*S\n\u0012FeedbackImportance\u0012\r\n\tUNDEFINED\u0010\0\u0012\u0007\n\u0003LOW\u0010\n\u0012\n\n\u0006MEDIUM\u0010\u001e\u0012\u000f\n\u000bMEDIUM_HIGH\u0010(\u0012\b\n\u0004HIGH\u00102*\u0087\u0001\n\tErrorType\u0012\u0016\n\u0012UNKNOWN_ERROR_TYPE\u0010\0\u0012\u0017\n\u0013CONFIGURATION_ERROR\u0010\u0001\u0012\u0018\n\u0014MESSAGE_DECODE_ERROR\u0010\u0002\u0012\u0010\n\fID_NOT_FOUND\u0010\u0003\u0012\u0010\n\fSERVER_ERROR\u0010\u0004\u0012\u000b\n\u0007TIMEOUT\u0010\u0005B!\n\nai.vay.vup\u00aa\u0002\u0007Vay.Vup\u00ba\u0002\bVay_Vup_b\u0006proto3"},
            new Descriptors.FileDescriptor[0]);

    private Enums()
    {
    }

    public static void registerAllExtensions(ExtensionRegistry registry)
    {
        registerAllExtensions((ExtensionRegistryLite) registry);
    }

    public static Descriptors.FileDescriptor getDescriptor()
    {
        return descriptor;
    }

    public static void registerAllExtensions(ExtensionRegistryLite registry)
    {
    }

    /**
     * Protobuf enum {@code vay.vup.ErrorType}
     */
    public enum ErrorType
            implements ProtocolMessageEnum
    {
        /**
         * <code>UNKNOWN_ERROR_TYPE = 0;</code>
         */
        UNKNOWN_ERROR_TYPE(0),
        /**
         * <code>CONFIGURATION_ERROR = 1;</code>
         */
        CONFIGURATION_ERROR(1),
        /**
         * <code>MESSAGE_DECODE_ERROR = 2;</code>
         */
        MESSAGE_DECODE_ERROR(2),
        /**
         * <code>ID_NOT_FOUND = 3;</code>
         */
        ID_NOT_FOUND(3),
        /**
         * <code>SERVER_ERROR = 4;</code>
         */
        SERVER_ERROR(4),
        /**
         * <code>TIMEOUT = 5;</code>
         */
        TIMEOUT(5),
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>UNKNOWN_ERROR_TYPE = 0;</code>
         */
        public static final int UNKNOWN_ERROR_TYPE_VALUE = 0;
        /**
         * <code>CONFIGURATION_ERROR = 1;</code>
         */
        public static final int CONFIGURATION_ERROR_VALUE = 1;
        /**
         * <code>MESSAGE_DECODE_ERROR = 2;</code>
         */
        public static final int MESSAGE_DECODE_ERROR_VALUE = 2;
        /**
         * <code>ID_NOT_FOUND = 3;</code>
         */
        public static final int ID_NOT_FOUND_VALUE = 3;
        /**
         * <code>SERVER_ERROR = 4;</code>
         */
        public static final int SERVER_ERROR_VALUE = 4;
        /**
         * <code>TIMEOUT = 5;</code>
         */
        public static final int TIMEOUT_VALUE = 5;


        public final int getNumber()
        {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ErrorType valueOf(int value)
        {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ErrorType forNumber(int value)
        {
            switch (value) {
                case 0:
                    return UNKNOWN_ERROR_TYPE;
                case 1:
                    return CONFIGURATION_ERROR;
                case 2:
                    return MESSAGE_DECODE_ERROR;
                case 3:
                    return ID_NOT_FOUND;
                case 4:
                    return SERVER_ERROR;
                case 5:
                    return TIMEOUT;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ErrorType>
        internalGetValueMap()
        {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<ErrorType>
                internalValueMap =
                new Internal.EnumLiteMap<ErrorType>() {
                    public ErrorType findValueByNumber(int number)
                    {
                        return ErrorType.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor()
        {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType()
        {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor()
        {
            return Enums.getDescriptor().getEnumTypes().get(4);
        }

        private static final ErrorType[] VALUES = values();

        public static ErrorType valueOf(
                Descriptors.EnumValueDescriptor desc)
        {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private ErrorType(int value)
        {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:vay.vup.ErrorType)
    }

    /**
     * Protobuf enum {@code ai.vay.client.model.motion.FeedbackImportance}
     */
    public enum FeedbackImportance
            implements ProtocolMessageEnum
    {
        UNDEFINED(0),
        LOW(10),
        MEDIUM(30),
        MEDIUM_HIGH(40),
        HIGH(50),
        UNRECOGNIZED(-1),
        ;

        public static final int UNDEFINED_VALUE = 0;
        public static final int LOW_VALUE = 10;
        public static final int MEDIUM_VALUE = 30;
        public static final int MEDIUM_HIGH_VALUE = 40;
        public static final int HIGH_VALUE = 50;


        public final int getNumber()
        {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static FeedbackImportance valueOf(int value)
        {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static FeedbackImportance forNumber(int value)
        {
            switch (value) {
                case 0:
                    return UNDEFINED;
                case 10:
                    return LOW;
                case 30:
                    return MEDIUM;
                case 40:
                    return MEDIUM_HIGH;
                case 50:
                    return HIGH;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<FeedbackImportance>
        internalGetValueMap()
        {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<FeedbackImportance>
                internalValueMap =
                new Internal.EnumLiteMap<FeedbackImportance>() {
                    public FeedbackImportance findValueByNumber(int number)
                    {
                        return FeedbackImportance.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor()
        {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType()
        {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor()
        {
            return Enums.getDescriptor().getEnumTypes().get(3);
        }

        private static final FeedbackImportance[] VALUES = values();

        public static FeedbackImportance valueOf(
                Descriptors.EnumValueDescriptor desc)
        {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private FeedbackImportance(int value)
        {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:ai.vay.client.model.motion.FeedbackImportance)
    }

    /**
     * Protobuf enum {@code ai.vay.client.model.human.BodyPointType}
     */
    public enum BodyPointType
            implements ProtocolMessageEnum
    {
        UNKNOWN_POINT_TYPE(0),
        NOSE(1),
        NECK(2),
        LEFT_EAR(3),
        RIGHT_EAR(4),
        LEFT_EYE(5),
        RIGHT_EYE(6),
        LEFT_SHOULDER(7),
        RIGHT_SHOULDER(8),
        LEFT_ELBOW(9),
        RIGHT_ELBOW(10),
        LEFT_WRIST(11),
        RIGHT_WRIST(12),
        LEFT_HIP(13),
        RIGHT_HIP(14),
        LEFT_KNEE(15),
        RIGHT_KNEE(16),
        LEFT_ANKLE(17),
        RIGHT_ANKLE(18),
        MID_HIP(19),
        UNRECOGNIZED(-1),
        ;

        public static final int UNKNOWN_POINT_TYPE_VALUE = 0;
        public static final int NOSE_VALUE = 1;
        public static final int NECK_VALUE = 2;
        public static final int LEFT_EAR_VALUE = 3;
        public static final int RIGHT_EAR_VALUE = 4;
        public static final int LEFT_EYE_VALUE = 5;
        public static final int RIGHT_EYE_VALUE = 6;
        public static final int LEFT_SHOULDER_VALUE = 7;
        public static final int RIGHT_SHOULDER_VALUE = 8;
        public static final int LEFT_ELBOW_VALUE = 9;
        public static final int RIGHT_ELBOW_VALUE = 10;
        public static final int LEFT_WRIST_VALUE = 11;
        public static final int RIGHT_WRIST_VALUE = 12;
        public static final int LEFT_HIP_VALUE = 13;
        public static final int RIGHT_HIP_VALUE = 14;
        public static final int LEFT_KNEE_VALUE = 15;
        public static final int RIGHT_KNEE_VALUE = 16;
        public static final int LEFT_ANKLE_VALUE = 17;
        public static final int RIGHT_ANKLE_VALUE = 18;
        public static final int MID_HIP_VALUE = 19;


        public final int getNumber()
        {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static BodyPointType valueOf(int value)
        {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static BodyPointType forNumber(int value)
        {
            switch (value) {
                case 0:
                    return UNKNOWN_POINT_TYPE;
                case 1:
                    return NOSE;
                case 2:
                    return NECK;
                case 3:
                    return LEFT_EAR;
                case 4:
                    return RIGHT_EAR;
                case 5:
                    return LEFT_EYE;
                case 6:
                    return RIGHT_EYE;
                case 7:
                    return LEFT_SHOULDER;
                case 8:
                    return RIGHT_SHOULDER;
                case 9:
                    return LEFT_ELBOW;
                case 10:
                    return RIGHT_ELBOW;
                case 11:
                    return LEFT_WRIST;
                case 12:
                    return RIGHT_WRIST;
                case 13:
                    return LEFT_HIP;
                case 14:
                    return RIGHT_HIP;
                case 15:
                    return LEFT_KNEE;
                case 16:
                    return RIGHT_KNEE;
                case 17:
                    return LEFT_ANKLE;
                case 18:
                    return RIGHT_ANKLE;
                case 19:
                    return MID_HIP;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<BodyPointType>
        internalGetValueMap()
        {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<BodyPointType>
                internalValueMap =
                new Internal.EnumLiteMap<BodyPointType>() {
                    public BodyPointType findValueByNumber(int number)
                    {
                        return BodyPointType.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor()
        {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType()
        {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor()
        {
            return Enums.getDescriptor().getEnumTypes().get(2);
        }

        private static final BodyPointType[] VALUES = values();

        public static BodyPointType valueOf(
                Descriptors.EnumValueDescriptor desc)
        {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private BodyPointType(int value)
        {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:ai.vay.client.model.human.BodyPointType)
    }

    /**
     * Protobuf enum {@code vay.vup.SessionState}
     */
    public enum SessionState
            implements ProtocolMessageEnum
    {
        UNKNOWN_SESSION_STATE(0),
        NO_HUMAN(1),
        POSITIONING(2),
        EXERCISING(3),
        UNRECOGNIZED(-1),
        ;

        public static final int UNKNOWN_SESSION_STATE_VALUE = 0;
        public static final int NO_HUMAN_VALUE = 1;
        public static final int POSITIONING_VALUE = 2;
        public static final int EXERCISING_VALUE = 3;


        public final int getNumber()
        {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static SessionState valueOf(int value)
        {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static SessionState forNumber(int value)
        {
            switch (value) {
                case 0:
                    return UNKNOWN_SESSION_STATE;
                case 1:
                    return NO_HUMAN;
                case 2:
                    return POSITIONING;
                case 3:
                    return EXERCISING;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<SessionState>
        internalGetValueMap()
        {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<SessionState>
                internalValueMap =
                new Internal.EnumLiteMap<SessionState>() {
                    public SessionState findValueByNumber(int number)
                    {
                        return SessionState.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor()
        {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType()
        {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor()
        {
            return Enums.getDescriptor().getEnumTypes().get(1);
        }

        private static final SessionState[] VALUES = values();

        public static SessionState valueOf(
                Descriptors.EnumValueDescriptor desc)
        {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private SessionState(int value)
        {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:vay.vup.SessionState)
    }

    /**
     * Protobuf enum {@code vay.vup.ProgrammingLanguage}
     */
    public enum ProgrammingLanguage
            implements ProtocolMessageEnum
    {
        UNKNOWN_LANGUAGE(0),
        CSHARP(1),
        TYPESCRIPT(2),
        JAVA(3),
        SWIFT(4),
        PYTHON(5),
        UNRECOGNIZED(-1),
        ;

        public static final int UNKNOWN_LANGUAGE_VALUE = 0;
        public static final int CSHARP_VALUE = 1;
        public static final int TYPESCRIPT_VALUE = 2;
        public static final int JAVA_VALUE = 3;
        public static final int SWIFT_VALUE = 4;
        public static final int PYTHON_VALUE = 5;


        public final int getNumber()
        {
            if (this == UNRECOGNIZED) {
                throw new IllegalArgumentException(
                        "Can't get the number of an unknown enum value.");
            }
            return value;
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @Deprecated
        public static ProgrammingLanguage valueOf(int value)
        {
            return forNumber(value);
        }

        /**
         * @param value The numeric wire value of the corresponding enum entry.
         * @return The enum associated with the given numeric wire value.
         */
        public static ProgrammingLanguage forNumber(int value)
        {
            switch (value) {
                case 0:
                    return UNKNOWN_LANGUAGE;
                case 1:
                    return CSHARP;
                case 2:
                    return TYPESCRIPT;
                case 3:
                    return JAVA;
                case 4:
                    return SWIFT;
                case 5:
                    return PYTHON;
                default:
                    return null;
            }
        }

        public static Internal.EnumLiteMap<ProgrammingLanguage>
        internalGetValueMap()
        {
            return internalValueMap;
        }

        private static final Internal.EnumLiteMap<ProgrammingLanguage>
                internalValueMap =
                new Internal.EnumLiteMap<ProgrammingLanguage>() {
                    public ProgrammingLanguage findValueByNumber(int number)
                    {
                        return ProgrammingLanguage.forNumber(number);
                    }
                };

        public final Descriptors.EnumValueDescriptor
        getValueDescriptor()
        {
            if (this == UNRECOGNIZED) {
                throw new IllegalStateException(
                        "Can't get the descriptor of an unrecognized enum value.");
            }
            return getDescriptor().getValues().get(ordinal());
        }

        public final Descriptors.EnumDescriptor
        getDescriptorForType()
        {
            return getDescriptor();
        }

        public static final Descriptors.EnumDescriptor
        getDescriptor()
        {
            return Enums.getDescriptor().getEnumTypes().get(0);
        }

        private static final ProgrammingLanguage[] VALUES = values();

        public static ProgrammingLanguage valueOf(
                Descriptors.EnumValueDescriptor desc)
        {
            if (desc.getType() != getDescriptor()) {
                throw new IllegalArgumentException(
                        "EnumValueDescriptor is not for this type.");
            }
            if (desc.getIndex() == -1) {
                return UNRECOGNIZED;
            }
            return VALUES[desc.getIndex()];
        }

        private final int value;

        private ProgrammingLanguage(int value)
        {
            this.value = value;
        }

        // @@protoc_insertion_point(enum_scope:vay.vup.ProgrammingLanguage)
    }
}
