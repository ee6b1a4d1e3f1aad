/*
 * Tests MainActivity going to the background and coming back. This covers the notification loop
 * that starts after five seconds away, the splash ad shown on return, and the path from a tapped
 * notification through SplashActivity and a new MainActivity to the link's page. The lifecycle is
 * driven with Robolectric controllers and the clock from AppTestBase, and launch and next come
 * from HomeTest.
 */
package com.teldatro.hslu.ev5;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.activity.main.splash.SplashActivity;
import com.teldatro.hslu.ev5.application.app;
import com.teldatro.hslu.ev5.bean.NotifyContentData;
import com.teldatro.hslu.ev5.bean.NotifyContentDataBean;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

import java.util.List;

import support.base.core.common.util.NotificationUtil;

import static com.teldatro.hslu.ev5.HomeTest.launch;
import static com.teldatro.hslu.ev5.HomeTest.next;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class BackgroundTest extends AppTestBase {

    /**
     * The Robolectric shadow of the activity's NotificationManager, used to count and read the
     * posted notifications.
     */
    static ShadowNotificationManager notifications(MainActivity main) {
        return shadowOf((NotificationManager) main.getSystemService(Context.NOTIFICATION_SERVICE));
    }

    /**
     * Stops the screen, lets ms pass, brings it back and allows 100 ms for the return to act. It
     * then gives what HomeTest.next reports, which the tests compare with an activity class name
     * or null.
     */
    static String returnAfter(ActivityController<?> screen, long ms) {
        screen.pause().stop();
        idleFor(ms);
        screen.restart().resume();
        idleFor(100);
        return next(screen.get());
    }

    // Background starts the notification loop after 5 s; a later return stops it and opens the splash ad, which closes itself.
    @Test
    public void backgroundNotifiesAndReturnOpensSplashAd() {
        ActivityController<MainActivity> main = launch();
        ShadowNotificationManager nm = notifications(main.get());
        main.pause().stop();
        // Waiting 4999 ms and then 1 ms pins the loop's start to exactly five seconds.
        idleFor(4999);
        assertEquals(0, nm.size());
        idleFor(1);
        assertEquals(1, nm.size());
        main.restart().resume();
        // In the same way, the ad is not started 99 ms after the resume, but it is at 100 ms.
        idleFor(99);
        assertNull(next(main.get()));
        idleFor(1);
        Intent ad = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(SplashAdActivity.class.getName(), ad.getComponent().getClassName());
        // setup runs through resume, and by then the ad activity has already finished itself.
        assertTrue(Robolectric.buildActivity(SplashAdActivity.class, ad).setup().get().isFinishing());
        // Forty more seconds bring no second notification, so coming back stopped the loop.
        idleFor(40000);
        assertEquals(1, nm.size());
    }

    // A return under 700 ms opens nothing, "banAd" skips exactly one return, an ad-free user gets no ad and no notification.
    @Test
    public void splashAdRules() {
        ActivityController<MainActivity> main = launch();
        // 699 ms against 700 ms marks the shortest absence that opens the ad.
        assertNull(returnAfter(main, 699));
        assertEquals(SplashAdActivity.class.getName(), returnAfter(main, 700));
        // banAd holds back one return only, and the next 700 ms return opens the ad again.
        PreferenceUtil.put("banAd", true);
        assertNull(returnAfter(main, 700));
        assertEquals(SplashAdActivity.class.getName(), returnAfter(main, 700));
        // With is_pro set, even six seconds away, past the five-second start, brings neither an ad
        // nor a notification.
        PreferenceUtil.put("is_pro", true);
        assertNull(returnAfter(main, 6000));
        assertEquals(0, notifications(main.get()).size());
    }

    // Each loop run posts the next bundled entry; its tap opens SplashActivity, then MainActivity opens the link in UrlActivity.
    @Test
    public void notificationOpensItsLinkThroughSplash() {
        ActivityController<MainActivity> main = launch();
        ShadowNotificationManager nm = notifications(main.get());
        main.pause().stop();
        // 45 s in the background give exactly two notifications: one at 5 s and one more within
        // the next 40 s.
        idleFor(5000);
        idleFor(40000);
        assertEquals(2, nm.size());
        List<NotifyContentData> entries = NotifyContentDataBean.getInstance().getNotifyContentDataList();
        NotifyContentData entry = null;
        // sent is not reset between tests, so ids are taken relative to its current value. Each id
        // maps to entry (id - 1) modulo the size, and entry ends as the latest one.
        for (int id = NotificationUtil.sent - 1; id <= NotificationUtil.sent; id++) {
            entry = entries.get((id - 1) % entries.size());
            assertEquals(entry.getTitle(), shadowOf(nm.getNotification(id)).getContentTitle());
        }
        // The saved intent of the tap's PendingIntent is the one NotificationUtil built.
        Intent tapped = shadowOf(nm.getNotification(NotificationUtil.sent).contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tapped.getComponent().getClassName());
        // Starting from the tap stores the link under notifyUrl, sets app.splashAdState to 1 and
        // finishes the old MainActivity.
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class, tapped).setup();
        assertEquals(entry.getLink(), PreferenceUtil.getString("notifyUrl", ""));
        assertEquals(1, app.splashAdState);
        assertTrue(main.get().isFinishing());
        // The new MainActivity is built from the intent that SplashActivity started, and only
        // after that is the splash torn down.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup();
        splash.pause().stop().destroy();
        // MainActivity opens UrlActivity with the stored link, and its web_url WebView loads
        // exactly that link.
        Intent link = shadowOf(again.get()).getNextStartedActivity();
        assertEquals(UrlActivity.class.getName(), link.getComponent().getClassName());
        ActivityController<UrlActivity> page = Robolectric.buildActivity(UrlActivity.class, link).setup();
        assertEquals(entry.getLink(), shadowOf(page.get().web_url).getLastLoadedUrl());
        // With MainActivity stopped, a one-second absence from the page still opens no splash ad.
        again.pause().stop();
        assertNull(returnAfter(page, 1000));
    }
}
