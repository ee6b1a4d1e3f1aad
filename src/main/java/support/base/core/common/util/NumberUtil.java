package support.base.core.common.util;

public class NumberUtil {

    /**
     * The count as text, e.g. 12 gives "12".
     */
    public static String countText(int count) {
        return String.valueOf(count);
    }
}
