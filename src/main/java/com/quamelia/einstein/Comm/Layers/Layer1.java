/*
 * Holds one Layer1 packet: either reassembled on receive from Layer0 payloads, or, through the
 * two-argument constructor, a single outgoing chunk wrapping the bytes as given. On receive, the
 * first Layer0 payload carries a header byte and the chunk count, and each later one carries a
 * header byte. These header bytes are stripped as payloads are appended, and the packet is
 * complete when the number appended reaches the declared count.
 */
package com.quamelia.einstein.Comm.Layers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class Layer1 implements Serializable
{

    public int sequenceId;
    public int priority;
    private int numberOfSubPackets;
    private int receivedSubPackets;
    public static int NUMBER_OF_PACKETS_POS = 1;
    public static int PACKET_MARKER_PRIORITY_SEQUENCE_ID_POS = 0;

    public byte[] packet = null;
    public List<Layer0> listOfLayer0 = new ArrayList<Layer0>();

    public Layer1(int sequenceId, Layer0 packet, int priority)
    {
        this.sequenceId = sequenceId;
        this.priority = priority;
        // Reads the count byte as unsigned: 0x03 gives 3 and 0xFF gives 255.
        this.numberOfSubPackets = Integer.parseInt(String.format("%8s",
                Integer.toBinaryString(packet.packet[NUMBER_OF_PACKETS_POS] & 0xFF)).replace(' ', '0'), 2);
        this.receivedSubPackets = 1;
        listOfLayer0.add(packet);
        this.packet = Arrays.copyOfRange(packet.packet, 2, packet.packet.length);
    }

    //for sending to layer0
    public Layer1(byte[] layer1, int priority)
    {
        this.priority = priority;
        this.packet = layer1;
    }

    public void concatenate(Layer0 incomingLayer0)
    {
        listOfLayer0.add(incomingLayer0);
        byte[] temp = new byte[this.packet.length + incomingLayer0.packet.length - 1];
        System.arraycopy(this.packet, 0, temp, 0, this.packet.length);
        System.arraycopy(incomingLayer0.packet, 1, temp, this.packet.length, incomingLayer0.packet.length - 1);
        this.packet = temp;
        receivedSubPackets++;
    }

    public boolean isPacketComplete()
    {
        return (numberOfSubPackets == receivedSubPackets);
    }

    public void clearBuffer()
    {
        listOfLayer0.clear();
    }
}
