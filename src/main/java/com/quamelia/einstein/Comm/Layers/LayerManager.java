package com.quamelia.einstein.Comm.Layers;

import com.quamelia.einstein.Util.BytesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Receive side: chunks pass through the layer 0 and layer 1 helpers and end, after a CRC check, in
 * a single pending Layer2 slot. All state is static, so there is one pipeline per process.
 */
public class LayerManager {
	private static Layer0Helper layer0Helper = new Layer0Helper();
	private static Layer1Helper layer1Helper = new Layer1Helper();
	
	private static Object packetHandlerLock = new Object();
	private static Object sendMessageLock = new Object();
	
	private static Layer2 mLayer2 = null;
	
	/**
	 * takes received bytes and assembles them in a Layer2 Object
	 * @param bytes
	 * @return either an error or null if the bytes were accepted. A completed
	 * packet is retrieved with getCompletedPacket().
	 */
	public static DebugLayersError packetHandler(byte[] bytes) {
		DebugLayersError layerError;
		// Both assembly stages run under one lock so that chunks from concurrent callers cannot
		// interleave inside a partially built packet.
		synchronized(packetHandlerLock) {
			layerError = layer0Helper.assembleLayer0(bytes);
			// An error at either stage returns at once. The later stages and the pending slot are
			// not touched.
			if (layerError != null) return layerError;
			
			Layer0 layer0 = layer0Helper.getCompletePacket();
			if (layer0 != null) {
				layerError = layer1Helper.assembleLayer1(layer0);
				if (layerError != null) return layerError;
				
				Layer1 layer1 = layer1Helper.getCompletePacket();
				if (layer1 != null) {
					// A packet that fails the CRC is not stored. Error code 2 is returned, and any
					// earlier unfetched packet stays in the slot.
					if(Layer2.isCRCvalidated(layer1)) {
						// This replaces any packet not yet taken by getCompletedPacket(), so
						// callers must poll after each completed packet.
						mLayer2 = new Layer2(layer1);
					}else{
						layerError = new DebugLayersError( 
								2, 
								"invalid crc: " + 
								Arrays.toString(layer1.packet) +
								System.lineSeparator() + 
								"memory View: " + 
								BytesUtil.toMemoryView(layer1.packet));
					}
				}
			}
		}
		return layerError; 
	}
	
	/**
	 * Returns the completed received packet
	 * if packet not available returns null - use as a polling
	 * mechanism to check packet status
	 * @return the packet
	 */
	public static Layer2 getCompletedPacket() {
		// Read-and-clear hands each packet out once, under packetHandlerLock.
		synchronized(packetHandlerLock) {
			Layer2 response = mLayer2;
			mLayer2 = null;
			return response;
		}
	}
	
	
	/**
	 * take the message in layer2 format from the client and 
	 * set it up for delivery to layer0
	 * @param layer2
	 */
	public static void queueMessage(Layer2 layer2) {
		synchronized(sendMessageLock) {
			Layer1Priority.disassembleLayer1Handler(layer2, layer1Helper);
		}
	}
	
	public static void queueMessage(UCB2Layer2 layer2) {
		synchronized(sendMessageLock) {
			Layer1Priority.disassembleLayer1Handler(layer2, layer1Helper);
		}
	}

	/**
	 * Polling mechanism to see if there is queued data to be sent
	 * @return
	 */
	public static boolean hasNext() {
		// Layer1Priority is static, so this reflects everything queued through either overload of
		// queueMessage.
		return Layer1Priority.size() > 0;
	}
	
	/**
	 * retrieve the next layer 0 byte arrays to send.
	 * null response indicates everything has been sent
	 * @return
	 */
	public static List<byte[]> getNext() {
		// Null means the queue was empty. An empty list can only come from packetByteList.
		List<byte[]> bList = null;
		synchronized(sendMessageLock) {
			Layer1 layer1 = Layer1Priority.sendToLayer0();
			if (layer1 != null) {
				bList = packetByteList(layer1);
			}
		}
		return bList;		
	}
	
	public static List<byte[]> packetByteList(Layer1 layer1) {
		List<byte[]> bList = new ArrayList<byte[]>();
		if (layer1 != null) {
			bList = layer0Helper.disassembleLayer0(layer1);
		}
		return bList;		
	}
	
	

	public static void clearQueue() {
		// Receive lock first, then send lock. Any code taking both must use the same order or the
		// two can deadlock.
		synchronized(packetHandlerLock) {
			synchronized(sendMessageLock) {
				layer1Helper.clearQueue();
				layer0Helper.clearBuffer();
			}
		}
	}
}
