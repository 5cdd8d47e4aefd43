/*
 * Decodes the system-info message into public fields at fixed offsets. Bytes 0–2 hold hardware
 * variant, max users and the date-valid flag. Bytes 3–9 hold day, month, a 16-bit year, seconds,
 * minutes and hours. Byte 10 is the calendar flag, 11–16 hold three 16-bit version numbers, 17–19
 * a three-character build variant, and 20–21 the build number. The date and time fields are
 * range-checked before a Joda DateTime is built. If decoding throws IndexOutOfBoundsException, the
 * inherited error field is set to 1 and later fields keep their defaults.
 */
package com.quamelia.einstein.MIP2.DataTypes;

import com.quamelia.einstein.Comm.UCB.Messages.UcbMsg;
import com.quamelia.einstein.Util.BytesUtil;

import java.io.Serializable;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

public class SystemData extends UcbMsg implements Serializable
{
    public int hardwareVariant;
    public int maxUsers;
    public boolean dateIsValid;
    public DateTime dateTime;
    public boolean systemDateIsCalendar;
    public int semanticMajor;
    public int semanticMinor;
    public int semanticBugFix;
    public String buildVariant;
    public int buildNumber;

    public SystemData()
    {

    }

    public SystemData(SystemData other)
    {
        hardwareVariant = other.hardwareVariant;
        maxUsers =  other.maxUsers;
        dateIsValid = other.dateIsValid;
        // The DateTime reference is shared; Joda DateTime is immutable, so the copy cannot change
        // through it.
        dateTime = other.dateTime;
        systemDateIsCalendar = other.systemDateIsCalendar;
        semanticMajor = other.semanticMajor;
        semanticMinor = other.semanticMinor;
        semanticBugFix = other.semanticBugFix;
        buildVariant = other.buildVariant;
        buildNumber = other.buildNumber;
    }

    public SystemData(byte[] data)
    {
        try
        {
            hardwareVariant = BytesUtil.decodeUint8(data, 0);
            maxUsers        = BytesUtil.decodeUint8(data, 1 );
            dateIsValid     = (BytesUtil.decodeUint8(data,  2 ) != 0);

            final int day =         BytesUtil.decodeUint8 (data,  3 );
            final int month =       BytesUtil.decodeUint8 (data,  4 );
            final int year =        BytesUtil.decodeUint16(data,  5 );
            final int seconds =     BytesUtil.decodeUint8 (data,  7 );
            final int minutes =     BytesUtil.decodeUint8 (data,  8 );
            final int hours =       BytesUtil.decodeUint8 (data,  9 );

            // The && order means LocalDate is only built once month is 1–12, so it never sees a
            // bad month. The last check rejects days past the month's end: day 29, month 2, year
            // 2019 fails because February 2019 has 28 days.
            final boolean validDate = month >= 1 && month <= 12 && day > 0 && day < 32 && year >= 2018 && year < 3000
                    && day <= new LocalDate(year, month, 1).dayOfMonth().getMaximumValue();
            final boolean validTime = hours >= 0 && hours < 24 && minutes >=0 && minutes < 60 && seconds >= 0 && seconds < 60;

            // Either check failing leaves dateTime null. dateIsValid comes from byte 2 and is not
            // affected by these checks.
            dateTime = validDate && validTime  ? new DateTime(year, month, day, hours, minutes, seconds ) : null;

            systemDateIsCalendar    = ( BytesUtil.decodeUint8(data, 10) != 0);
            semanticMajor           =  BytesUtil.decodeUint16(data, 11);
            semanticMinor           =  BytesUtil.decodeUint16(data, 13);
            semanticBugFix          =  BytesUtil.decodeUint16(data, 15);

            // Each byte maps to the char with the same code, for example 65 to 'A'.
            char s1 = (char)BytesUtil.decodeUint8(data, 17);
            char s2 = (char)BytesUtil.decodeUint8(data, 18);
            char s3 = (char)BytesUtil.decodeUint8(data, 19);

            char[] s = { s1, s2, s3 };

            buildVariant    =  new String(s);
            buildNumber     = BytesUtil.decodeUint16(data, 20);
        }
        catch (IndexOutOfBoundsException e)
        {
            error = 1;
        }
    }

    public String toString()
    {
        StringBuilder sb = new StringBuilder("**** System Data ****\n");
        sb.append(System.lineSeparator());
        sb.append(String.format("hardwareVariant: %d \n",  hardwareVariant));
        sb.append(String.format("max Users: %d \n", maxUsers));
        sb.append(String.format(   "date is valid: " + this.dateIsValid + "\n"));
        // A null dateTime prints as invalid rather than throwing in the formatter.
        if(this.dateTime == null)
        {
            sb.append("DateTime: invalid! \n");
        }
        else
        {
            sb.append(DateTimeFormat.forPattern("MM-dd-yyyy HH:mm:ss").print(this.dateTime) + "\n");
        }
            sb.append(String.format("system Date Is Calendar: " + this.systemDateIsCalendar + "\n"));
            sb.append(String.format("semantic Major: %d \n", this.semanticMajor));
            sb.append(String.format("semantic Minor: %d \n", this.semanticMinor));
            sb.append(String.format("semantic Bug Fix: %d \n", this.semanticBugFix));
            sb.append(String.format("build variant: " + this.buildVariant + "\n"));
            sb.append(String.format("Build number: %d \n", this.buildNumber));
            sb.append("\r\n");

        return sb.toString();
    }
}
