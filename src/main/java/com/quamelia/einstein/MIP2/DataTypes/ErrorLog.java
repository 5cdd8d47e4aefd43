/*
 * Decodes an error-count message: a 16-bit value at offset 0 goes into mLength, and every byte
 * after the first two becomes one count in mErrorList. toString labels each count by its position
 * through NlsError.fromInt, so list position i is taken as error code i.
 */
package com.quamelia.einstein.MIP2.DataTypes;

import com.quamelia.einstein.Comm.UCB.Messages.UcbMsg;
import com.quamelia.einstein.MIP2.Constants.NlsError;
import com.quamelia.einstein.Util.BytesUtil;

import java.util.ArrayList;

public class ErrorLog extends UcbMsg
{
    // here are the individual error counts.
    int mLength;
    ArrayList<Integer> mErrorList;
    private String errorLog;

    public ErrorLog()
    {
        mErrorList = new ArrayList<Integer>();
    }

    public ErrorLog(byte[] b)
    {
            try
            {
                mErrorList  = new ArrayList<Integer>();
                // The loop below runs to b.length and does not use mLength.
                mLength = BytesUtil.decodeUint16(b,0);
                for(int i=2; i<b.length; i++)
                {
                    // The byte is sign-extended when widened to int, so a raw 0xFF is stored as
                    // -1.
                    mErrorList.add(Integer.valueOf(b[i]));
                }
            }
            catch (IndexOutOfBoundsException e) {error = 1;}
    }

    public String getErrorLog() {
        return errorLog;
    }

    public void setErrorLog(String errorLog) {
        this.errorLog = errorLog;
    }

    public String toString()
    {
        StringBuilder sb = new StringBuilder("*** Error Log ***\r\n");
        for (int i=0; i<mErrorList.size(); i++)
        {
            // For example, list [0, 3] prints the name of code 0 with 0 and the name of code 1
            // with 3.
            sb.append(NlsError.fromInt(i).name()
                    + ": "
                    + String.valueOf(mErrorList.get(i))
                    + "\r\n");
        }
        return sb.toString();
    }
}
