/*
 * Maps each OTA session request and response to a one-byte code: fromInt turns a received value
 * back into the constant, and getByte gives the byte to send.
 */
package com.quamelia.einstein.Console.Base;

public enum UCB2_OtaSessionControl
{
	OTA_SESSION_REQUEST_PERMISSION(0),
	OTA_SESSION_REQUEST_CANCEL(1),
	OTA_SESSION_REQUEST_APPLY(2),
	OTA_SESSION_RESPONSE_ACCEPT(3),
	OTA_SESSION_RESPONSE_REJECT(4),
	OTA_SESSION_RESPONSE_TIMEOUT(5),
	OTA_SESSION_RESPONSE_ERASE_COMPLETE(6),
	OTA_SESSION_RESPONSE_PACKET_WRITTEN(7),
	OTA_SESSION_RESPONSE_VALIDATION_PASS(8),
	OTA_SESSION_RESPONSE_VALIDATION_FAIL(9);


	private final byte inputType;

	UCB2_OtaSessionControl(int inputTypeByte)
	{
		this.inputType = (byte)inputTypeByte;
	}

	/**
	 * Only the low 8 bits count, so 0x103 matches OTA_SESSION_RESPONSE_ACCEPT (3); codes above 9
	 * give null.
	 */
	public static UCB2_OtaSessionControl fromInt(int inputTypeToGet)
	{
		int byteAsInt = inputTypeToGet & 0xFF;
		byte byteToSearchFor = (byte)(byteAsInt);

		for (UCB2_OtaSessionControl inputType : values())
		{
			if (inputType.inputType == byteToSearchFor)
				return inputType;
		}

		return null;
	}

	public static byte getByte(UCB2_OtaSessionControl inputType)
	{
		return inputType.inputType;
	}
}
