/*
 * One live workout sample: elapsed and active time, calories, burn rate, heart rate, and a list of
 * stream flags. addFlag keeps the list free of duplicates, so it acts as a set that clearFlag and
 * removeFlag empty one entry at a time. Through CsvAble, getXlsxHeader names the columns and
 * getCsvData gives one matching row. Copies get their own copy-on-write flag list, so iterating
 * flags while another thread edits them does not fail.
 */
package com.quamelia.einstein.MIP2.DataTypes;

import com.quamelia.einstein.MIP2.Constants.NlsStreamFlags;
import com.quamelia.einstein.Util.CsvAble;

import java.io.Serializable;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;

public class StreamData implements Serializable, CsvAble
{
    @Override
    public String getXlsxHeader() {
        // The column order here must match the value order in getCsvData.
        return "elapsed time, active time, calories, burnrate, heart rate,";
    }

    @Override
    public String getCsvData() {
        // Locale.ROOT keeps '.' as the decimal mark so a value can never add a comma of its own.
        // Each value ends with a comma, matching the header's trailing comma. For example,
        // elapsedTime 12.5 gives "12.50,".
        return String.format(Locale.ROOT, "%4.2f,", elapsedTime) +
               String.format(Locale.ROOT, "%4.2f,", activeTime) +
               String.format(Locale.ROOT, "%4.2f,", calories) +
               String.format(Locale.ROOT, "%4.2f,", burnRate) +
               String.format("%d,",    heartRate);
    }

    @Override
    public String getAssetManagerHeader()
    {
        // The header is the runtime simple class name, so a subclass reports its own name.
        return ""
                + String.format("%s", this.getClass().getSimpleName());
    }

    public void removeFlag(NlsStreamFlags flagToClear)
    {
        // clearFlag makes the same contains check, so this check is repeated.
        if(containsFlag(flagToClear))
        {
            clearFlag(flagToClear);
        }
    }

    @Override
    public String getAssetManagerData()
    {
        return null;
    }

    public int getSize()
    {
        // A fixed 20, not derived from the fields or the flag count.
        return 20;
    }

    public    List<NlsStreamFlags> flagsArray;
    public    double               elapsedTime;   // elapsed time, or time since workout started (seconds)
    public    double               activeTime;    // active time, or time spent doing work during workout (seconds)
    public    double               calories;      // calories burned so far in workout

    public    double               burnRate;      // most recent burn rate

    public    int                  heartRate;     // bpm

    protected StreamData()
    {
        // Numeric fields start at Java defaults of zero.
        flagsArray  = new CopyOnWriteArrayList<>();
    }

    /**
     * The flag list starts empty; only the five values are set.
     */
    protected StreamData(double eT, double aT, double ca, double bR, int hR)
    {
        flagsArray  = new CopyOnWriteArrayList<>();

        elapsedTime     = eT;
        activeTime      = aT;
        calories        = ca;

        burnRate        = bR;

        heartRate       = hR;
    }

    protected StreamData(StreamData other)
    {
        //copy flags array to avoid concurrency exceptions
        if (other.flagsArray == null)
        {
            flagsArray = new CopyOnWriteArrayList<>();

        }
        else
        {
            flagsArray = new CopyOnWriteArrayList<>(other.flagsArray);
        }

        elapsedTime    = other.elapsedTime;
        activeTime     = other.activeTime;
        calories       = other.calories;

        burnRate       = other.burnRate;

        heartRate      = other.heartRate;
    }

    public void clear()
    {
        // Resets values in place; the flag list object is kept, so any holder of its reference
        // sees it emptied.
        if(flagsArray != null)
            flagsArray.clear();

        elapsedTime     =  0.0;
        activeTime      =  0.0;

        burnRate        =  0.0;
        calories        =  0.0;
        heartRate       =  0;
    }

    public void clearStreamDataTimeout()
    {
        // A stream-data timeout resets everything, the same as clear().
        clear();
    }

    public boolean containsFlag(NlsStreamFlags flag)
    {
        return flagsArray.contains(flag);
    }

    public void addFlag(NlsStreamFlags flag)
    {
        // Refusing duplicates keeps the list a set, which clearFlag relies on.
        if(!flagsArray.contains(flag))
        {
            flagsArray.add(flag);
        }
    }

    /**
     * Removes only the first entry equal to the flag, then returns; with addFlag's no-duplicate
     * rule, that clears the flag.
     */
    public void clearFlag(NlsStreamFlags flagToClear)
    {
        if(containsFlag(flagToClear))
        {
            for(int index = 0; index < flagsArray.size(); index++)
            {
                if(flagsArray.get(index) == flagToClear)
                {
                    flagsArray.remove(index);
                    return;
                }
            }
        }
    }

    public String toString()
    {
        StringBuilder sb = new StringBuilder("**** Stream Data ****");
        sb.append(System.lineSeparator());

        sb.append("flags: ");
        // Flag names are appended with no separator between them.
        for(NlsStreamFlags f : flagsArray)
        {
            sb.append(f.name());
        }

        sb.append(System.lineSeparator())
           .append(String.format("total elapsed time:  %4.2f\n", this.elapsedTime))
           .append(String.format("active elapsed time: %4.2f\n", this.activeTime))
           .append(String.format("calories:            %4.2f\n", this.calories))
           .append(String.format("burn rate:           %4.2f\n", this.burnRate))
           .append(String.format("heart Rate:          %d\n", this.heartRate));

        return sb.toString();
    }

}
