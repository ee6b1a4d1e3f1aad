// Stand-in for the vendor ad SDK: there is no ad network here, so no ad is ever available.
package com.bfy.adlibrary;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.bfy.adlibrary.impl.FullScreenVideoAdCallback;

public class BFYAdMethod {

    public static void setOAID(String oaid) {
    }

    public static void setIsRequestAndroidId(boolean isRequest) {
    }

    public static void initAd(Context context, String appName, boolean isDebug, boolean isAdFree, boolean isShowLog) {
    }

    /**
     * Reports that no ad could be loaded.
     */
    public static void showFullScreenVideoAd(Activity activity, String adServer, String adJson, FullScreenVideoAdCallback callback) {
        NetworkInfo info = ((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        callback.error(info != null && info.isConnected(), "FullScreenVideo", -1);
    }
}
