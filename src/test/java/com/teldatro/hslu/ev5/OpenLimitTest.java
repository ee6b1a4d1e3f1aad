/*
 * Tests the usage limit shared by the home tap and the ad dialog. giftCount lives in SPUtils,
 * while useCount and ad_times live in PreferenceUtil, and app.hasRemainingUses combines them.
 * AdHelper.setTestWatched decides whether the dialog's video counts as watched, and pause/resume
 * makes the dialog check the remaining uses again.
 */
package com.teldatro.hslu.ev5;

import android.content.Intent;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.SPUtils;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.application.app;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import support.ad.core.api.video.AdHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OpenLimitTest extends AppTestBase {

    // Opens with uses left are counted; with none the ad-times dialog asks for a video; a return closes it once uses are left.
    @Test
    public void countedOpensThenTheAdDialogAndItsVideo() throws Exception {
        // One gift use: the first tap opens the detail and is counted, and the second finds 1 + 0
        // - 1 = 0 uses left.
        SPUtils.getInstance().put("giftCount", 1);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        waitUntil(() -> main.homeFragment.basicData != null);
        String idiom = main.homeFragment.currentIdiom;
        tap(main, R.id.home_main);
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(idiom, detail.getStringExtra("idiom"));
        assertEquals(1, PreferenceUtil.getInt("useCount", 0));

        tap(main, R.id.home_main);
        // No start with no uses left; ad_times goes up each time the dialog is shown.
        assertNull(shadowOf(main).getNextStartedActivity());
        assertTrue(DetailActivity.adDialog.isShow());
        assertEquals(1, PreferenceUtil.getInt("ad_times", 0));
        // Without a watched video, cl_no only toasts and the dialog stays open.
        tap(main, R.id.cl_no);
        assertEquals("未看完，不能获得奖励", lastToast());
        assertTrue(DetailActivity.adDialog.isShow());
        assertNull(shadowOf(main).getNextStartedActivity());
        AdHelper.setTestWatched(true);
        // After a watched video the detail opens, and useCount stays 1, so an open paid for by an
        // ad is not counted.
        tap(main, R.id.cl_no);
        assertFalse(DetailActivity.adDialog.isShow());
        assertEquals(idiom, shadowOf(main).getNextStartedActivity().getStringExtra("idiom"));
        assertEquals(1, PreferenceUtil.getInt("useCount", 0));

        tap(main, R.id.home_main);
        assertEquals(2, PreferenceUtil.getInt("ad_times", 0));
        // On resume the uses are checked again: with giftCount 1 and useCount 1 none are left, so
        // the dialog stays. Raising giftCount to 2 leaves 2 - 1 = 1, and the next resume closes
        // the dialog.
        controller.pause().resume();
        assertTrue(DetailActivity.adDialog.isShow());
        SPUtils.getInstance().put("giftCount", 2);
        controller.pause().resume();
        assertFalse(DetailActivity.adDialog.isShow());
    }

    // Uses left are giftCount + free_count - useCount, and only more than 0 counts.
    @Test
    public void remainingUsesAreGiftsPlusFreeLessUsed() {
        // Worked numbers, consistent with a free_count of 0: nothing stored gives false; gifts 2
        // minus used 1 is 1, so true; used 2 gives 0 and used 3 gives -1, both false.
        assertFalse(app.getInstance().hasRemainingUses());
        SPUtils.getInstance().put("giftCount", 2);
        PreferenceUtil.put("useCount", 1);
        assertTrue(app.getInstance().hasRemainingUses());
        PreferenceUtil.put("useCount", 2);
        assertFalse(app.getInstance().hasRemainingUses());
        PreferenceUtil.put("useCount", 3);
        assertFalse(app.getInstance().hasRemainingUses());
    }
}
