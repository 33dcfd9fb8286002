// Stand-in for Firebase Performance (com.google.firebase:firebase-perf): connections run unmeasured, nothing is logged.
package com.google.firebase.perf.network;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class FirebasePerfUrlConnection {

    private FirebasePerfUrlConnection() {
    }

    public static InputStream openStream(URL url) throws IOException {
        return url.openStream();
    }

    /** Returns the connection itself. */
    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
