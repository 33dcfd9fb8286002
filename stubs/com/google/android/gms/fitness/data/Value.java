// Stand-in for Google Fit (com.google.android.gms:play-services-fitness): no account is signed in, so nothing reaches Fit.
package com.google.android.gms.fitness.data;

public final class Value {

    private float floatValue;

    Value() {
    }

    public void setFloat(float value) {
        floatValue = value;
    }
}
