/*
 * Robolectric test of the VIP purchase flow. It drives real activities by tapping views and
 * following the started intents. The paid state comes only from the PayUtil stub's static flag,
 * and the result is read back through PreferenceUtil. That lets a second home screen show the paid
 * state.
 */
package com.teldatro.hslu.ev5;

import android.view.View;

import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.teldatro.hslu.ev5.activity.detail.DetailActivity;
import com.teldatro.hslu.ev5.activity.main.MainActivity;
import com.teldatro.hslu.ev5.activity.vip.BuyVipActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class VipTest extends AppTestBase {

    /**
     * PayUtil keeps the paid flag in a static field, so it is reset after each test to keep later
     * tests unpaid.
     */
    @After
    public void unpay() {
        PayUtil.setTestPaid(false);
    }

    // The VIP page from home; unpaid buys and order checks change nothing; a paid order makes the user pro and opens stop counting.
    @Test
    public void onlyAPaidOrderMakesTheUserPro() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertNull(main.findViewById(R.id.img_vip_close));
        tap(main, R.id.home_pro);
        // The intent started by the tap on home_pro builds the VIP page, so it opens as the app
        // would open it.
        BuyVipActivity vip = Robolectric.buildActivity(BuyVipActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
        for (String privilege : new String[]{"无限次查看成语详情", "去除启动广告", "去除返回应用时的广告", "不再推送通知", "一次购买，永久有效"}) {
            assertTrue(privilege, showsText(vip.rv_vip, privilege));
        }
        // With the flag false, PayUtil.pay never calls its listener, so the buy tap must leave the
        // close image and is_pro unset.
        tap(vip, R.id.tv_vip_buy);
        assertNull(vip.findViewById(R.id.img_vip_close));
        assertFalse(PreferenceUtil.getBoolean("is_pro", false));

        PayUtil.setTestPaid(true);
        tap(vip, R.id.tv_vip_buy);
        assertTrue(vip.findViewById(R.id.img_vip_close).isShown());
        assertTrue(PreferenceUtil.getBoolean("is_pro", false));
        // A new home screen checks that the paid state carries over to an activity created after
        // the purchase.
        MainActivity paid = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(paid.findViewById(R.id.img_vip_close).isShown());
        assertEquals(View.INVISIBLE, paid.homeFragment.home_pro.getVisibility());
        tap(paid, R.id.home_main);
        assertEquals(DetailActivity.class.getName(), shadowOf(paid).getNextStartedActivity().getComponent().getClassName());
        assertEquals(0, PreferenceUtil.getInt("useCount", 0));
        assertNull(DetailActivity.adDialog);
    }
}
