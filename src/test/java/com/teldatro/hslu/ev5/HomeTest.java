/*
 * Robolectric tests of the main screen, run against a local IdiomServer with fake time moved
 * forward by the inherited idleFor and waitUntil helpers. launch() reproduces the real start: it
 * builds the splash, then builds MainActivity from the intent the splash started. open() and
 * next() read the shadow's queue of started intents, so each started intent can be taken only
 * once. Several tests replace the server's /idiom context or stop the server to set up late or
 * failed loads.
 */
package com.teldatro.hslu.ev5;

import android.app.Activity;
import android.content.Intent;
import android.view.KeyEvent;

import com.teldatro.hslu.ev5.activity.like.MyLikeActivity;
import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.activity.main.splash.SplashActivity;
import com.teldatro.hslu.ev5.bean.BasicDataBean;
import com.teldatro.hslu.ev5.fragment.tab.HomeFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.util.concurrent.CountDownLatch;

import stubs.server.IdiomServer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class HomeTest extends AppTestBase {

    /**
     * Builds MainActivity from the splash's own started intent, so it gets exactly the extras a
     * real launch passes. The splash is then driven to destroyed, and 10 ms of idle time let work
     * posted during startup run before the controller is returned.
     */
    static ActivityController<MainActivity> launch() {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup();
        splash.pause().stop().destroy();
        idleFor(10);
        return main;
    }

    /**
     * Takes the next started intent off the shadow's queue and returns its target class name, or
     * null when nothing was started.
     */
    static String next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        return intent == null ? null : intent.getComponent().getClassName();
    }

    /**
     * Taps the view, checks that the started intent targets cls, then builds that activity from
     * the same intent. A missing start gives null on the right-hand side, so it fails as an
     * assertion before the build line is reached.
     */
    static <T extends Activity> ActivityController<T> open(Activity from, int id, Class<T> cls) {
        tap(from, id);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent == null ? null : intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    // The three tabs switch fragments and icons; back twice within 2 s leaves.
    @Test
    public void tabsSwitchAndBackTwiceLeaves() throws Exception {
        MainActivity main = launch().get();
        // The first idiom must have loaded before the tab switches, or the home fragment's state
        // is still incomplete.
        waitUntil(() -> main.homeFragment.basicData != null);
        tap(main, R.id.item_type);
        assertTrue(main.typeFragment.isVisible() && main.homeFragment.isHidden());
        assertEquals(R.mipmap.bottom_tab_type_selected, background(main.item_type));
        assertEquals(R.mipmap.bottom_tab_idiom, background(main.item_home));
        tap(main, R.id.item_source);
        assertTrue(main.sourceFragment.isVisible() && main.typeFragment.isHidden());
        assertEquals(R.mipmap.bottom_tab_source_selected, background(main.item_source));
        assertEquals(R.mipmap.bottom_tab_type, background(main.item_type));
        tap(main, R.id.item_home);
        assertTrue(main.homeFragment.isVisible() && main.sourceFragment.isHidden());
        assertEquals(R.mipmap.bottom_tab_idiom_selected, background(main.item_home));
        assertEquals(R.mipmap.bottom_tab_source, background(main.item_source));
        // Exit timing traced: a press after 2001 ms of idle only toasts. A second press 2001 ms
        // later is outside the window, so it toasts again (count 2) and does not finish. A third
        // press after exactly 2000 ms counts as inside the window and finishes.
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        idleFor(2001);
        main.dispatchKeyEvent(back);
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast());
        idleFor(2001);
        main.dispatchKeyEvent(back);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(main.isFinishing());
        idleFor(2000);
        main.dispatchKeyEvent(back);
        assertTrue(main.isFinishing());
    }

    // Switch loads another idiom, play runs once per tap until done.
    @Test
    public void homeSwitchAndPlay() throws Exception {
        MainActivity main = launch().get();
        HomeFragment home = main.homeFragment;
        waitUntil(() -> home.basicData != null);
        BasicDataBean first = home.basicData;
        tap(main, R.id.tv_home_switch);
        // The reference comparison with first accepts any newly loaded bean, even one with the
        // same idiom.
        waitUntil(() -> home.basicData != first && home.basicData != null);
        // The idiom's first character appearing in the fragment's views shows that the new idiom
        // was drawn.
        assertTrue(showsText(home.getView(), home.currentIdiom.substring(0, 1)));
        tap(main, R.id.tv_home_pay);
        // canPlay is false while the player runs. After 1000 ms of idle the shadow player has
        // completed and canPlay is true again, so the next tap starts playback once more.
        assertTrue(home.player.isPlaying() && !home.canPlay);
        idleFor(1000);
        assertTrue(!home.player.isPlaying() && home.canPlay);
        tap(main, R.id.tv_home_pay);
        assertTrue(home.player.isPlaying());
    }

    // An idiom that arrives after home has gone is not played, and home's player is released.
    @Test
    public void idiomArrivingAfterHomeIsGoneIsNotPlayed() throws Exception {
        // The latch holds back the /idiom reply until the activity has been destroyed. The
        // interrupt is rethrown as IOException because that is the checked type the handler lambda
        // may throw.
        CountDownLatch answer = new CountDownLatch(1);
        IdiomServer.server.removeContext("/idiom");
        IdiomServer.server.createContext("/idiom", exchange -> {
            try {
                answer.await();
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            IdiomServer.idiom(exchange);
        });
        ActivityController<MainActivity> main = launch();
        HomeFragment home = main.get().homeFragment;
        // Destroying before the latch is released makes the idiom arrive after home is gone.
        main.pause().stop().destroy();
        answer.countDown();
        // basicData still gets set after destroy. The END state shows the player was released and
        // not started.
        waitUntil(() -> home.basicData != null);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(home.player).getState());
    }

    // The like button opens the like list.
    @Test
    public void likeButtonOpensTheLikeList() {
        // open performs the check that MyLikeActivity is the activity started.
        open(launch().get(), R.id.img_home_like, MyLikeActivity.class);
    }

    // With the server down the error dialog shows, and its retry reloads once the server is back.
    @Test
    public void serverDownShowsErrorAndRetryReloads() throws Exception {
        // The server is stopped before launch so the very first load fails and the error dialog
        // appears.
        IdiomServer.stop();
        MainActivity main = launch().get();
        waitUntil(() -> main.findViewById(R.id.tv_err_web_refresh) != null);
        assertNull(main.homeFragment.basicData);
        IdiomServer.start();
        tap(main, R.id.tv_err_web_refresh);
        waitUntil(() -> main.homeFragment.basicData != null);
        // 200 ms of idle let the dialog's dismissal finish before the check that its refresh view
        // is gone.
        idleFor(200);
        assertNull(main.findViewById(R.id.tv_err_web_refresh));
        assertTrue(showsText(main.homeFragment.getView(), main.homeFragment.currentIdiom.substring(0, 1)));
    }
}
