package com.quamelia.einstein.Comm.Layers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/***
 *  If the packet needs to be segmented into sub-packets then each sub-packet
 *  is preceded with the sequence identifier. This sequence identifier will
 *  aid the Mobile Device in assembling each sub-packet into one coherent packet.
 *
 *  This Class represents one fully assembled Layer0 Packet. It is comprised of
 *  many sub-packets held locally in a List.
 *
 */
public class Layer0 implements Serializable
{
    public static int COUNT_SEQUENCE_ID_POS = 0;

    String sequenceId;
    int numberOfSubPackets;
    int receivedSubPackets;
    int seqid;
    List<byte[]> subPackets = new ArrayList<byte[]>();
    public  byte[] packet = null;
    /*
    If the packet needs to be segmented into sub-packets then each sub-packet
    is preceded with the sequence identifier. This sequence identifier will
    aid the Mobile Device in assembling each sub-packet into one coherent packet.
     */
    Layer0(int sequenceid, int numberofsubpackets, byte[] subpacket)
    {
        this.numberOfSubPackets = numberofsubpackets;
        this.seqid = sequenceid;
        this.receivedSubPackets = 1;
        subPackets.add(subpacket);
        // Byte 0 of every sub-packet is the header, so payload starts at index 1; the sub-packet
        // must hold at least one byte.
        packet = Arrays.copyOfRange(subpacket, 1, subpacket.length);
    }
    
    Layer0(String sequenceid, int numberofsubpackets, byte[] subpacket)
    {
        this.numberOfSubPackets = numberofsubpackets;
        this.sequenceId = sequenceid;
        this.receivedSubPackets = 1;
        subPackets.add(subpacket);
        packet = Arrays.copyOfRange(subpacket, 1, subpacket.length);
    }

    void concatenate(byte[] subpacket)
    {
        subPackets.add(subpacket);
        // The incoming header byte is dropped: 26 buffered bytes plus a 27-byte sub-packet give
        // 52.
        byte[] temp = new byte[packet.length + subpacket.length - 1];
        System.arraycopy(packet, 0, temp, 0, packet.length);
        System.arraycopy(subpacket, 1, temp, packet.length, subpacket.length - 1);
        packet = temp;
        receivedSubPackets++;
    }

    public boolean isPacketComplete()
    {
        // True only when the received count equals the count from the first header; surplus
        // sub-packets make it stay false.
        return (numberOfSubPackets == receivedSubPackets);
    }

    /**
     * Rebuilds the same bytes as packet from the stored sub-packets, leaving out each header byte.
     */
    public byte[] getLayer1()
    {
        // Calculate size of Layer0 Packet;
        int layersize = 0;
        for(byte[] subpacket : subPackets)
        {
            layersize += subpacket.length - 1;
        }

        byte[] layerpacket = new byte[layersize];
        int copyednum = 0;
        for(byte[] temp : subPackets)
        {
            System.arraycopy(temp, 1, layerpacket, copyednum, (temp.length - 1));
            copyednum += temp.length - 1;
        }

        return layerpacket;
    }
}
