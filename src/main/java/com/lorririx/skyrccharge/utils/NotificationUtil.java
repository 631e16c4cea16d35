/*
 * Posts a high-importance notification with the given title and text, first creating its channel
 * on Android 8.0 and later so the builder's channel id resolves.
 */
package com.lorririx.skyrccharge.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.lorririx.skyrccharge.R;

public class NotificationUtil {


    public static void notification(Context context ,String title,String msgContent){

        // Get the notification manager from the system service
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // On Android 8.0 and higher, must configure notification channels.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // This id must match the one given to the builder below; creating a channel again with
            // the same id does not add a second channel.
            String id = "channel_id_1";
            String name = "channel_name_1";
            int importance = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel mChannel = new NotificationChannel(id, name, importance);
            mChannel.enableVibration(true);
            manager.createNotificationChannel(mChannel);
        }

        // Construct the notification and issue it.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context,"channel_id_1");
        mBuilder.setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(title)
                .setAutoCancel(true)
                .setDefaults(NotificationCompat.DEFAULT_ALL);
                mBuilder.setContentText(msgContent);

        // The id is a random integer from 0 to 99, so a new notification replaces an earlier one
        // only when the ids collide.
        manager.notify((int) (Math.random() * 100), mBuilder.build());
    }

}
