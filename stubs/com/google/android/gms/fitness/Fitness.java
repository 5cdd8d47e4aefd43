// Stand-in for the Google Fit client (com.google.android.gms.fitness, play-services-fitness, which no
// registry here serves). The Fit cloud is not reached: SessionsClient keeps the sessions and data
// sets inserted in this process and answers reads from them.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Fitness {
    private static final SessionsClient SESSIONS_CLIENT = new SessionsClient();

    private Fitness() {
    }

    public static SessionsClient getSessionsClient(Context context, GoogleSignInAccount account) {
        return SESSIONS_CLIENT;
    }
}
