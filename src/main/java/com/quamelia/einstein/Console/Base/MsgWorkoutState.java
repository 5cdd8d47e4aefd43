/*
 * Builds a one-byte MSG_WORKOUT_CONTROL message carrying one of the START, STOP, PAUSE, RESUME or
 * COMPLETE state codes.
 */
package com.quamelia.einstein.Console.Base;

import com.quamelia.einstein.Comm.MessageIds;
import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgWorkoutState implements NlsTransport
{

    /**
     * The codes 0 to 4 are the values meant for the constructor; it does not check them, so any
     * int is accepted and written as one byte.
     */
    public static final int START        = 0;
    public static final int STOP         = 1;
    public static final int PAUSE        = 2;
    public static final int RESUME       = 3;
    public static final int COMPLETE     = 4;

    public MsgWorkoutState(int state)
    {
        mState = state;
    }


    @Override
    public void setObjectBytes ( byte[] data, int offset )
    {
        // The state fills the single byte that getSize reports.
        BytesUtil.encodeAsUint8(data, mState, offset);
    }

    @Override
    public MessageIds getMessageId ()
    {
        return MessageIds.MSG_WORKOUT_CONTROL;
    }

    @Override
    public byte getRawId ()
    {
        return MessageIds.getByte(MessageIds.MSG_WORKOUT_CONTROL);
    }

    @Override
    public int getSize ()
    {
        return 1;
    }

    int mState;
}
