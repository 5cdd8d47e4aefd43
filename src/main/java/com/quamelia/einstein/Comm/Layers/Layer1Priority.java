package com.quamelia.einstein.Comm.Layers;

import android.util.Log;

import com.quamelia.einstein.Comm.MessagePriority;
import com.quamelia.einstein.Comm.UCB.Messages.Purpose;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Layer1Priority
{

    /**
     * Static queue shared by all callers: key is priority, each list holds chunks in send order.
     * LayerManager and Ucb2LayerManager each have their own send lock, so the methods below lock
     * the class.
     */
    public static Map<Byte, List<Layer1>> priorityMap = new HashMap<Byte, List<Layer1>>();
    public static synchronized int size()
    {
        return priorityMap.size();
    }

    //byte is the priority; the lowest key is sent first
    public static synchronized void disassembleLayer1Handler(UCB2Layer2 layer2, Layer1Helper inputManager)
    {
        List<Layer1> layer1s = inputManager.disassembleLayer1(layer2);
        byte priority = 0;
        // ACKs use key 0 so they come out first among non-negative priorities.
        if(layer2.getPurpose() == Purpose.ACK) //ACKS need to be top priority
        {
            priority = 0;
        }
        else
        {
            priority = (byte)MessagePriority.getPriority(layer2.getMessageId());
        }

        if (priorityMap.get(priority) != null) { //there is a list available
            // Appending keeps chunks of one message together and behind earlier messages of the
            // same priority.
            priorityMap.get(priority).addAll(layer1s);
        }
        else
        {
            priorityMap.put(priority, layer1s);
        }
    }

    public static synchronized void disassembleLayer1Handler(Layer2 layer2, Layer1Helper inputManager)
    {
        List<Layer1> layer1s = inputManager.disassembleLayer1(layer2);
        byte priority = (byte)MessagePriority.getPriority(layer2.getMessageId());

        if (priorityMap.get(priority) != null) { //there is a list available
            priorityMap.get(priority).addAll(layer1s);
        }
        else
        {
            priorityMap.put((byte)MessagePriority.getPriority(layer2.getMessageId()), layer1s);
        }
    }

    public static synchronized Layer1 sendToLayer0()
    {
        if(priorityMap.isEmpty())
            return null;
        // The map is not empty here, so min always finds a key.
        Byte key =  Collections.min(priorityMap.keySet());
        List<Layer1> list = priorityMap.get(key);
        if(list != null && (!list.isEmpty()))
        {

            Layer1 layer1 = list.get(0);
            if(list.size() == 1)
            {
                // Removing a drained key keeps empty lists out of the map.
                priorityMap.remove(key);
            }
            else
            {
                list.remove(0);
            }
            return layer1;
        }
        else
        {
            // A null or empty list is discarded and this call returns null even if other
            // priorities still hold chunks.
            Log.d("Layer1Priority", "error? drop highestkey: " + key);
            //drop
            priorityMap.remove(key);
            return null;
        }
    }

}
