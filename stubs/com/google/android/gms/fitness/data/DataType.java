// Stand-in for Google Fit (com.google.android.gms:play-services-fitness): no account is signed in, so nothing reaches Fit.
package com.google.android.gms.fitness.data;

public final class DataType {

    public static final DataType TYPE_ACTIVITY_SEGMENT = new DataType();
    public static final DataType TYPE_CALORIES_EXPENDED = new DataType();

    private DataType() {
    }
}
