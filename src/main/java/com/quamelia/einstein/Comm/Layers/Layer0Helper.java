/*
 * Splits outgoing Layer1 packets into small subpackets and rebuilds incoming subpackets into one
 * Layer0. Each subpacket starts with a header byte: the top three bits hold the subpacket count,
 * nonzero only on the first subpacket, and the low five bits hold the sequence id; the rest is
 * payload. On receive, callers feed each subpacket to assembleLayer0 and then poll
 * getCompletePacket, which hands over the finished packet and clears layerData for the next one.
 * On send, disassembleLayer0 advances the id counter once per packet and stamps that id on every
 * subpacket.
 */
package com.quamelia.einstein.Comm.Layers;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Layer0Helper
{
    private static final String TAG = "Layer0Helper";
    private static final boolean DEBUG = true;
    /**
     * The packet being assembled; null when nothing is in progress, after a hand-off, or after a
     * dropped packet.
     */
    public Layer0 layerData;
    private String previousSequenceId = "";
    /**
     * Outgoing sequence counter kept across calls; it cycles 1 through 31, then 0.
     */
    public int id = 0;
    /**
     * Whole subpacket size: one header byte plus up to 26 payload bytes.
     */
    private int MAX_LENGTH = 27;

    private final int COUNT_MASK = 0xE0; // 1110 0000
    private final int SEQ_ID_MASK = 0x1F; // 0001 1111

    public DebugLayersError assembleLayer0(byte[] packetInput)
    {
        DebugLayersError errorCode = null;
        if(packetInput != null && packetInput.length != 0)
        {
            // Example: header 0x45 (0100 0101) gives count 2 and sequence id 5.
            int count = (packetInput[0] & COUNT_MASK) >>> 5;
            int sequenceId = packetInput[0] & SEQ_ID_MASK;
            if(layerData == null)
            {
                // Only a header with a nonzero count may start a packet, so a continuation that
                // arrives with nothing in progress is reported and dropped.
                if(count > 0)
                {
                    layerData = new Layer0(sequenceId, count, packetInput);
                }
                else
                {
                    errorCode = new DebugLayersError(DebugLayersError.LAYER0_ERROR, " count == 0 missed first packet \r\n " +
                            Arrays.toString(packetInput));
                }
            }
            else
            {
                //layerData exists and either this is a new packet or a concatenation packet
                if(count > 0)
                {
                    // new packet found
                    errorCode = new DebugLayersError(DebugLayersError.LAYER0_ERROR, "New packet before last completed. count > 0" +
                            " \r\n" + printSubpackets(layerData.subPackets) + Arrays.toString(packetInput) + "\r\n");
                    // The unfinished packet is discarded and the new first subpacket starts
                    // assembly over.
                    layerData = new Layer0(sequenceId, count, packetInput);
                }
                else
                {
                    //concatenation
                    if(layerData.seqid == sequenceId)
                    {
                        layerData.concatenate(packetInput);
                    }
                    else
                    {
                        //Dropping packet, NOT assembling a new packet or concatenating
                        errorCode = new DebugLayersError(DebugLayersError.LAYER0_ERROR, "seqId " + layerData.seqid + " != " +
                                sequenceId + " prevId \r\n" + printSubpackets(layerData.subPackets) + Arrays.toString(packetInput) + "\r\n");
                        // A mismatch drops both the partial packet and this subpacket, so assembly
                        // restarts only at the next first subpacket.
                        layerData = null;
                    }
                }
            }
        }
        // Null means no error; null or empty input is ignored and also returns null.
        return errorCode;
    }

    private String printSubpackets(List<byte[]> subpackets)
    {
        String debugMsg = "";
        for(byte[] arr : subpackets)
        {
            debugMsg += Arrays.toString(arr) + "\r\n";
        }
        return debugMsg;
    }

    public Layer0 getCompletePacket()
    {
        Layer0 layer0 = null;
        if (layerData != null  && layerData.isPacketComplete())
        {
            layer0 = layerData;
            layerData = null;
        }
        return layer0;
    }

    //Provides algorithm for allocated the next sequence ID,
    //This determines where this Layer0 packet exists in the collection (or possibly how many packets could result)
    public List<byte[]> disassembleLayer0(Layer1 layer1)
    {
        List<byte[]> subpackets = new ArrayList<byte[]>();
        int packetLength = layer1.packet.length;
        int subPacketCount = 0;
        // Counts chunks of 26 payload bytes, rounding up: 60 bytes goes 60, 34, 8, then negative,
        // giving 3 subpackets of 26, 26 and 8. An empty payload gives 0 subpackets and an empty
        // list.
        while(packetLength > 0)
        {
            packetLength -= (MAX_LENGTH - 1);
            subPacketCount++;
        }

        // The id advances even when the payload is empty.
        if(id >= 0x1F)
            id = 0;
        else
            id++;

        //count should only be 3 bits, sequence is 5 bits

        //start building layer0
        String subpacketCount = String.format("%3s", Integer.toBinaryString(subPacketCount & 0xFF)).replace(' ', '0');
        String sequenceId = String.format("%5s", Integer.toBinaryString(id & 0xFF)).replace(' ', '0');

        // The first header joins the three-digit count and the five-digit id; continuation headers
        // use count 000 with the same id, which is the pattern assembleLayer0 expects.
        byte fstHeader = (byte)Integer.parseInt(subpacketCount + sequenceId, 2);
        byte sndHeader = (byte)Integer.parseInt("000" + sequenceId, 2);

        int payloadLength = layer1.packet.length;
        int index = 0;
        int chunkNum = 0;
        boolean fstheader = true;

        while(chunkNum < subPacketCount)
        {
            byte[] subpacket = null;
            if(payloadLength >= MAX_LENGTH - 1)
            {
                subpacket = new byte[MAX_LENGTH];
                payloadLength -= MAX_LENGTH - 1;
            }
            else
            {
                // Only the final chunk can be shorter, so payloadLength need not be reduced here;
                // the loop ends after this chunk.
                subpacket = new byte[payloadLength + 1];
            }

            System.arraycopy(layer1.packet, index, subpacket, 1, subpacket.length - 1);
            index += subpacket.length - 1;

            if(fstheader)
            {
                subpacket[0] = fstHeader;
                fstheader = false;
            }
            else
            {
                subpacket[0] = sndHeader;
            }

            subpackets.add(subpacket);
            chunkNum++;
        }
        return subpackets;
    }

    private void DEBUG_PRINT(String s)
    {
        if(DEBUG)
            Log.d(TAG, s);
    }

    public void clearBuffer()
    {
        // Discards any partly assembled packet.
        layerData = null;
    }
}
