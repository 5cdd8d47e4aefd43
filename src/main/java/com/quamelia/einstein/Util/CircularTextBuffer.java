/*
 * Ring buffer of text lines. append splits its input into lines and stores each in its own slot,
 * overwriting the oldest once the buffer is full. getString returns every slot, oldest first, one
 * per line. Slots start as empty strings and are reset to them, so unused slots print as blank
 * lines.
 */
package com.quamelia.einstein.Util;

public class CircularTextBuffer {
    private int wrIndex;
    private int mMaxSize;
    private String mArray[];
    private boolean isfull;

    public CircularTextBuffer(int maxsize) {
        mMaxSize  = maxsize;
        mArray = new String[mMaxSize];
        for (int i=0; i < mMaxSize; i++) {
            mArray[i] = "";
        }
        wrIndex=0;
    }

    public synchronized void append(String source) {
        // split drops trailing empty strings, so "a\nb\n" stores two lines, while an empty source
        // stores one empty line.
        String tempArr[] = source.split("\\n|" + System.lineSeparator());
        for (String newval : tempArr) {
            if (wrIndex > mMaxSize-1) {
                isfull = true;
                wrIndex= 0;
            }

            mArray[wrIndex++] = newval;
        }
    }

    public synchronized void clear() {
        for (int i=0; i < mMaxSize; i++) {
            mArray[i] = "";
        }
        wrIndex = 0;
        isfull = false;
    }

    public synchronized String getString() {
        StringBuilder ss = new StringBuilder();
        ss.append("");
        int offset = 0;
        // When the buffer is full the oldest line sits at wrIndex. Once start+i runs past the end,
        // offset restarts the index at 0. With size 3 after lines a, b, c, d, the output is b, c,
        // d.
        int start = isfull ? wrIndex : 0;
        boolean first = false;
        for (int i=0; i < mMaxSize; i++) {
            if (start+i >= mMaxSize) {
                if (!first) {
                    first = true;
                    offset = i;
                }
                ss.append(mArray[i - offset]);
            } else {
                ss.append(mArray[start+i]);
            }
            ss.append(System.lineSeparator());
        }

        return ss.toString();
    }

}
