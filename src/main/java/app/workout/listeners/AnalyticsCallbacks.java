package app.workout.listeners;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.velnevio.muaythaitrainer.activity.ui.workout.FinishedActivity;
import com.google.firebase.messaging.FirebaseMessagingRegistrar;

import fa.z;

public final class AnalyticsCallbacks implements n8.f_2, wb.f_2.a_2, fa.e_2 {
    public static String concat(String first, String second) {
        return first + second;
    }

    @Override
    public final String b(Context context) {
        String version;
        resolved: {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            if (applicationInfo != null) {
                version = String.valueOf(applicationInfo.targetSdkVersion);
                // String.valueOf on an int never returns null, so this check always passes.
                if (version != null) {
                    break resolved;
                }
            }

            version = "";
        }
        return version;
    }

    @Override
    public final void c(Object obj) {
        // The result is ignored; only success is logged.
        Void result = (Void) obj;
        int value = FinishedActivity.ZERO;
        Log.i("HAHA", "activitySegmentKB insert was successful!");
    }

    @Override
    public final Object d(z container) {
        // Delegates directly to FirebaseMessagingRegistrar.
        Object registrars = FirebaseMessagingRegistrar.a(container);

        return registrars;
    }
}
