// Stand-in for the device identifier (OAID) service: there is none here, so every request fails.
package support.base.core.common.util;

import android.content.Context;

public class OaidHelper {
    public final Callback callback;

    public interface Callback {
        void onSuccess(String oaid);

        void onFailure(String msg);
    }

    public OaidHelper(Callback callback) {
        this.callback = callback;
    }

    public void fetchOaid(Context context) {
        callback.onFailure("no OAID service on this device");
    }
}
