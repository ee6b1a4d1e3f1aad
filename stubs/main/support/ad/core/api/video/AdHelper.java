// Stand-in for the reward video ad: no ad is available, so a video counts as not watched unless a test marks the next one watched.
package support.ad.core.api.video;

import android.app.Activity;

public class AdHelper {
    static boolean testWatched;

    /**
     * For tests only: the next video counts as watched.
     */
    public static void setTestWatched(boolean watched) {
        testWatched = watched;
    }

    public static void showVideoAd(Activity activity, String id, boolean flag, OnResultListener listener) {
        boolean watched = testWatched;
        testWatched = false;
        listener.onResult(watched);
    }
}
