/*
 * Must run before any Firebase API is used; initializeApp reads the app's Firebase options through
 * the given context.
 */
package services;

import android.content.Context;

import com.google.firebase.FirebaseApp;

/**
 * Starts the outside services the app talks to (Firebase) with the application context.
 */
public final class ServiceInitializer {
    public static void initialize(Context context) {
        FirebaseApp.initializeApp(context);
    }
}
