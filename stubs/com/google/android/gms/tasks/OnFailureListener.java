// Stand-in for Play Services Tasks (com.google.android.gms:play-services-tasks): completed tasks whose listeners run on the main thread.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
