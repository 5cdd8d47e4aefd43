/*
 * Collects the terrain map messages of one sequence id into four slots, then joins their terrain
 * entries into one list. addMsg clears the store whenever a message with a different seqId
 * arrives. isMapComplete compares the first message's total packet count with the last stored
 * packet number plus one. build reads the slots in order and stops at the first empty one.
 */
package com.quamelia.einstein.Util;

import android.util.Log;

import com.quamelia.einstein.Comm.UCB.Messages.UcbMsgTerrainMap;

import java.util.ArrayList;

public class TerrainMapAssembler {
    static final String TAG = "TerrainMapAssembler";
    static final int INIT = -1;
    static final int ARRAY_SIZE = 4;
    int mCurrentSeqId = INIT;
    int writeIndex = 0;
    UcbMsgTerrainMap[] mapArray = new UcbMsgTerrainMap[ARRAY_SIZE];

    public boolean isMapComplete() {
        // An empty first slot means the data structure has been reset.
        if (mapArray[0] == null) {
            Log.d(TAG, "array empty");
            return false;
        }

        int seqId = mapArray[0].seqId;
        int expectedPacketCount = mapArray[0].totalPacketCount;
        // writeIndex is at least 1 here because slot 0 is filled; for example, a last stored
        // packet number of 2 gives a count of 3.
        int actualPacketCount = mapArray[writeIndex - 1].packetNumber + 1;

        Log.d(TAG, String.format("total count: %d last packet num: %d",
                expectedPacketCount, actualPacketCount));
        return (expectedPacketCount == actualPacketCount);
    }

    public void addMsg(UcbMsgTerrainMap msg) {
        // A new seqId discards every stored message before this one is kept.
        if (mCurrentSeqId != msg.seqId) {
            clear();
            mCurrentSeqId = msg.seqId;
        }
        if (writeIndex >= mapArray.length) {
            Log.w(TAG, String.format("dropping packet %d for seq %d: array full",
                    msg.packetNumber, msg.seqId));
            return;
        }
        mapArray[writeIndex++] = msg;
    }

    public void clear() {
        mCurrentSeqId = INIT;
        writeIndex = 0;
        for (int i = 0; i < ARRAY_SIZE; i++) {
            mapArray[i] = null;
        }
    }

    public ArrayList<UcbMsgTerrainMap.TerrainEntry> build() {
        ArrayList<UcbMsgTerrainMap.TerrainEntry> entries = new ArrayList<>();
        for (UcbMsgTerrainMap map : mapArray) {
            if (map == null)
                break;
            else
                entries.addAll(map.terrainEntryList);
        }

        return entries;
    }
}
