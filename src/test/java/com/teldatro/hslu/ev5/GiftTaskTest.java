/*
 * Tests GiftActivity's three video tasks, the order they unlock in, the prize claim and the
 * consolation for leaving early. taskDoneNum lives in PreferenceUtil and the prize total giftCount
 * in SPUtils. AdHelper.setTestWatched marks a video as watched so that a task counts, and claim
 * forces all three tasks done so the prize draw can be tested alone.
 */
package com.teldatro.hslu.ev5;

import android.view.View;
import android.widget.TextView;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.blankj.utilcode.util.SPUtils;
import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.activity.task.GiftActivity;
import com.teldatro.hslu.ev5.application.app;

import org.junit.Test;
import org.robolectric.Robolectric;

import support.ad.core.api.video.AdHelper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GiftTaskTest extends AppTestBase {

    /**
     * Without the watched flag, a tap gets the not-watched toast and the task stays open.
     */
    static void watch(GiftActivity gift, int task) {
        AdHelper.setTestWatched(true);
        tap(gift, task);
    }

    /**
     * giftCount builds up across claims within a test, since AppTestBase clears SPUtils only
     * before each test.
     */
    static int gifts() {
        return SPUtils.getInstance().getInt("giftCount", 0);
    }

    static String rewardTitle(GiftActivity gift) {
        return ((TextView) gift.findViewById(R.id.tv_good_title)).getText().toString();
    }

    // From home (a double tap opens it once), tasks unlock in order by watched videos, and the claim adds a prize to giftCount that app counts.
    @Test
    public void tasksUnlockInOrderAndTheClaimAddsOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The second click comes at once, without the 600 ms wait, so the 500 ms guard drops it
        // and only one GiftActivity is started.
        tap(main, R.id.tv_getCount);
        main.findViewById(R.id.tv_getCount).performClick();
        GiftActivity gift = Robolectric.buildActivity(GiftActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertNull(shadowOf(main).getNextStartedActivity());
        // A later task or an early claim is refused with a toast, and taskDoneNum stays 0.
        tap(gift, R.id.tv_second_task);
        assertEquals("请先完成日常任务", lastToast());
        tap(gift, R.id.tv_sure);
        assertEquals("三个任务都做完才能领取哦", lastToast());
        tap(gift, R.id.tv_first_task);
        assertEquals("未看完，不能获得奖励！", lastToast());
        assertEquals(0, PreferenceUtil.getInt("taskDoneNum", 0));
        // Each watched task hides its label and unlocks the next, and after the third taskDoneNum
        // is 3.
        watch(gift, R.id.tv_first_task);
        assertEquals(View.GONE, gift.firstTaskText.getVisibility());
        tap(gift, R.id.tv_third_task);
        assertEquals("请先完成看视频赚次数", lastToast());
        watch(gift, R.id.tv_second_task);
        assertEquals(View.GONE, gift.secondTaskText.getVisibility());
        assertEquals(View.VISIBLE, gift.thirdTaskText.getVisibility());
        watch(gift, R.id.tv_third_task);
        assertEquals(3, PreferenceUtil.getInt("taskDoneNum", 0));
        assertEquals(View.GONE, gift.thirdTaskText.getVisibility());
        // app has no remaining uses before the claim and has some after it.
        assertFalse(app.getInstance().hasRemainingUses());

        tap(gift, R.id.tv_sure);
        int prize = gifts();
        // The prize is 88 from the first range or between 5 and 20 from the other two.
        assertTrue(prize == 88 || prize >= 5 && prize <= 20);
        assertEquals("恭喜完成任务·领取" + prize + "次", rewardTitle(gift));
        assertTrue(app.getInstance().hasRemainingUses());
        tap(gift, R.id.tv_no);
        assertTrue(gift.isFinishing());
    }

    // Leaving before three tasks asks; staying keeps the page, leaving after one task gives 2, after none nothing.
    @Test
    public void leavingEarlyAsksAndConsolesAfterOneTask() {
        GiftActivity gift = Robolectric.buildActivity(GiftActivity.class).setup().get();
        // Going back with no tasks done asks first, and tv_yes keeps the page open.
        gift.onBackPressed();
        tap(gift, R.id.tv_yes);
        assertFalse(gift.isFinishing());
        watch(gift, R.id.tv_first_task);
        tap(gift, R.id.iv_back);
        tap(gift, R.id.tv_no);
        // The consolation is not added at once: it is 0 right after leaving and 2 after 800 ms,
        // shown in the thank-you dialog, with the page still open.
        assertEquals(0, gifts());
        idleFor(800);
        assertEquals(2, gifts());
        assertEquals("谢谢参与·赠送2次", rewardTitle(gift));
        assertFalse(gift.isFinishing());

        // With no task done, leaving finishes after the delay and adds nothing, so the total stays
        // at the earlier 2.
        GiftActivity none = Robolectric.buildActivity(GiftActivity.class).setup().get();
        tap(none, R.id.iv_back);
        tap(none, R.id.tv_no);
        idleFor(800);
        assertTrue(none.isFinishing());
        assertEquals(2, gifts());
    }

    /**
     * Forces all tasks done, claims through id and then tv_yes, checks that taskDoneNum is reset
     * to 0, and returns how many uses were gained.
     */
    static int claim(GiftActivity gift, int id) {
        PreferenceUtil.put("taskDoneNum", 3);
        int before = gifts();
        tap(gift, id);
        tap(gift, R.id.tv_yes);
        assertEquals(0, PreferenceUtil.getInt("taskDoneNum", 0));
        return gifts() - before;
    }

    // The prize draw picks the first, second or third range by the configured odds, on the claim and on back.
    @Test
    public void prizeDrawFollowsTheOdds() {
        GiftActivity gift = Robolectric.buildActivity(GiftActivity.class).setup().get();
        // A first-prize probability of 100 always gives 88.
        gift.firstPrizeProbability = 100;
        assertEquals(88, claim(gift, R.id.tv_sure));
        gift.firstPrizeProbability = 0;
        // With the second range certain the prize is between 16 and 20, and with both odds at 0
        // the third range gives 5 to 15.
        gift.secondPrizeProbability = 100;
        int second = claim(gift, R.id.tv_sure);
        assertTrue(second >= 16 && second <= 20);
        gift.secondPrizeProbability = 0;
        int third = claim(gift, R.id.tv_sure);
        assertTrue(third >= 5 && third <= 15);
        // Going back with all tasks done also draws a prize, and the page stays open.
        gift.secondPrizeProbability = 100;
        second = claim(gift, R.id.iv_back);
        assertTrue(second >= 16 && second <= 20);
        assertFalse(gift.isFinishing());
    }
}
