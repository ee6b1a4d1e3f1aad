// Stand-in for the vendor's billing SDK: there is no billing here, so no order is paid unless a test marks it paid.
package com.bafenyi.zh.bafenyipaylib;

import android.app.Activity;
import android.app.Application;

public class PayUtil {
    static boolean testPaid;

    /**
     * For tests only: makes order checks find a paid order.
     */
    public static void setTestPaid(boolean paid) {
        testPaid = paid;
    }

    /**
     * Reports a paid order through the listener; an unpaid order calls nothing.
     */
    public static void checkOrderForHome(Application app, Activity activity, String appId, String secret, String productKey,
                                         String productTitle, String money, boolean showDialog, PayListener.GetPayResult listener) {
        if (testPaid) {
            listener.onSuccess();
        }
    }

    /**
     * Starts a purchase: with no billing here it is never paid, unless a test marks it paid.
     */
    public static void pay(Activity activity, String appId, String secret, String productKey, String productTitle,
                           String money, PayListener.GetPayResult listener) {
        if (testPaid) {
            listener.onSuccess();
        }
    }
}
