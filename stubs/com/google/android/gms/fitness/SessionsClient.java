// Stand-in for the Google Fit client (com.google.android.gms.fitness, play-services-fitness, which no
// registry here serves). The Fit cloud is not reached: SessionsClient keeps the sessions and data
// sets inserted in this process and answers reads from them.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.data.Session;
import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.fitness.request.SessionReadRequest;
import com.google.android.gms.fitness.result.SessionReadResponse;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class SessionsClient {
    private final List<SessionInsertRequest> inserted = new ArrayList<>();

    public synchronized Task<Void> insertSession(SessionInsertRequest request) {
        inserted.add(request);
        return Tasks.forResult(null);
    }

    /** Sessions that overlap the request's interval, in the order they were inserted. */
    public synchronized Task<SessionReadResponse> readSession(SessionReadRequest request) {
        List<Session> sessions = new ArrayList<>();
        for (SessionInsertRequest insert : inserted) {
            Session session = insert.getSession();
            if (session.getStartTime(TimeUnit.MILLISECONDS) <= request.getEndTime(TimeUnit.MILLISECONDS)
                    && session.getEndTime(TimeUnit.MILLISECONDS) >= request.getStartTime(TimeUnit.MILLISECONDS)) {
                sessions.add(session);
            }
        }
        return Tasks.forResult(new SessionReadResponse(sessions));
    }
}
