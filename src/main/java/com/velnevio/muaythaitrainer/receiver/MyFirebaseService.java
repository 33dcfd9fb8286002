/*
 * Shows a push message from Firebase Cloud Messaging as a local notification and logs new
 * registration tokens. Only messages with a notification payload are shown. Their title and body
 * fill a notification that opens SplashActivity, posted on a channel whose id comes from the
 * project_id string resource. Firebase calls onMessageReceived for notification messages only
 * while the app is in the foreground.
 */
package com.velnevio.muaythaitrainer.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.velnevio.muaythaitrainer.R;
import com.velnevio.muaythaitrainer.activity.SplashActivity;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseService extends FirebaseMessagingService {
    public MyFirebaseService() {
    }


    /**
     * Called when message is received.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d("MyFirebaseService", "Message Notification Body: " + remoteMessage.getNotification().getBody());
            Log.d("MyFirebaseService", "Message notification title: " + remoteMessage.getNotification().getTitle());
            String messageTitle = remoteMessage.getNotification().getTitle();
            String messageBody = remoteMessage.getNotification().getBody();
            Intent intent = new Intent(this, SplashActivity.class);
            // CLEAR_TOP closes the activities above an existing SplashActivity in its task.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // FLAG_ONE_SHOT allows this PendingIntent to be sent only once.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
            String channelId = getString(R.string.project_id);
            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder =
                    new NotificationCompat.Builder(this, channelId);
            notificationBuilder.setSmallIcon(R.drawable.ic_small_muay_thai);
            notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(this.getResources(),
                    R.drawable.ic_muay_thai));
            notificationBuilder.setContentTitle(messageTitle);
            notificationBuilder.setContentText(messageBody);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setSound(defaultSoundUri);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setDefaults(Notification.DEFAULT_ALL);
            // On API 26+ the channel's importance governs how the notification appears, and this
            // priority applies only on older versions.
            notificationBuilder.setPriority(NotificationManager.IMPORTANCE_HIGH);
            NotificationManager notificationManager =(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // The channel must exist before notify on API 26+, or the notification is not shown.
            // Creating it again on later messages keeps its existing importance.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel channel = new NotificationChannel(channelId,
                        "Channel human readable title",
                        NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
            // Notification id 0 is fixed, so each new message replaces the previous one if it is
            // still shown.
            notificationManager.notify(0, notificationBuilder.build());
        }


    }

    @Override
    public void onNewToken(String token) {
        // Only logs the token and does not send it anywhere.
        Log.d("MyFirebaseService", "Refreshed token: " + token);
    }
}
