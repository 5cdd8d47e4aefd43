/*
 * Sends the current workout state as the SET_WORKOUT_STATE message. The NlsWorkoutState given at
 * construction is converted by NlsWorkoutState.getByte and written as a single byte, which matches
 * the size of 1 from getSize. toString turns the state into its name by checking four known
 * constants in turn.
 */
package com.quamelia.einstein.Comm.UCB.Messages;

import com.quamelia.einstein.Comm.NlsTransport;
import com.quamelia.einstein.Comm.UCB.UcbMessageIds;
import com.quamelia.einstein.MIP2.Constants.NlsWorkoutState;
import com.quamelia.einstein.Util.BytesUtil;

public class MsgWorkoutState implements NlsTransport
{
    NlsWorkoutState mCurrentWorkoutState;
    public MsgWorkoutState(NlsWorkoutState currentWorkoutState)
    {
        mCurrentWorkoutState = currentWorkoutState;
    }

    @Override
    public void setObjectBytes(byte[] msg, int offset)
    {
        BytesUtil.encodeAsUint8(msg,NlsWorkoutState.getByte(mCurrentWorkoutState), offset );
    }

    @Override
    public UcbMessageIds getMessageId()
    {
        return UcbMessageIds.SET_WORKOUT_STATE;
    }

    @Override
    public byte getRawId()
    {
        return UcbMessageIds.getByte(UcbMessageIds.SET_WORKOUT_STATE);
    }

    @Override
    public String toString()
    {
        if(mCurrentWorkoutState == NlsWorkoutState.NLS_WORKOUT_STOPPED)
        {
            return "NLS_WORKOUT_STOPPED";
        }
        else if(mCurrentWorkoutState == NlsWorkoutState.NLS_WORKOUT_RUNNING)
        {
            return "NLS_WORKOUT_RUNNING";
        }
        else if(mCurrentWorkoutState == NlsWorkoutState.NLS_WORKOUT_PAUSED)
        {
            return "NLS_WORKOUT_PAUSED";
        }
        else if(mCurrentWorkoutState == NlsWorkoutState.NLS_WORKOUT_COMPLETE)
        {
            return "NLS_WORKOUT_COMPLETE";
        }
        else
        {
            // Any state that matched none of the four checks above, null included, ends here. A
            // constant later added to NlsWorkoutState would therefore print as
            // NLS_WORKOUT_COMPLETE_WITH_ERROR until it gets its own branch.
            return "NLS_WORKOUT_COMPLETE_WITH_ERROR";
        }
    }
    @Override
    public int getSize()
    {
        return 1;//1 byte
    }
}
