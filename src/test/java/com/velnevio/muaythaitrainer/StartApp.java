/*
 * Drives the app from its launcher entry one activity at a time. Each activity is built and
 * resumed, and its main looper is run ten seconds ahead so delayed posts fire. Its window is then
 * drawn to a numbered PNG, and the first activity it started becomes the next one to build, for at
 * most eight screens.
 */
package com.velnevio.muaythaitrainer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

/**
 * Starts the app as its host would: the content providers of the packaged manifest are created
 * (they set up WorkManager and the process lifecycle), then the launcher activity, its timers
 * run, and each activity it opens by itself is followed. Every screen reached is saved as a PNG
 * under target/screens. Run with: mvn -B -ntp test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        AppTest.startProviders();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolved through the package manager of the packaged manifest; get(0) throws if no
        // activity there declares the launcher category.
        List<ResolveInfo> launchers = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(main, 0);
        Intent intent = main.setClassName(launchers.get(0).activityInfo.packageName, launchers.get(0).activityInfo.name);
        // Ends when a screen starts nothing, which gives a null intent, or after eight screens, so
        // screens that keep reopening each other cannot loop forever.
        for (int screen = 1; intent != null && screen <= 8; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // Moves the paused main looper's clock ten seconds on, running every runnable posted
            // with a delay up to then, such as splash or redirect timers.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            Activity activity = controller.get();
            save(activity, String.format("target/screens/%02d_%s.png", screen, type.getSimpleName()));
            // Pops only the oldest intent the activity started; any others it started are not
            // followed.
            intent = shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void save(Activity activity, String path) throws Exception {
        View root = activity.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a view that was never measured still
        // yields a 1x1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File out = new File(path);
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screen " + out.getPath());
    }
}
