// Stand-in for the User Messaging Platform (com.google.android.ump:user-messaging-platform): consent update succeeds, no form is needed.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError error);
    }
}
