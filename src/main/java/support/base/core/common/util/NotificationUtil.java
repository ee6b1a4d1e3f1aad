/*
 * Cycles local notifications through a list that Gson parses once and caches in the
 * NotifyContentDataBean singleton, so later calls skip the asset read. The static counter sent is
 * shared by the whole process. It picks the entry, and after its increment it is also the
 * notification id and the PendingIntent request code, so ids start at 1.
 */
package support.base.core.common.util;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldatro.hslu.ev5.R;
import com.teldatro.hslu.ev5.activity.main.splash.SplashActivity;
import com.teldatro.hslu.ev5.bean.NotifyContentData;
import com.teldatro.hslu.ev5.bean.NotifyContentDataBean;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class NotificationUtil {
    /**
     * The channel is created only on Android O and later, but the builder names it on every
     * version.
     */
    public static final String CHANNEL_ID = "notify";
    /**
     * How many notifications this process has posted; the next one shows the entry at this index.
     */
    public static int sent = 0;

    /**
     * Posts the next entry of the bundled list (assets/notify.json, read on the first call). Its
     * tap opens SplashActivity with the entry's link under "notifyUrl".
     */
    public static void sendNotification(Activity activity) {
        // Parsing happens only while the singleton is null; after that the asset is not read again
        // in this process.
        if (NotifyContentDataBean.getInstance() == null) {
            try (InputStreamReader reader = new InputStreamReader(activity.getAssets().open("notify.json"), "UTF-8")) {
                List<NotifyContentData> list = new Gson().fromJson(reader, new TypeToken<List<NotifyContentData>>() {
                }.getType());
                NotifyContentDataBean.setInstance(list);
            } catch (IOException e) {
                e.printStackTrace();
                return;
            }
        }
        List<NotifyContentData> list = NotifyContentDataBean.getInstance().getNotifyContentDataList();
        // The modulo wraps the index: with 3 entries, sends 0, 1, 2 and 3 show entries 0, 1, 2 and
        // 0. An empty list throws ArithmeticException here.
        NotifyContentData data = list.get(sent % list.size());
        // The increment comes before posting, so the first notification has id 1, and the entry
        // shown under id n is (n - 1) modulo the size.
        sent++;

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel again with the same id and values leaves it as it is, so doing
            // this on each call is fine.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "成语推荐", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent intent = new Intent(activity, SplashActivity.class);
        intent.putExtra("notifyUrl", data.getLink());
        // A request code per notification keeps each one's link apart.
        PendingIntent pendingIntent = PendingIntent.getActivity(activity, sent, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // A new id per post adds a notification instead of replacing the last one, and auto-cancel
        // removes each one once it is tapped.
        manager.notify(sent, new NotificationCompat.Builder(activity, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(data.getTitle())
                .setContentText(data.getContent())
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build());
    }
}
