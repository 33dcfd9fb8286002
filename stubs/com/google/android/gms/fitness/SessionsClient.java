// Stand-in for Google Fit (com.google.android.gms:play-services-fitness): no account is signed in, so nothing reaches Fit.
package com.google.android.gms.fitness;

import com.google.android.gms.fitness.request.SessionInsertRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class SessionsClient {

    SessionsClient() {
    }

    /** Fails: with no account signed in there is nowhere to store the session. */
    public Task<Void> insertSession(SessionInsertRequest request) {
        return Tasks.forException(new IllegalStateException("No Google account is signed in"));
    }
}
