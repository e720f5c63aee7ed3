/*
 * Routes each push message by its type key. onNewToken saves the new device token to private
 * preferences. onMessageReceived either queues a one-time WorkManager job that carries the whole
 * payload or builds and posts a notification itself. Any other type, including a message with no
 * type, is dropped. Both paths receive the full data map, so every key the server sends reaches
 * the worker or the opened screen.
 */
package com.syrerio.naeman.Utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Data;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.syrerio.naeman.Main.Activities.HomeActivity.View.HomeActivity;
import com.syrerio.naeman.R;

import java.util.Map;

/**
 * Push entry point. It stores the device token where the login, register, reset and logout
 * screens read it, hands "additional_service" and "finish" to NotificationWorker, and shows a
 * notification opening HomeActivity for the order-status and admin messages.
 */
public class MyFirebaseMessagingService extends FirebaseMessagingService {

    /**
     * Shared by every notification. On Android 8 and later a channel with this id must exist
     * before notify is called, which showNotification ensures.
     */
    static final String CHANNEL_ID = "naeman_notifications";

    @Override
    public void onNewToken(@NonNull String token) {
        // apply writes in the background, so this returns without waiting for the disk.
        getSharedPreferences("mobile_token", MODE_PRIVATE).edit().putString("m_token", token).apply();
    }

    @Override
    public void onMessageReceived(@NonNull RemoteMessage remoteMessage) {
        Map<String, String> data = remoteMessage.getData();
        // Null when the payload has no type key; the literal-first equals checks below then all
        // fail, so no branch runs.
        String type = data.get("type");

        if ("additional_service".equals(type) || "finish".equals(type)) {
            Data.Builder input = new Data.Builder();
            // Each payload entry becomes a string input for the worker under the same key; for
            // example, type=finish is read there under "type".
            for (Map.Entry<String, String> entry : data.entrySet()) {
                input.putString(entry.getKey(), entry.getValue());
            }
            WorkManager.getInstance(this).enqueue(new OneTimeWorkRequest.Builder(NotificationWorker.class)
                    .setInputData(input.build())
                    .build());
        } else if ("barber_accept".equals(type) || "barber_in_way".equals(type)
                || "ongoing".equals(type) || "admin".equals(type)) {
            showNotification(remoteMessage, data);
        }
    }

    private void showNotification(RemoteMessage remoteMessage, Map<String, String> data) {
        String title = null;
        String body = null;
        // The title falls back in order: the notification part, then the data key title, then the
        // app label. The body tries the notification part, then body, then message, and may stay
        // null, which leaves the notification without text.
        if (remoteMessage.getNotification() != null) {
            title = remoteMessage.getNotification().getTitle();
            body = remoteMessage.getNotification().getBody();
        }
        if (title == null) title = data.get("title");
        if (title == null) title = getApplicationInfo().loadLabel(getPackageManager()).toString();
        if (body == null) body = data.get("body");
        if (body == null) body = data.get("message");

        Intent intent = new Intent(this, HomeActivity.class);
        for (Map.Entry<String, String> entry : data.entrySet()) {
            intent.putExtra(entry.getKey(), entry.getValue());
        }
        // NEW_TASK is needed to start an activity from a service. Together with CLEAR_TASK, the
        // existing task is cleared so HomeActivity opens as its root.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // The low 32 bits of the clock serve as both the request code and the notification id.
        // Each notification therefore gets its own PendingIntent and extras and does not replace
        // an earlier one.
        int id = (int) System.currentTimeMillis();
        // FLAG_IMMUTABLE sets the mutability that newer Android versions require. UPDATE_CURRENT
        // refreshes the extras if a request code is ever reused.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, id, intent,
                PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not reset its importance or the user's
            // settings, so this runs for every message.
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID,
                    getString(R.string.notificationsChannelName), NotificationManager.IMPORTANCE_HIGH));
        }
        // Auto-cancel removes the notification once it is tapped and its intent opens
        // HomeActivity.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(this, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setContentIntent(pendingIntent);
        notificationManager.notify(id, builder.build());
    }
}
