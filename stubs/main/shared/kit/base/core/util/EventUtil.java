// Stand-in for the analytics SDK: events are written to the log.
package shared.kit.base.core.util;

import android.content.Context;
import android.util.Log;

public class EventUtil {

    public static void onEvent(Context context, String eventId) {
        Log.i("EventUtil", "onEvent: " + eventId);
    }
}
