// Stand-in for the Qualtrics SDK's evaluation callback (see Qualtrics.java).
package com.qualtrics.digital;

public interface IQualtricsCallback {
    void run(TargetingResult targetingResult);
}
