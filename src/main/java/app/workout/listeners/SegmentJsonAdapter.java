package app.workout.listeners;

import android.content.Context;
import android.util.Base64;
import android.util.JsonReader;
import android.util.Log;

import com.velnevio.muaythaitrainer.activity.ui.workout.FinishedActivity;
import com.google.firebase.FirebaseCommonRegistrar;

import java.io.IOException;
import java.util.Objects;

public final class SegmentJsonAdapter implements n8.e_2, wb.f_2.a_2, n8.h_2, o.a_2, na.a_2.a_3 {


    public static String appendPair(StringBuilder builder, String leftHandSide,
                                    String rightHandSide) {
        builder.append(leftHandSide);
        builder.append(rightHandSide);
        return builder.toString();
    }
    @Override
    public final Object a(JsonReader jsonReader) throws IOException {
        wa.d_2 reportEncoder = na.a_2.a;
        jsonReader.beginObject();

        String filename = null;
        byte[] contents = null;
        while (jsonReader.hasNext()) {
            String name = jsonReader.nextName();
            switch (name) {
                case "contents":
                    // Flag 2 is Base64.NO_WRAP. Malformed Base64 throws IllegalArgumentException.
                    contents = Base64.decode(jsonReader.nextString(), 2);
                    Objects.requireNonNull(contents, "Null contents");
                    // continue skips skipValue below, because this value is already consumed.
                    continue;
                case "filename":
                    filename = jsonReader.nextString();
                    Objects.requireNonNull(filename, "Null filename");
                    continue;
            }

            // Consumes the value of any unrecognised name so the reader stays aligned on the next
            // name.
            jsonReader.skipValue();
        }

        jsonReader.endObject();
        // Missing names accumulate. With both absent the message is "Missing required properties:
        // filename contents".
        String missing = "";
        if (filename == null) {
            missing = " filename";
        }

        if (contents == null) {
            missing = AnalyticsCallbacks.concat(missing, " contents");
        }

        if (!missing.isEmpty()) {
            throw new IllegalStateException(AnalyticsCallbacks.concat("Missing required properties:", missing));
        } else {
            return new ma.f_2(filename, contents);
        }
    }

    @Override
    public final void p(Exception exception1) {
        int value = FinishedActivity.ZERO;
        // Logs only the failure message, which prints as "null" if the exception has none.
        Log.i("HAHA", "There was a problem inserting the activitySegmentKB: " + exception1.getLocalizedMessage());
    }

    @Override
    public final Object apply(Object obj) {
        // Unwraps obj through y(); obj must be an s1.g_2.
        Object result = ((s1.g_2)obj).y();
        return result;
    }

    @Override
    public String b(Context context) {
        // Delegates directly to FirebaseCommonRegistrar.
        String result = FirebaseCommonRegistrar.a(context);
        return result;
    }

    @Override
    public final n8.i_2 f(Object obj) {
        // Always returns a completed task with a null result and ignores obj.
        n8.i_2 task = n8.l_2.e((Void)null);
        return task;
    }
}
