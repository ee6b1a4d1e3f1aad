/*
 * Checks the cold start in one pass: the splash starts MainActivity and finishes, and the first
 * MainActivity stores HomeIdiomBean rows in Realm and shows an idiom. A second MainActivity leaves
 * the row count unchanged, which shows the import runs only once.
 */
package com.teldatro.hslu.ev5;

import android.content.Intent;

import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.activity.main.splash.SplashActivity;
import com.teldatro.hslu.ev5.bean.HomeIdiomBean;

import org.junit.Test;
import org.robolectric.Robolectric;

import io.realm.Realm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LaunchTest extends AppTestBase {

    @Test
    public void launcherOpensMainWithHomeIdiomAndImportsOnce() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        int imported = main.realm.where(HomeIdiomBean.class).findAll().size();
        assertTrue(imported > 0);
        waitUntil(() -> main.homeFragment.basicData != null);
        assertTrue(showsText(main.homeFragment.getView(), main.homeFragment.currentIdiom.substring(0, 1)));
        // A second launch with no splash intent; the count check that follows compares against the
        // first import.
        Robolectric.buildActivity(MainActivity.class).setup();
        assertEquals(imported, Realm.getDefaultInstance().where(HomeIdiomBean.class).findAll().size());
    }
}
