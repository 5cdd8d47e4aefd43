package com.quamelia.einstein.Comm;

import com.quamelia.einstein.Comm.UCB.UcbMessageIds;

import java.util.HashMap;

/**
 * Priority 0 marks live traffic such as streams, acks and heartbeat. Every other ID defaults to 2,
 * so one left off the list queues behind live data.
 */
public class MessagePriority {
    static final HashMap<MessageIds, Integer> preUCBmap  = new HashMap<MessageIds, Integer>();
    static final HashMap<UcbMessageIds, Integer> UCBmap = new HashMap<UcbMessageIds, Integer>();

    static {
        for( MessageIds id: MessageIds.values()) {
            preUCBmap.put(id, 2); // Give all messages 2 as default so that any messages we forgot
            // about don't go through ahead of live messages
        }
        preUCBmap.put(MessageIds.MSG_STREAM_NTFCN, 0);
        preUCBmap.put(MessageIds.MSG_ENGINE_DATA, 0);
        preUCBmap.put(MessageIds.MSG_STREAM_DATA, 0);
        preUCBmap.put(MessageIds.MSG_SERIAL_ACK, 0);
        preUCBmap.put(MessageIds.MSG_SYSTEM_HEART_BEAT, 0);
        for( UcbMessageIds id: UcbMessageIds.values()) {
            UCBmap.put(id, 2); // Give all messages 2 as default so that any messages we forgot
            // about don't go through ahead of live messages
        }
        UCBmap.put(UcbMessageIds.STREAM_NTFCN, 0);
        UCBmap.put(UcbMessageIds.ACK, 0);
    }

    /**
     * Every MessageIds value is seeded, so the lookup never misses. A null id yields null, and
     * unboxing it throws NullPointerException.
     */
    public static int getPriority(MessageIds id) {
        return preUCBmap.get(id);
    }

    /**
     * Same rule for UCB IDs: all values are seeded, and null throws on unboxing.
     */
    public static int getPriority(UcbMessageIds id) {
        return UCBmap.get(id);
    }
}
