/*
 * Tests the settings page and the About page it leads to. Every test reaches them through
 * settings(), which is launch() followed by a home_set tap. webType() and backFinishes() check the
 * two common row outcomes: a WebActivity start with a type extra, and finishing. State stored by
 * one page (banner closed, VIP paid, privacy seen) is checked on resume and on freshly built
 * pages.
 */
package com.teldatro.hslu.ev5;

import android.content.Intent;
import android.view.View;

import com.bafenyi.zh.bafenyilib.activity.WebActivity;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.activity.set.SetActivity;
import com.teldatro.hslu.ev5.activity.set.about_we.AboutWeActivity;
import com.teldatro.hslu.ev5.activity.set.about_we.AttentionActivity;
import com.teldatro.hslu.ev5.activity.set.about_we.CallWeActivity;
import com.teldatro.hslu.ev5.activity.vip.BuyVipActivity;
import com.teldatro.hslu.ev5.only_watch.OnlyWatchActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;

import static com.teldatro.hslu.ev5.HomeTest.launch;
import static com.teldatro.hslu.ev5.HomeTest.open;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AppTestBase {

    /**
     * Returns the controller so tests can pause and resume the page to make it read stored state
     * again.
     */
    static ActivityController<SetActivity> settings() {
        return open(launch().get(), R.id.home_set, SetActivity.class);
    }

    /**
     * Taps a row, asserts that it starts WebActivity, and returns the "type" extra that selects
     * which page the web view shows.
     */
    static String webType(android.app.Activity from, int id) {
        tap(from, id);
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
        return intent.getStringExtra("type");
    }

    static void backFinishes(android.app.Activity page, int id) {
        tap(page, id);
        assertTrue(page.isFinishing());
    }

    // Feedback, more-apps, rate and share go through the vendor stand-in, the VIP row opens the VIP page, back finishes.
    @Test
    public void setRowsOpenTheirPages() {
        SetActivity set = settings().get();
        // Both line_moreapp and ll_moreapp lead to the same more-apps type.
        assertEquals("UrlTypeFeedBack", webType(set, R.id.line_user));
        assertEquals("UrlTypeMoreApp", webType(set, R.id.line_moreapp));
        assertEquals("UrlTypeMoreApp", webType(set, R.id.ll_moreapp));
        tap(set, R.id.line_good);
        Intent rate = shadowOf(set).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        // Rating opens a market: link built from the app's own package name.
        assertEquals("market://details?id=" + set.getPackageName(), rate.getDataString());
        tap(set, R.id.line_share);
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(set).getNextStartedActivity().getAction());
        // The VIP page is told where it was opened from through the "source" extra.
        assertEquals("setPage", open(set, R.id.cl_vip_main, BuyVipActivity.class).get().getIntent().getStringExtra("source"));
        backFinishes(set, R.id.img_set_back);
    }

    // A paid VIP order hides the VIP row on return; a closed banner stays closed on a new settings page.
    @Test
    public void vipRowHidesForProAndBannerStaysClosed() {
        ActivityController<SetActivity> set = settings();
        assertEquals(View.VISIBLE, set.get().cl_vip_main.getVisibility());
        assertEquals(View.VISIBLE, set.get().rl_banner.getVisibility());
        tap(set.get(), R.id.iv_close_banner);
        assertEquals(View.GONE, set.get().rl_banner.getVisibility());
        BuyVipActivity vip = open(set.get(), R.id.cl_vip_main, BuyVipActivity.class).get();
        // The paid flag is reset in finally, so a failing tap cannot leave later tests seeing a
        // paid state.
        PayUtil.setTestPaid(true);
        try {
            tap(vip, R.id.tv_vip_buy);
        } finally {
            PayUtil.setTestPaid(false);
        }
        // Resume makes the page read the pro state again and hide the VIP row.
        set.pause().resume();
        assertEquals(View.GONE, set.get().cl_vip_main.getVisibility());
        // A page built from a fresh launch still has the banner closed and the VIP row hidden, so
        // both states are stored.
        SetActivity again = open(launch().get(), R.id.home_set, SetActivity.class).get();
        assertEquals(View.GONE, again.rl_banner.getVisibility());
        assertEquals(View.GONE, again.cl_vip_main.getVisibility());
    }

    // The red dots show while the stored policy differs; opening privacy in About stores it and clears them.
    @Test
    public void privacyPageClearsRedDots() {
        // A stored policy value of "old" differs from the current one, which makes the red dots
        // show.
        SPUtils.getInstance().put("PrivacyPolicy", "old");
        ActivityController<MainActivity> main = launch();
        assertEquals(View.VISIBLE, main.get().homeFragment.iv_red.getVisibility());
        ActivityController<SetActivity> set = open(main.get(), R.id.home_set, SetActivity.class);
        assertEquals(View.VISIBLE, set.get().iv_red.getVisibility());
        ActivityController<AboutWeActivity> about = open(set.get(), R.id.line_about, AboutWeActivity.class);
        assertEquals(View.VISIBLE, about.get().iv_red.getVisibility());
        assertEquals("UrlTypePrivacy", webType(about.get(), R.id.line_policy));
        // Each page is resumed so it compares the stored policy again; all three dots become
        // INVISIBLE.
        about.pause().resume();
        set.pause().resume();
        main.pause().resume();
        assertEquals(View.INVISIBLE, about.get().iv_red.getVisibility());
        assertEquals(View.INVISIBLE, set.get().iv_red.getVisibility());
        assertEquals(View.INVISIBLE, main.get().homeFragment.iv_red.getVisibility());
    }

    // About shows name and version, answers the update check, opens contact, terms, attention and knowledge; back closes each.
    @Test
    public void aboutShowsAppAndOpensItsPages() {
        AboutWeActivity about = open(settings().get(), R.id.line_about, AboutWeActivity.class).get();
        assertEquals("成语词典", about.tv_app_name.getText().toString());
        // The version text is filled in as "Version " plus the version name but starts out
        // invisible.
        assertTrue(about.tv_app_version.getText().toString().startsWith("Version " + AppUtils.getAppVersionName()));
        assertEquals(View.INVISIBLE, about.tv_app_version.getVisibility());
        tap(about, R.id.line_update);
        assertEquals("已是最新版本", lastToast());
        assertEquals("UrlTypeUserAgreement", webType(about, R.id.line_use_clause));
        backFinishes(open(about, R.id.line_call_we, CallWeActivity.class).get(), R.id.img_set_back);
        backFinishes(open(about, R.id.line_attention, AttentionActivity.class).get(), R.id.img_set_back);
        // The knowledge list must have rows before its back view is checked.
        OnlyWatchActivity knowledge = open(about, R.id.iv_knowledge, OnlyWatchActivity.class).get();
        assertTrue(knowledge.rlv_story_detail_data.getAdapter().getItemCount() > 0);
        backFinishes(knowledge, R.id.img_story_detail_back);
        backFinishes(about, R.id.img_set_back);
    }

    // The version shows on the sixth tap when each comes under 400 ms after the last; a 400 ms gap starts over.
    @Test
    public void versionShowsAfterSixFastTaps() {
        // Tap timing traced: five taps 399 ms apart count up to 5. The 400 ms gap starts over, so
        // that tap counts as 1 and nothing shows. Five more taps 399 ms apart reach 6 and reveal
        // the version.
        AboutWeActivity about = open(settings().get(), R.id.line_about, AboutWeActivity.class).get();
        for (int i = 0; i < 5; i++) {
            idleFor(399);
            about.cl_about.performClick();
        }
        idleFor(400);
        about.cl_about.performClick();
        assertEquals(View.INVISIBLE, about.tv_app_version.getVisibility());
        for (int i = 0; i < 5; i++) {
            idleFor(399);
            about.cl_about.performClick();
        }
        assertEquals(View.VISIBLE, about.tv_app_version.getVisibility());
    }
}
