/*
 * Groups small helpers: a pausable stopwatch or countdown timer based on
 * SystemClock.elapsedRealtime, time formatting, a numeric-string check, a wrapper-to-primitive
 * class lookup and a regex matcher for device names. The timer keeps its start and pause instants,
 * and resume moves the start forward by the paused span so that paused time is not counted.
 */
package com.quamelia.einstein.Util;

import android.os.SystemClock;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.regex.Pattern;

public class Util {
    public static class Timer {
        private long mStartTime    = 0;
        private long mPausedTime   = 1;
        private int mCountdown     = 0;
        private boolean mIsPaused;
        private boolean mIsStarted = false;

        public void countDownFrom(int seconds)
        {
            mIsStarted = true;
            // A countdown of 0 seconds leaves mCountdown at 0, which getElapsedTime treats as a
            // stopwatch that counts up.
            mCountdown = seconds * 1000;
            mStartTime = SystemClock.elapsedRealtime();
        }

        public Long getElapsedTime()
        {
            // Avoid any calculations if the timer has not been started yet.
            if(!mIsStarted) return 0L;

            final long elapsed;

            if(mIsPaused)
            {
                // While paused, the reading is frozen at mPausedTime; for example, a 10 s
                // countdown paused 3 s after start reports 7000 ms.
                if(mCountdown != 0) // The timer itself counts down to zero.
                    elapsed = mCountdown - (mPausedTime - mStartTime) > 0 ? mCountdown - (mPausedTime - mStartTime) : 0;
                else // The timer is a normal stopwatch and should count upwards.
                    elapsed = (mPausedTime - mStartTime);
            }
            else
            {
                if(mCountdown != 0) // The timer itself counts down to zero.
                {
                    // Remaining milliseconds, floored at 0 once the countdown has run out.
                    final long remaining = mCountdown - (SystemClock.elapsedRealtime() - mStartTime);
                    elapsed = remaining > 0 ? remaining : 0;
                }
                else
                    elapsed = (SystemClock.elapsedRealtime() - mStartTime);
            }

            return elapsed;
        }

        public static String toTimeString(Long time)
        {
            // Hours wrap at 24, so 90,000,000 ms (25 h) prints 01:00:00.
            final int secs  = (int)(time / 1000) % 60;
            final int mins  = (int)((time / (1000 * 60)) % 60);
            final int hours = (int)((time / (1000 * 60 * 60)) % 24);

            return String.format("%02d:%02d:%02d", hours, mins, secs);
        }

        public String countdownString()
        {
            // Only the seconds within the current minute are shown; for example, 75,000 ms gives
            // :15.
            return String.format(":%02d", (int)(getElapsedTime() / 1000) % 60);
        }

        public String toTimeString()
        {
            Long time = getElapsedTime();

            final int secs  = (int)(time / 1000) % 60;
            final int mins  = (int)((time / (1000 * 60)) % 60);
            final int hours = (int)((time / (1000 * 60 * 60)) % 24);

            return String.format("%02d:%02d:%02d", hours, mins, secs);
        }

        public void pause()
        {
            mIsPaused   = true;
            mPausedTime = SystemClock.elapsedRealtime();
        }

        public void resume()
        {
            mIsPaused   = false;
            // Adding the paused span to mStartTime makes later readings skip it; for example,
            // after a 4 s pause the stopwatch reads 4 s less than the time since start.
            mStartTime  += (SystemClock.elapsedRealtime() - mPausedTime);
            mPausedTime = 0;
        }

        public void reset()
        {
            // Only clears the started flag, so getElapsedTime returns 0 until start or
            // countDownFrom is called; the stored times and mCountdown are kept.
            mIsStarted = false;
        }

        public boolean isStarted() { return mIsStarted; }

        public void start()
        {
            mIsStarted = true;
            mIsPaused = false;
            mStartTime = SystemClock.elapsedRealtime();
        }
    }

    public static final String getCurrentTimeUtc() {
        Calendar utcCal = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        Date utcDate = utcCal.getTime();
        DateFormat utcFormat = new SimpleDateFormat("dd-MM-yyy HH:mm:ss Z");
        utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        return utcFormat.format(utcDate);
    }

    public static String msToTimeString(float time)
    {
        // seconds holds the full count and is reduced to 0–59 only when formatted; for example,
        // 65,250 ms gives 01:05:250, and minutes wrap at 60.
        int seconds = (int)(time / 1000);
        int minutes = (int)((time / (1000 * 60)) % 60);
        int milli   = (int)(time % 1000);
        return String.format("%02d:%02d:%03d",minutes, seconds % 60, milli);
    }

    /**
     * Accepts anything Double.parseDouble accepts, including forms such as "1e3" or "NaN".
     */
    public static boolean isNumeric(final String str) {
        if (str == null) {
            return false;
        }
        try {
            Double.parseDouble(str);
        } catch (NumberFormatException nfe) {
            return false;
        }
        return true;
    }

    /**
     * Maps an exact boxed wrapper class to its primitive class, and Byte[] to byte[]; any other
     * class gives null, and obj must be non-null.
     */
    public static Class<?> getPrimitive(final Object obj)
    {
        if(obj.getClass() == (Boolean.class))
        {
            return boolean.class;
        }
        else if(obj.getClass() == (Integer.class))
        {
            return int.class;
        }
        else if(obj.getClass() == (Float.class))
        {
            return float.class;
        }
        else if(obj.getClass() == (Character.class))
        {
            return char.class;
        }
        else if(obj.getClass() == (Byte.class))
        {
            return byte.class;
        }
        else if(obj.getClass() == (Short.class))
        {
            return short.class;
        }
        else if(obj.getClass() == (Long.class))
        {
            return long.class;
        }
        else if(obj.getClass() == (Double.class))
        {
            return double.class;
        }
        else if(obj.getClass() == (Byte[].class))
        {
            return byte[].class;
        }
        else
        {
            return null;
        }
    }

    public static class BleDeviceFinder
    {
        private Pattern mPattern;
        private final String name;

        public BleDeviceFinder(final String regex)
        {
            name = regex;
            mPattern = Pattern.compile(regex);
        }

        public boolean isMatch(final String devName)
        {
            // find() matches the pattern anywhere in the name, not against the whole name.
            return mPattern.matcher(devName).find();
        }
    }
}
