// Stand-in for the vendor SDK's helper methods: app state flags, its web pages, store rating, sharing and versions.
package com.bafenyi.zh.bafenyilib;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.bafenyi.zh.bafenyilib.activity.WebActivity;
import com.bafenyi.zh.bafenyilib.util.Enum;

public class BFYMethod {

    public interface UpdateTypeCallback {
        void onResult(Enum.ShowUpdateType showUpdateType);
    }

    public static boolean isShowAdState() {
        return true;
    }

    public static boolean isReviewState() {
        return false;
    }

    public static void openUrl(Activity activity, Enum.UrlType urlType) {
        activity.startActivity(new Intent(activity, WebActivity.class).putExtra("type", urlType.name()));
    }

    public static void score(Activity activity) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + activity.getPackageName())));
    }

    public static void share(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT,
                activity.getApplicationInfo().loadLabel(activity.getPackageManager()) + " market://details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(intent, null));
    }

    /**
     * The update version is the app's own (see BFYConfig), so there is nothing newer.
     */
    public static void getUpdateType(boolean showToast, boolean showDialog, UpdateTypeCallback callback) {
        callback.onResult(Enum.ShowUpdateType.ShowUpdateTypeNone);
    }

    /**
     * The new version comes from the app store.
     */
    public static void updateApk(Activity activity) {
        score(activity);
    }

    /**
     * The versions of the vendor SDK libraries in the given gradle dependency lines, joined by "/".
     */
    public static String getRelyVersion(String[] dependencies) {
        StringBuilder versions = new StringBuilder();
        for (String line : dependencies) {
            if (line.contains("Bafenyi")) {
                if (versions.length() > 0) {
                    versions.append("/");
                }
                versions.append(line, line.lastIndexOf(':') + 1, line.lastIndexOf('\''));
            }
        }
        return versions.toString();
    }
}
