// Stand-in for the Google Fit client (com.google.android.gms.fitness, play-services-fitness, which no
// registry here serves). The Fit cloud is not reached: SessionsClient keeps the sessions and data
// sets inserted in this process and answers reads from them.
package com.google.android.gms.fitness.result;

import com.google.android.gms.fitness.data.Session;

import java.util.Collections;
import java.util.List;

public final class SessionReadResponse {
    private final List<Session> sessions;

    public SessionReadResponse(List<Session> sessions) {
        this.sessions = Collections.unmodifiableList(sessions);
    }

    public List<Session> getSessions() {
        return sessions;
    }
}
