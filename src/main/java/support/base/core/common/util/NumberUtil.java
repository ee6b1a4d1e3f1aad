package g.b.a.a.g;

public class s {

    /**
     * The count as text, e.g. 12 gives "12".
     */
    public static String b(int count) {
        return String.valueOf(count);
    }
}
