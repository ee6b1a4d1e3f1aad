package support.base.core.common.util;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.util.PreferenceUtil;

public class NetworkUtil {

    /**
     * True when no ads are shown: for a pro user, in review state, or with ads turned off.
     */
    public static boolean isAdFree() {
        return PreferenceUtil.getBoolean("is_pro", false) || BFYMethod.isReviewState() || !BFYMethod.isShowAdState();
    }
}
