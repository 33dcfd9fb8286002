// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform): consent update succeeds, no form is needed.
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static final class Builder {

        public Builder setConsentDebugSettings(ConsentDebugSettings settings) {
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            // Both settings given to the builder are dropped.
            return new ConsentRequestParameters();
        }
    }
}
