/*
 * Session control codes for OTA, each held as a byte from 0 to 7; fromInt compares only the low
 * byte of the raw int, so 257 maps to OTA_SESSION_ACCEPT, and values with no match give null.
 */
package com.quamelia.einstein.Console.Base;

/**
 * Session control values for OTA
 *
 */
public enum UCB1_OtaSessionControl {

	OTA_REQ_SESSION_PERMISSION(0),
	OTA_SESSION_ACCEPT(1),
	OTA_SESSION_REJECT(2),
	OTA_SESSION_TIMEOUT(3),
	OTA_SESSION_CANCEL(4),
	OTA_SESSION_APPLY(5),
	OTA_VALIDATION_PASS(6),
	OTA_VALIDATION_FAIL(7);
	
	private final byte inputType;
	
	private UCB1_OtaSessionControl(int type){
		inputType = (byte) type;
	}
	
	public static UCB1_OtaSessionControl fromInt(int raw){
		for(UCB1_OtaSessionControl sessionControl : values()){
			if(sessionControl.inputType == (byte) raw){
				return sessionControl;
			}
		}
		return null;
	}
	public static byte getByte(UCB1_OtaSessionControl sessionControl){
		return sessionControl.inputType;
	}
}
