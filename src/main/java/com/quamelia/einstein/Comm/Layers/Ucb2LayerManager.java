package com.quamelia.einstein.Comm.Layers;

import android.util.Log;

import com.quamelia.einstein.Util.BytesUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A separate copy of the LayerManager pipeline with its own helpers and locks, except that
 * completed packets become UCB2Layer2. Layer1Priority is static, so the send queue is shared with
 * LayerManager.
 */
public class Ucb2LayerManager {
	private static Layer0Helper layer0Helper = new Layer0Helper();
	private static Layer1Helper layer1Helper = new Layer1Helper();
	
	private static Object packetHandlerLock = new Object();
	private static Object sendMessageLock = new Object();
	
	private static UCB2Layer2 mLayer2 = null;
	
	/**
	 * takes received bytes and assembles them in a UCB2Layer2 Object
	 * @param bytes
	 * @return either an error or null if the bytes were accepted. A completed
	 * packet is retrieved with getCompletedPacket().
	 */
	public static DebugLayersError packetHandler(byte[] bytes) {
		// Logs every incoming chunk before taking the lock, including chunks that are later
		// rejected.
		Log.d("packetHandler", "Got bytes: " + Arrays.toString(bytes));
		DebugLayersError layerError;
		synchronized(packetHandlerLock) {
			layerError = layer0Helper.assembleLayer0(bytes);
			if (layerError != null) return layerError;
			
			Layer0 layer0 = layer0Helper.getCompletePacket();
			if (layer0 != null) {
				layerError = layer1Helper.assembleLayer1(layer0);
				if (layerError != null) return layerError;
				
				Layer1 layer1 = layer1Helper.getCompletePacket();
				if (layer1 != null) {
					// The CRC is checked here before construction, because the UCB2Layer2(Layer1)
					// constructor does not check it.
					if(Layer2.isCRCvalidated(layer1)) {
						// This replaces any packet not yet fetched.
						mLayer2 = new UCB2Layer2(layer1);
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
	public static UCB2Layer2 getCompletedPacket() {
		// Read-and-clear hands each packet out once.
		synchronized(packetHandlerLock) {
			UCB2Layer2 response = mLayer2;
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
		return Layer1Priority.size() > 0;
	}
	
	/**
	 * retrieve the next layer 0 byte arrays to send.
	 * null response indicates everything has been sent
	 * @return
	 */
	public static List<byte[]> getNext() {
		// Null means nothing was queued.
		List<byte[]> bList = null;
		Layer1 layer1 = Layer1Priority.sendToLayer0();
		if (layer1 != null) {
			bList = packetByteList(layer1);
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
		// Same lock order as packetHandler: receive first, then send.
		synchronized(packetHandlerLock) {
			synchronized(sendMessageLock) {
				layer1Helper.clearQueue();
				layer0Helper.clearBuffer();
			}
		}
	}
}
