// Stand-in for Google Fit (com.google.android.gms:play-services-fitness): no account is signed in, so nothing reaches Fit.
package com.google.android.gms.fitness;

import android.content.Context;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class Fitness {

    private Fitness() {
    }

    public static SessionsClient getSessionsClient(Context context, GoogleSignInAccount account) {
        // The context and account are ignored.
        return new SessionsClient();
    }
}
