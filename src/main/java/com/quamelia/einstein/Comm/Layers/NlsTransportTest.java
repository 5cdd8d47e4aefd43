/*
 * Wraps a byte array as an NlsTransport: the first byte selects the message id and the rest are
 * the object bytes, with a raw id of 2.
 */
package com.quamelia.einstein.Comm.Layers;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;

public class NlsTransportTest implements NlsTransport {

	byte[] mBytes;
	MessageIds mMessageId;
	
	public NlsTransportTest(byte[] bytes) {
		// Needs at least one byte; a one-byte array gives zero object bytes.
		mBytes = new byte[bytes.length-1];
		mMessageId = MessageIds.fromInt(bytes[0]);
		System.arraycopy(bytes, 1, mBytes, 0, bytes.length - 1);
	}
	
	
	@Override
	public void setObjectBytes(byte[] bytes, int offset) {
		System.arraycopy(mBytes, 0, bytes, offset, mBytes.length);
	}
	
	@Override
	public MessageIds getMessageId() {
		return mMessageId;
	}

	
	@Override
	public byte getRawId() {
		return 2;
	}

	@Override
	public int getSize() {
		return mBytes.length;
	}
}
