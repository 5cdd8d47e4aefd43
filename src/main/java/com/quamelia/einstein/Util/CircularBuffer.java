/*
 * Fixed-size ring that keeps the last maxsize appended values and joins them into a string, oldest
 * first. All three methods lock the instance, so appends and reads from different threads do not
 * interleave.
 */
package com.quamelia.einstein.Util;

import java.lang.reflect.Array;

public class CircularBuffer<T> {
    private int wrIndex;
    private int mMaxSize;
    private T mArray[];
    private boolean isfull;

    @SuppressWarnings("unchecked")
    public CircularBuffer(Class<T> classType, int maxsize) {
        mMaxSize  = maxsize;
        mArray = (T[])Array.newInstance(classType, mMaxSize);
        wrIndex=0;
    }

    public synchronized void append(T newval) {
        // Wrapping happens lazily before the next write, so after exactly maxsize appends isfull
        // is still false. With maxsize 3, appending a, b, c, d leaves [d, b, c], and getString
        // returns "bcd".
        if (wrIndex > mMaxSize-1) {
            isfull = true;
            wrIndex= 0;
        }

        mArray[wrIndex++] = newval;
    }

    public synchronized void clear() {
        // Old elements stay in the array but are ignored, because reads stop at wrIndex while
        // isfull is false.
        wrIndex = 0;
        isfull = false;
    }

    public synchronized String getString() {
        StringBuilder ss = new StringBuilder();
        ss.append("");
        if (isfull) {
            for (int i = wrIndex; i < mMaxSize; i++) {
                ss.append(mArray[i]);
            }
            for (int i = 0; i < wrIndex; i++) {
                ss.append(mArray[i]);
            }
        } else {
            for (int i = 0; i < wrIndex; i++) {
                ss.append(mArray[i]);
            }
        }

        return ss.toString();
    }

}
