// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config): settings for fetches that never happen.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfigSettings {

    private FirebaseRemoteConfigSettings() {
    }

    public static class Builder {

        /** No fetch ever reaches a server, so the interval has nothing to limit. */
        public Builder setMinimumFetchIntervalInSeconds(long seconds) {
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            // Keeps nothing, unlike Firebase's settings, which return the interval set.
            return new FirebaseRemoteConfigSettings();
        }
    }
}
