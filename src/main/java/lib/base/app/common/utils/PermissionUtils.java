package lib.base.app.common.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public class PermissionUtils {

    public interface ResultCallback {
        void onResult(boolean isPermissionOK);
    }

    /**
     * With every permission granted the callback gets true at once, and after a refusal false.
     * Otherwise the system asks with requestCode, and the answer comes to the activity's
     * onRequestPermissionsResult.
     */
    public static void requestPermission(Activity activity, String type, int requestCode, String reason, String[] permissions, ResultCallback callback) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                // A permission the user has already refused gets false, so the caller can say why.
                if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                    callback.onResult(false);
                    return;
                }
                ActivityCompat.requestPermissions(activity, permissions, requestCode);
                return;
            }
        }
        callback.onResult(true);
    }
}
