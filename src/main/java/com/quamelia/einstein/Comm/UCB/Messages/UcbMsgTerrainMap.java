/*
 * Handles TERRAIN_MAP in two directions. The command/index constructor builds a six-byte request,
 * which setObjectBytes encodes as a uint32 command followed by a uint16 map index. The byte-array
 * constructor parses a reply made of a packet header and a list of terrain entries, which collect
 * in terrainEntryList in payload order. toString prints either a short request tag or every header
 * field and entry.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.Util.BytesUtil;

import java.util.ArrayList;
import java.util.HashMap;

public class UcbMsgTerrainMap extends UcbMsg implements NlsTransport {

    /**
     * These are command codes. REQUEST_MAP is the only one the shown code checks, in toString.
     */
    public static final int REQUEST_MAP = 0;
    public static final int MAP_UNAVAILABLE = 2;

    public static final int MAP_ATTACHED = 1;

    public int command = REQUEST_MAP;
    public int mapIndex = 0;
    public int entriesCount = 0;

    public HashMap<Integer, Integer> terrainMap = new HashMap<Integer, Integer>();
    public ArrayList<TerrainEntry> terrainEntryList = new ArrayList<>();

    public int seqId;
    public int packetNumber;
    public int totalPacketCount;

    int error = 0;

    /**
     * One parsed map point. frameNum arrives as a uint32 and is widened to double.
     */
    public class TerrainEntry {
        public double frameNum;
        public int angleOfIncline;
        public int roadType;

        public TerrainEntry(double frameNum, int incline, int roadtype) {
            this.frameNum = frameNum;
            this.angleOfIncline = incline;
            this.roadType = roadtype;
        }
    }

    public UcbMsgTerrainMap() {
    }

    public UcbMsgTerrainMap(int command, int index) {
        this.command = command;
        this.mapIndex = index;
    }

    public UcbMsgTerrainMap(byte[] payload) {
        try {
            int p = 0;
            // Reply layout: three single-byte header fields at offsets 0 to 2, a uint32 command at
            // offset 3, a uint16 map index at 7, a uint16 entry count at 9, then the entries
            // starting at offset 11.
            seqId = BytesUtil.decodeUint8(payload, p++);
            packetNumber = BytesUtil.decodeUint8(payload, p++);
            totalPacketCount = BytesUtil.decodeUint8(payload, p++);

            command = BytesUtil.decodeUint32(payload, p);
            p += 4;
            mapIndex = BytesUtil.decodeUint16(payload, p);
            p += 2;
            entriesCount = BytesUtil.decodeUint16(payload, p);
            p += 2;

            // Each entry takes six bytes: a uint32 frame number plus signed incline and road-type
            // bytes. Entry i therefore starts at 11 + 6*i, so a count of 2 needs 23 bytes. If
            // decoding throws IndexOutOfBoundsException, error is set to 2 and the entries already
            // read stay in the list.
            for (int iCnt = 0; iCnt < entriesCount; iCnt++) {
                int frameNum = BytesUtil.decodeUint32(payload, p);
                p += 4;
                int incline = BytesUtil.decodeInt8(payload, p++);
                int roadType = BytesUtil.decodeInt8(payload, p++);
                terrainEntryList.add(new TerrainEntry(frameNum, incline, roadType));
            }
        } catch (IndexOutOfBoundsException fe) {
            error = 2;
        }
    }


    @Override
    public void setObjectBytes(byte[] destination, int offset) {
        int p = offset;
        // The request layout is command then index. The four-byte step puts the index at offset+4,
        // and getSize's 6 covers both fields.
        BytesUtil.encodeAsUint32(destination, command, p);
        p += 4;

        BytesUtil.encodeAsUint16(destination, mapIndex, p);
    }

    @Override
    public UcbMessageIds getMessageId() {
        return UcbMessageIds.TERRAIN_MAP;
    }

    @Override
    public byte getRawId() {
        return UcbMessageIds.getByte(UcbMessageIds.TERRAIN_MAP);
    }

    @Override
    public int getSize() {
        return 6;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // A parsed reply whose command field is 0 also prints as REQUEST.
        if (command == REQUEST_MAP) {
            sb.append(String.format("REQUEST"));

        } else {
            sb.append(String.format("seqId: %d", seqId));
            sb.append(System.lineSeparator());
            sb.append(String.format("packetNum: %d", packetNumber));
            sb.append(System.lineSeparator());
            sb.append(String.format("total packet count: %d", totalPacketCount));
            sb.append(System.lineSeparator());
            sb.append(String.format("command: %d", command));
            sb.append(System.lineSeparator());
            sb.append(String.format("mapIndex: %d", mapIndex));
            sb.append(System.lineSeparator());
            sb.append(String.format("entries: %d", entriesCount));
            sb.append(System.lineSeparator());
            sb.append(String.format("length of map: %d", terrainMap.size()));
            sb.append(System.lineSeparator());
            for (TerrainEntry entry :  terrainEntryList) {
                sb.append(String.format("frame: %f  incline: %d roadType: %d", entry.frameNum, entry.angleOfIncline, entry.roadType));
                sb.append(System.lineSeparator());
            }

        }
        return sb.toString();
    }
}
