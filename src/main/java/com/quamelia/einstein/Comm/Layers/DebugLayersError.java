/*
 * Holds a layer number, one of the LAYER constants, and an error text that keeps growing. Each
 * appended piece is followed by CRLF, and the constructor's message is the first piece.
 */
package com.quamelia.einstein.Comm.Layers;

import java.io.Serializable;

public class DebugLayersError implements Serializable
{
    public static final int LAYER0_ERROR = 0;
    public static final int LAYER1_ERROR = 1;
    public static final int LAYER2_ERROR = 2;
    
    private int mLayerNum = -1;
    private String mErrorMessage = "";
    
    public DebugLayersError(int layerNum, String errorMsg)
    {
        mLayerNum = layerNum;
        mErrorMessage = appendMessage(errorMsg);
    }
    
    public int getLayer()
    {
        return mLayerNum;
    }
    
    /**
     * Returns the whole accumulated text, not just the piece added now.
     */
    public String appendMessage(String newMessage)
    {
        mErrorMessage += newMessage + "\r\n";
        return mErrorMessage;
    }
    
    public String getErrorMessage()
    {
        return mErrorMessage;
    }
    
}
