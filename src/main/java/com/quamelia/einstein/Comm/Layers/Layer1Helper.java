/*
 * Reassembles Layer1 packets from completed Layer0 packets and splits Layer2 payloads into Layer1
 * chunks. Each chunk's header byte holds a first-chunk flag in bit 7, a two-bit priority in bits
 * 5-6 and a five-bit sequence id in bits 0-4; a first chunk also carries the chunk count in its
 * second byte. On receive, one partial Layer1 is kept per priority in priorityMap, so packets of
 * different priorities can interleave, and getCompletePacket removes whichever finished one it
 * finds. On send, both disassemble overloads share the id counter, which advances once per call.
 */
package com.quamelia.einstein.Comm.Layers;

import com.quamelia.einstein.Comm.MessagePriority;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Layer1Helper {

    /**
     * Size of each outgoing chunk: a first chunk carries 98 payload bytes after the header and
     * count, and later chunks carry 99 after the header.
     */
    private final int MAX_LENGTH = 100;
    /**
     * Outgoing sequence id, cycling 1 through 31 then 0, shared by both disassembleLayer1
     * overloads.
     */
    private int id;
    private Layer1 mLayer1;
    private int mRawMessageId;

    //int is the priority
    public Map<Integer, Layer1> priorityMap = new HashMap<Integer, Layer1>();

    public DebugLayersError assembleLayer1(Layer0 input)
    {
        DebugLayersError errorCode = null;
        if((input != null) && (input.packet != null) && (input.packet.length > 0))
        {
            // Example: header 0xA3 (1010 0011) gives the first flag set, priority 1 and sequence
            // id 3.
            int seqId = input.packet[Layer1.PACKET_MARKER_PRIORITY_SEQUENCE_ID_POS] & 0x1F; // clear top 3 bits
            int priority = (input.packet[Layer1.PACKET_MARKER_PRIORITY_SEQUENCE_ID_POS] & 0x60) >> 5; //bits 5-6 hold the priority
            boolean fstPacket = ((input.packet[Layer1.PACKET_MARKER_PRIORITY_SEQUENCE_ID_POS] & 0x80) == 0x80); // top 8th bit is 1 if its the first packet

            // A first chunk needs at least the header and count bytes, since the Layer1
            // constructor reads the count at index 1.
            if(fstPacket && input.packet.length <= Layer1.NUMBER_OF_PACKETS_POS)
            {
                //First packet too short to hold the number of packets, drop it
                return new DebugLayersError(DebugLayersError.LAYER1_ERROR, "first packet too short " +
                        Arrays.toString(input.packet));
            }

            Layer1 priorityBucket = priorityMap.get(priority);
            if (priorityBucket != null)
            {
                // With the same id on the same priority, a continuation is appended, while a new
                // first chunk discards the partial packet and starts again.
                if(priorityBucket.sequenceId == seqId)
                {
                    //same sequenceID as current, either concatenate or new packet (new packet means drop everything)
                    if(!fstPacket)
                    {
                        //concatenation
                        priorityBucket.concatenate(input);
                    }
                    else
                    {
                        //New Packet, but replacing an existing one! unfinished packet. Drop it
                        errorCode = new DebugLayersError(DebugLayersError.LAYER1_ERROR,
                                "New packet before last completed" + printDropped(priorityBucket.listOfLayer0) + Arrays.toString(input.packet));
                        Layer1 layer1 = new Layer1(seqId, input, priority);
                        priorityMap.put(priority, layer1);
                    }
                }
                else
                {
                    //sequenceId does not match so drop things and clear
                    errorCode = new DebugLayersError(DebugLayersError.LAYER1_ERROR, String.format("Sequence ID mismatch. current: %d  incoming: %d",
                            priorityBucket.sequenceId, seqId) + "\r\n layer 0's: " + printDropped(priorityBucket.listOfLayer0) +
                            "newest that mismatched: " + Arrays.toString(input.packet));
                    // After a mismatch only a first chunk can start a new packet; a continuation
                    // leaves the priority empty.
                    if(fstPacket)
                    {
                        //drop and assemble a new Layer1 packet
                        Layer1 layer1 = new Layer1(seqId, input, priority);
                        priorityMap.put(priority, layer1);
                    }
                    else
                    {
                        //drop everything and do not assemble a new packet
                        priorityMap.put(priority, null);
                        // This replaces the mismatch message built above, so only the raw chunk is
                        // reported.
                        errorCode = new DebugLayersError(DebugLayersError.LAYER1_ERROR,Arrays.toString(input.packet));
                    }
                }
            }
            else
            {
                // No packet is in progress for this priority, including one reset to null after a
                // mismatch, so only a first chunk is accepted.
                if(fstPacket)
                {
                    //Assemble new packet
                     Layer1 layer1 = new Layer1(seqId, input, priority);
                    priorityMap.put(priority, layer1);
                }
                else
                {
                    //Not first packet and first packet doesn't exist
                    errorCode = new DebugLayersError(DebugLayersError.LAYER1_ERROR, "new packet but no first packet marker present" +
                            Arrays.toString(input.packet));
                }
            }
        }
        // Null means the chunk was accepted; null or empty input is ignored and also returns null.
        return errorCode;
    }

    private String printDropped(List<Layer0> subPackets)
    {
        String debugMessage = "";
        for(Layer0 layer0 : subPackets)
        {
            debugMessage += Arrays.toString(layer0.packet) + "\r\n";
        }
        return debugMessage;
    }

    public Layer1 getCompletePacket()
    {
        // HashMap iteration order decides which of several complete packets comes back first; the
        // remove is followed at once by the return, so iteration does not continue over the
        // changed map.
        for(Integer priority : priorityMap.keySet())
        {
            Layer1 layer1 = priorityMap.get(priority);
            if(layer1 != null && layer1.isPacketComplete())
            {
                return priorityMap.remove(priority);
            }
        }
        return null;
    }

    public List<Layer1> disassembleLayer1(Layer2 layer2)
    {
        List<Layer1> layers1 = new ArrayList<Layer1>();
        int packetLength = layer2.getPayload().length;
        int bucketsNeeded = 0;
        boolean firstPacket = true;
        // Example: a 250-byte payload goes 250, 152, 53, then negative, so 3 chunks carrying 98,
        // 99 and 53 bytes.
        while(packetLength > 0)
        {
            if(firstPacket)
            {
                packetLength -= (MAX_LENGTH - 2);
                firstPacket = false;
            }
            else
            {
                packetLength -= (MAX_LENGTH - 1);
            }
            bucketsNeeded++;
        }

        if(id >= 0x1F)
            id = 0;
        else
            id++;

        //two bits for priority, five bits for sequence number
        String sequenceId = String.format("%5s", Integer.toBinaryString(id & 0xFF)).replace(' ', '0');
        // The priority comes from MessagePriority for the message id, padded to two binary digits.
        String priority = String.format("%2s", Integer.toBinaryString((MessagePriority.getPriority(layer2.getMessageId())) & 0xFF)).replace(' ', '0');

        // The first-chunk header sets bit 7; continuations clear it but keep the same priority and
        // id.
        byte fstHeader = (byte)Integer.parseInt("1" + priority + sequenceId, 2);
        byte sndHeader = (byte)Integer.parseInt("0" + priority + sequenceId, 2);



        int payloadLength = layer2.getPayload().length;

        int index = 0;
        int chunkNum = 0;
        firstPacket = true;

        while(chunkNum < bucketsNeeded)
        {
            byte[] subpacketLayer1 = null;
            //Fills up the Layer1 subpackets with as much data as possible (Layer0's need to be taken into account too...)
            if(firstPacket)
            {
                if(payloadLength >= MAX_LENGTH - 2)
                {
                    subpacketLayer1 = new byte[MAX_LENGTH];
                    payloadLength -= MAX_LENGTH - 2;
                }
                else
                {
                    subpacketLayer1 = new byte[payloadLength + 2];
                }

                System.arraycopy(layer2.getPayload(), index, subpacketLayer1, 2, subpacketLayer1.length - 2);
                subpacketLayer1[0] = fstHeader;
                // The count is stored as a single byte, which the Layer1 constructor reads back
                // unsigned.
                subpacketLayer1[1] = (byte)bucketsNeeded;
                index += subpacketLayer1.length - 2;
                firstPacket = false;
            }
            else
            {
                if(payloadLength >= MAX_LENGTH - 1)
                {
                    subpacketLayer1 = new byte[MAX_LENGTH];
                    payloadLength -= MAX_LENGTH - 1;
                }
                else
                {
                    // Only the last chunk can be shorter than MAX_LENGTH, so payloadLength is not
                    // reduced here.
                    subpacketLayer1 = new byte[payloadLength + 1];
                }
                System.arraycopy(layer2.getPayload(), index, subpacketLayer1, 1, subpacketLayer1.length - 1);
                subpacketLayer1[0] = sndHeader;
                index += subpacketLayer1.length - 1;
            }
            // Each chunk's Layer1 priority field takes the message id's ordinal, not the priority
            // written in the header.
            layers1.add(new Layer1(subpacketLayer1, layer2.getMessageId().ordinal()));
            chunkNum++;
        }
        return layers1;
    }

    public List<Layer1> disassembleLayer1(UCB2Layer2 layer2)
    {
        mRawMessageId = layer2.getRawMessageId();

        List<Layer1> layers1 = new ArrayList<Layer1>();
        int packetLength = layer2.getPayload().length;
        int bucketsNeeded = 0;
        boolean firstPacket = true;
        while(packetLength > 0)
        {
            if(firstPacket)
            {
                packetLength -= (MAX_LENGTH - 2);
                firstPacket = false;
            }
            else
            {
                packetLength -= (MAX_LENGTH - 1);
            }
            bucketsNeeded++;
        }

        if(id >= 0x1F)
            id = 0;
        else
            id++;

        //two bits for priority, five bits for sequence number
        String sequenceId = String.format("%5s", Integer.toBinaryString(id & 0xFF)).replace(' ', '0');
        // Here the header priority comes from the UCB2Layer2 itself rather than from
        // MessagePriority.
        String priority = String.format("%2s", Integer.toBinaryString((layer2.getPriority()) & 0xFF)).replace(' ', '0');

        byte fstHeader = (byte)Integer.parseInt("1" + priority + sequenceId, 2);
        byte sndHeader = (byte)Integer.parseInt("0" + priority + sequenceId, 2);



        int payloadLength = layer2.getPayload().length;

        int index = 0;
        int chunkNum = 0;
        firstPacket = true;

        while(chunkNum < bucketsNeeded)
        {
            byte[] subpacketLayer1 = null;
            //Fills up the Layer1 subpackets with as much data as possible (Layer0's need to be taken into account too...)
            if(firstPacket)
            {
                if(payloadLength >= MAX_LENGTH - 2)
                {
                    subpacketLayer1 = new byte[MAX_LENGTH];
                    payloadLength -= MAX_LENGTH - 2;
                }
                else
                {
                    subpacketLayer1 = new byte[payloadLength + 2];
                }

                System.arraycopy(layer2.getPayload(), index, subpacketLayer1, 2, subpacketLayer1.length - 2);
                subpacketLayer1[0] = fstHeader;
                subpacketLayer1[1] = (byte)bucketsNeeded;
                index += subpacketLayer1.length - 2;
                firstPacket = false;
            }
            else
            {
                if(payloadLength >= MAX_LENGTH - 1)
                {
                    subpacketLayer1 = new byte[MAX_LENGTH];
                    payloadLength -= MAX_LENGTH - 1;
                }
                else
                {
                    subpacketLayer1 = new byte[payloadLength + 1];
                }
                System.arraycopy(layer2.getPayload(), index, subpacketLayer1, 1, subpacketLayer1.length - 1);
                subpacketLayer1[0] = sndHeader;
                index += subpacketLayer1.length - 1;
            }
            // As in the other overload, the Layer1 priority field is the message id's ordinal.
            layers1.add(new Layer1(subpacketLayer1, layer2.getMessageId().ordinal()));
            chunkNum++;
        }
        return layers1;
    }

    public void clearQueue()
    {
        // Drops every partial incoming packet of every priority.
        priorityMap.clear();

    }
}
