// Stand-in for the Qualtrics SDK's evaluation result (see Qualtrics.java).
package com.qualtrics.digital;

public final class TargetingResult {
    private final String interceptID;
    private final boolean passed;

    public TargetingResult(String interceptID, boolean passed) {
        this.interceptID = interceptID;
        this.passed = passed;
    }

    public boolean passed() {
        return passed;
    }

    public String getInterceptID() {
        return interceptID;
    }
}
