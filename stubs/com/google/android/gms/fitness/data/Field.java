// Stand-in for Google Fit (com.google.android.gms:play-services-fitness): no account is signed in, so nothing reaches Fit.
package com.google.android.gms.fitness.data;

public final class Field {

    public static final Field FIELD_CALORIES = new Field();

    private Field() {
    }
}
