// Stand-in for Google Fit (com.google.android.gms:play-services-fitness): no account is signed in, so nothing reaches Fit.
package com.google.android.gms.fitness;

public final class FitnessActivities {

    public static final String YOGA = "yoga";

    private FitnessActivities() {
    }
}
