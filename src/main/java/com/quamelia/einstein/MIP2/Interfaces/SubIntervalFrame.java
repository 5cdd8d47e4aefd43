package com.quamelia.einstein.MIP2.Interfaces;

/**
 * A sub interval of a route, ending at a video frame.
 */
public interface SubIntervalFrame {

    double getFrame();

    void setFrame(double frame);
}
