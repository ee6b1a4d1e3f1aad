// Stand-in for the TouchEffects library (not served by any registry): the app-wide press effect settings.
package g.o.a;

import java.util.ArrayList;
import java.util.List;

import g.o.a.h.d_2;

public class a {
    /** Effect of a pressed clickable view. */
    public static d_2 type = d_2.NONE;
    /** Simple class names of the views that get it, or "ALL". */
    public static final List<String> viewTypes = new ArrayList<>();
    /** Effect of a pressed row of a list. */
    public static d_2 listType = d_2.NONE;

    public static a b(d_2 type) {
        a.type = type;
        return new a();
    }

    public a a(String viewType) {
        viewTypes.add(viewType);
        return this;
    }

    public a a(d_2 listType) {
        a.listType = listType;
        return this;
    }
}
