package com.quamelia.einstein.Console.Base;

/**
 * The buffer must have at least getSize() bytes free from the offset onward.
 */
public interface BytePack {

    // Writes the raw bytes of this object into the buffer, starting at the given offset
    abstract void setObjectBytes(byte[] buffer, int bufferOffset);

    // Returns the total number of raw bytes needed in order to serialize this object
    abstract int getSize();


}
